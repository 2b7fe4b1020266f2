/*
 * Presenter for the goal ranking list of LeaguesGoalRankEntity rows. loadListData sends requests
 * to a LeaguesGoalRankInteractorImpl created with this object as its listener, and the replies
 * land in onSuccess, onError or onException. Each reply hides the loading message before it
 * touches the view. The view and the interactor are set once in the constructor and shared by all
 * methods.
 */
package com.galrifen.qtfootball.presenter.impl.Leagues;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.leagues.LeaguesGoalRankEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.Leagues.LeaguesGoalRankInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.HashListPresenter;
import com.galrifen.qtfootball.view.QtHashListView;

/**
 * 功能：进球排行列表显示的数据控制类
 */

public class LeaguesGoalRankPresenterImpl implements HashListPresenter<LeaguesGoalRankEntity>,
        BaseMultiLoadedListener<ResponseHashListEntity<LeaguesGoalRankEntity>>{

    private Context mContext = null;
    private QtHashListView<LeaguesGoalRankEntity> mHashListView = null;

    private CommonListInteractor mCommonListInteractor = null;

    /**
     * mHashListView is assigned before the interactor is created, so the view is set by the time
     * any callback could reach this presenter.
     */
    public LeaguesGoalRankPresenterImpl(Context context, QtHashListView<LeaguesGoalRankEntity> integralListView) {
        this.mContext = context;
        this.mHashListView = integralListView;

        mCommonListInteractor = new LeaguesGoalRankInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, ResponseHashListEntity<LeaguesGoalRankEntity> data) {
        mHashListView.hideLoading();
        // Tag EVENT_REFRESH_DATA refreshes the list from scratch and tag EVENT_LOAD_MORE_DATA adds
        // a further page. Data arriving with any other tag is dropped once loading is hidden.
        if (event_tag == Constants.EVENT_REFRESH_DATA) {
            mHashListView.refreshListData(data);
        } else if (event_tag == Constants.EVENT_LOAD_MORE_DATA) {
            mHashListView.addMoreListData(data);
        }
    }

    /**
     * onError and onException behave the same: hide loading, then show msg in the view as given.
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
        // Clears a loading message still shown from a previous request. Only a load that is not a
        // swipe refresh shows the common loading text again.
        mHashListView.hideLoading();
        if (!isSwipeRefresh) {
            mHashListView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        // The event_tag passed here is the one onSuccess tests to choose refresh or append. null
        // and 0 are fixed for the last two arguments.
        mCommonListInteractor.getCommonListData(requestTag, event_tag, null , 0);
    }

    @Override
    public void onItemClickListener(String key, int position, LeaguesGoalRankEntity entity) {
        // The click is handed on to the view unchanged, and this presenter keeps no list of its
        // own.
        mHashListView.navigateToNewsDetail(key, position, entity);
    }

}
