/*
 * Presenter for the header ranking list of LeaguesCommonRankEntity rows. A call to loadListData
 * goes to a LeaguesHeaderRankInteractorImpl that holds this object as its listener, and outcomes
 * come back through onSuccess, onError or onException. Each outcome first hides the loading
 * message and then updates mHashListView. Both the view and the interactor are set in the
 * constructor and never replaced.
 */
package com.galrifen.qtfootball.presenter.impl.Leagues;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.leagues.LeaguesCommonRankEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.Leagues.LeaguesHeaderRankInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.HashListPresenter;
import com.galrifen.qtfootball.view.QtHashListView;

/**
 * 功能：头球排行列表显示的数据控制类
 */

public class LeaguesHeaderRankPresenterImpl implements HashListPresenter<LeaguesCommonRankEntity>,
        BaseMultiLoadedListener<ResponseHashListEntity<LeaguesCommonRankEntity>>{

    private Context mContext = null;
    private QtHashListView<LeaguesCommonRankEntity> mHashListView = null;

    private CommonListInteractor mCommonListInteractor = null;

    /**
     * The view field is filled before the interactor is built, so it is ready if the interactor
     * reports back through this presenter.
     */
    public LeaguesHeaderRankPresenterImpl(Context context, QtHashListView<LeaguesCommonRankEntity> integralListView) {
        this.mContext = context;
        this.mHashListView = integralListView;

        mCommonListInteractor = new LeaguesHeaderRankInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, ResponseHashListEntity<LeaguesCommonRankEntity> data) {
        mHashListView.hideLoading();
        // With tag EVENT_REFRESH_DATA the list is replaced, and with tag EVENT_LOAD_MORE_DATA the
        // data is appended. Any other tag leaves the list as it was after hiding the loading
        // message.
        if (event_tag == Constants.EVENT_REFRESH_DATA) {
            mHashListView.refreshListData(data);
        } else if (event_tag == Constants.EVENT_LOAD_MORE_DATA) {
            mHashListView.addMoreListData(data);
        }
    }

    /**
     * Both failure callbacks do the same two steps: loading is hidden, then msg is shown by the
     * view.
     */
    @Override
    public void onError(String msg) {
        mHashListView.hideLoading();
        mHashListView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mHashListView.hideLoading();
        mHashListView.showError(msg);
    }

    @Override
    public void loadListData(String requestTag, int event_tag, boolean isSwipeRefresh) {
        // A loading message from an earlier call is cleared first. A swipe refresh then adds none,
        // while any other load shows the common loading string.
        mHashListView.hideLoading();
        if (!isSwipeRefresh) {
            mHashListView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        // onSuccess relies on this same event_tag to replace or append rows. Every request from
        // here sends null and 0 as the last two arguments.
        mCommonListInteractor.getCommonListData(requestTag, event_tag, null , 0);
    }

    @Override
    public void onItemClickListener(String key, int position, LeaguesCommonRankEntity entity) {
        // The click is forwarded to the view without change, and navigation happens there.
        mHashListView.navigateToNewsDetail(key, position, entity);
    }

}
