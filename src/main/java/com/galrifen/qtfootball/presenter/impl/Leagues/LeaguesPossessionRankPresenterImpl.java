/*
 * Presenter for the possession ranking list of LeaguesPossessionRankEntity rows. Requests from
 * loadListData go to a LeaguesPossessionRankInteractorImpl built with this object as its listener,
 * and results return through onSuccess, onError or onException. Each of those hides the loading
 * message first and then updates mHashListView. The view and the interactor are set once in the
 * constructor and shared by every method.
 */
package com.galrifen.qtfootball.presenter.impl.Leagues;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.leagues.LeaguesPossessionRankEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.Leagues.LeaguesPossessionRankInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.HashListPresenter;
import com.galrifen.qtfootball.view.QtHashListView;

/**
 * 功能：控球率排行列表显示的数据控制类
 */

public class LeaguesPossessionRankPresenterImpl implements HashListPresenter<LeaguesPossessionRankEntity>,
        BaseMultiLoadedListener<ResponseHashListEntity<LeaguesPossessionRankEntity>> {

    private Context mContext = null;
    private QtHashListView<LeaguesPossessionRankEntity> mHashListView = null;

    private CommonListInteractor mCommonListInteractor = null;

    /**
     * The view is stored before the interactor is created, so it is already available if the
     * interactor calls back into this presenter.
     */
    public LeaguesPossessionRankPresenterImpl(Context context, QtHashListView<LeaguesPossessionRankEntity> integralListView) {
        this.mContext = context;
        this.mHashListView = integralListView;

        mCommonListInteractor = new LeaguesPossessionRankInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, ResponseHashListEntity<LeaguesPossessionRankEntity> data) {
        mHashListView.hideLoading();
        // Tag EVENT_REFRESH_DATA rebuilds the list and tag EVENT_LOAD_MORE_DATA adds more data at
        // the end. A result with any other tag is not shown, but loading is still hidden.
        if (event_tag == Constants.EVENT_REFRESH_DATA) {
            mHashListView.refreshListData(data);
        } else if (event_tag == Constants.EVENT_LOAD_MORE_DATA) {
            mHashListView.addMoreListData(data);
        }
    }

    /**
     * onError and onException are identical: loading is hidden, then msg is shown in the view
     * unchanged.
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
        // Removes any loading message still up from an earlier load. Only loads that are not swipe
        // refreshes put the common loading text back.
        mHashListView.hideLoading();
        if (!isSwipeRefresh) {
            mHashListView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        // onSuccess later checks this same event_tag to rebuild or extend the list. null and 0 are
        // always sent as the last two arguments.
        mCommonListInteractor.getCommonListData(requestTag, event_tag, null , 0);
    }

    @Override
    public void onItemClickListener(String key, int position, LeaguesPossessionRankEntity entity) {
        // The clicked row is passed to the view unchanged for navigation.
        mHashListView.navigateToNewsDetail(key, position, entity);
    }

}
