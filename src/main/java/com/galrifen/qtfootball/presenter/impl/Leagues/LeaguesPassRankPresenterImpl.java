/*
 * Presenter for the pass ranking list of LeaguesPassRankEntity rows. loadListData asks a
 * LeaguesPassRankInteractorImpl for data, and that interactor is created with this object as its
 * listener, so results come back through onSuccess, onError or onException. Every path hides the
 * loading message before it updates mHashListView. The view and the interactor are both fixed in
 * the constructor.
 */
package com.galrifen.qtfootball.presenter.impl.Leagues;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.leagues.LeaguesPassRankEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.Leagues.LeaguesPassRankInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.HashListPresenter;
import com.galrifen.qtfootball.view.QtHashListView;

/**
 * 功能：传球排行列表显示的数据控制类
 */

public class LeaguesPassRankPresenterImpl implements HashListPresenter<LeaguesPassRankEntity>,
        BaseMultiLoadedListener<ResponseHashListEntity<LeaguesPassRankEntity>> {

    private Context mContext = null;
    private QtHashListView<LeaguesPassRankEntity> mHashListView = null;

    private CommonListInteractor mCommonListInteractor = null;

    /**
     * The view is assigned before the interactor is created, so it is set should the interactor
     * call this presenter back.
     */
    public LeaguesPassRankPresenterImpl(Context context, QtHashListView<LeaguesPassRankEntity> integralListView) {
        this.mContext = context;
        this.mHashListView = integralListView;

        mCommonListInteractor = new LeaguesPassRankInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, ResponseHashListEntity<LeaguesPassRankEntity> data) {
        mHashListView.hideLoading();
        // Tag EVENT_REFRESH_DATA means replace the list and tag EVENT_LOAD_MORE_DATA means append
        // to it. A success with any other tag updates nothing but the loading state.
        if (event_tag == Constants.EVENT_REFRESH_DATA) {
            mHashListView.refreshListData(data);
        } else if (event_tag == Constants.EVENT_LOAD_MORE_DATA) {
            mHashListView.addMoreListData(data);
        }
    }

    /**
     * Errors and exceptions get the same treatment: hide loading, then pass msg to the view.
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
        // Clears a loading message left by an earlier request. A swipe refresh then shows none,
        // and any other load shows the common loading text.
        mHashListView.hideLoading();
        if (!isSwipeRefresh) {
            mHashListView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        // This event_tag is the value onSuccess uses to replace or append. The last two arguments
        // are always null and 0 here.
        mCommonListInteractor.getCommonListData(requestTag, event_tag, null , 0);
    }

    @Override
    public void onItemClickListener(String key, int position, LeaguesPassRankEntity entity) {
        // Hands the click to the view as it is; this presenter does no lookup of its own.
        mHashListView.navigateToNewsDetail(key, position, entity);
    }

}
