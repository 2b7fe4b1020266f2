/*
 * Presenter for the goalkeeper save ranking list of LeaguesSaveRankEntity rows. loadListData sends
 * requests to a LeaguesSaveRankInteractorImpl that holds this object as its listener, and replies
 * come back through onSuccess, onError or onException. Each reply hides the loading message before
 * it updates mHashListView. Both the view and the interactor are set in the constructor and never
 * replaced.
 */
package com.galrifen.qtfootball.presenter.impl.Leagues;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.leagues.LeaguesSaveRankEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.Leagues.LeaguesSaveRankInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.HashListPresenter;
import com.galrifen.qtfootball.view.QtHashListView;

/**
 * 功能：守门 扑救排行列表显示的数据控制类
 */

public class LeaguesSaveRankPresenterImpl implements HashListPresenter<LeaguesSaveRankEntity>,
        BaseMultiLoadedListener<ResponseHashListEntity<LeaguesSaveRankEntity>>{

    private Context mContext = null;
    private QtHashListView<LeaguesSaveRankEntity> mHashListView = null;

    private CommonListInteractor mCommonListInteractor = null;

    /**
     * rankListView is stored before the interactor is built, so the view is ready if the
     * interactor calls back into this presenter.
     */
    public LeaguesSaveRankPresenterImpl(Context context, QtHashListView<LeaguesSaveRankEntity> rankListView) {
        this.mContext = context;
        this.mHashListView = rankListView;

        mCommonListInteractor = new LeaguesSaveRankInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, ResponseHashListEntity<LeaguesSaveRankEntity> data) {
        mHashListView.hideLoading();
        // Tag EVENT_REFRESH_DATA replaces the list and tag EVENT_LOAD_MORE_DATA appends the new
        // rows. Any other tag hides loading and discards the data.
        if (event_tag == Constants.EVENT_REFRESH_DATA) {
            mHashListView.refreshListData(data);
        } else if (event_tag == Constants.EVENT_LOAD_MORE_DATA) {
            mHashListView.addMoreListData(data);
        }
    }

    /**
     * Both failure callbacks hide loading and then show msg as received.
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
        // A loading message from a previous request is cleared first. Swipe refreshes show none,
        // and other loads show the common loading string.
        mHashListView.hideLoading();
        if (!isSwipeRefresh) {
            mHashListView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        // The same event_tag lets onSuccess choose between replacing and appending rows. This
        // presenter always passes null and 0 as the last two arguments.
        mCommonListInteractor.getCommonListData(requestTag, event_tag, null , 0);
    }

    @Override
    public void onItemClickListener(String key, int position, LeaguesSaveRankEntity entity) {
        // Forwards the click unchanged, and the view does the navigation.
        mHashListView.navigateToNewsDetail(key, position, entity);
    }

}
