/*
 * Presenter for the shooting ranking list of LeaguesShotRankEntity rows. loadListData hands
 * requests to a LeaguesShotRankInteractorImpl created with this object as its listener, and
 * outcomes arrive through onSuccess, onError or onException. Every outcome hides the loading
 * message first and then updates mHashListView. The view and the interactor are fixed in the
 * constructor and shared by all methods.
 */
package com.galrifen.qtfootball.presenter.impl.Leagues;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.leagues.LeaguesShotRankEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.Leagues.LeaguesShotRankInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.HashListPresenter;
import com.galrifen.qtfootball.view.QtHashListView;

/**
 * 功能：射术排行列表显示的数据控制类
 */

public class LeaguesShotRankPresenterImpl implements HashListPresenter<LeaguesShotRankEntity>,
        BaseMultiLoadedListener<ResponseHashListEntity<LeaguesShotRankEntity>> {

    private Context mContext = null;
    private QtHashListView<LeaguesShotRankEntity> mHashListView = null;

    private CommonListInteractor mCommonListInteractor = null;

    /**
     * The view is assigned before the interactor exists, so it is in place if the interactor
     * reports back to this presenter.
     */
    public LeaguesShotRankPresenterImpl(Context context, QtHashListView<LeaguesShotRankEntity> integralListView) {
        this.mContext = context;
        this.mHashListView = integralListView;

        mCommonListInteractor = new LeaguesShotRankInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, ResponseHashListEntity<LeaguesShotRankEntity> data) {
        mHashListView.hideLoading();
        // With tag EVENT_REFRESH_DATA the list is refreshed, and with tag EVENT_LOAD_MORE_DATA more
        // data is added. Other tags change nothing but the loading state.
        if (event_tag == Constants.EVENT_REFRESH_DATA) {
            mHashListView.refreshListData(data);
        } else if (event_tag == Constants.EVENT_LOAD_MORE_DATA) {
            mHashListView.addMoreListData(data);
        }
    }

    /**
     * onError and onException share one handling: hide loading, then show msg in the view.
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
        // Clears a loading message left from an earlier call. A swipe refresh then adds none, and
        // any other load shows the common loading message.
        mHashListView.hideLoading();
        if (!isSwipeRefresh) {
            mHashListView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        // onSuccess reads this same event_tag to refresh or add more rows. The last two arguments
        // are always null and 0 from here.
        mCommonListInteractor.getCommonListData(requestTag, event_tag, null , 0);
    }

    @Override
    public void onItemClickListener(String key, int position, LeaguesShotRankEntity entity) {
        // Passes the clicked row straight to the view, which handles the navigation.
        mHashListView.navigateToNewsDetail(key, position, entity);
    }

}
