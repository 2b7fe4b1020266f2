/*
 * Loads a league conceded rank list of LeaguesConcededRankEntity rows into a keyed list view.
 * loadListData shows a loading message unless a swipe refresh is running, then hands the request
 * to a LeaguesConcededRankInteractorImpl. Because that interactor is built with this presenter as
 * its listener, its results come back through onSuccess, onError or onException. Each of these
 * first hides the indicator. Row taps are passed to the view's navigateToNewsDetail without
 * change.
 */
package com.galrifen.qtfootball.presenter.impl.Leagues;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.leagues.LeaguesConcededRankEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.Leagues.LeaguesConcededRankInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.HashListPresenter;
import com.galrifen.qtfootball.view.QtHashListView;

public class LeaguesConcededRankPresenterImpl implements HashListPresenter<LeaguesConcededRankEntity>, BaseMultiLoadedListener<ResponseHashListEntity<LeaguesConcededRankEntity>> {

    private Context mContext = null;
    /**
     * Used unchecked in every method, so the constructor's view argument must not be null.
     */
    private QtHashListView<LeaguesConcededRankEntity> mHashListView = null;
    private CommonListInteractor mCommonListInteractor = null;

    public LeaguesConcededRankPresenterImpl(Context context, QtHashListView<LeaguesConcededRankEntity> integralListView) {
        this.mContext = context;
        this.mHashListView = integralListView;
        // Registering this as the listener means results for requests made here are delivered to
        // this presenter's callbacks.
        this.mCommonListInteractor = new LeaguesConcededRankInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, ResponseHashListEntity<LeaguesConcededRankEntity> data) {
        // Closed for every tag. EVENT_REFRESH_DATA replaces the view's data, EVENT_LOAD_MORE_DATA
        // appends, and other tags change nothing else.
        mHashListView.hideLoading();
        if (event_tag == Constants.EVENT_REFRESH_DATA){
            mHashListView.refreshListData(data);
        } else if (event_tag == Constants.EVENT_LOAD_MORE_DATA){
            mHashListView.addMoreListData(data);
        }
    }

    @Override
    public void onError(String msg) {
        // Error and exception paths are identical: hide the indicator, then pass the message to
        // showError.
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
        // A leftover indicator from an earlier call is hidden first; when the user is swiping to
        // refresh, none is shown again.
        mHashListView.hideLoading();
        if (!isSwipeRefresh) mHashListView.showLoading(mContext.getString(R.string.common_loading_message));
        // The request always carries null and 0 in its last two positions; event_tag goes along so
        // the reply can be routed to replace or append.
        mCommonListInteractor.getCommonListData(requestTag, event_tag, null, 0);
    }

    @Override
    public void onItemClickListener(String key, int position, LeaguesConcededRankEntity entity) {
        mHashListView.navigateToNewsDetail(key, position, entity);
    }
}
