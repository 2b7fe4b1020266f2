/*
 * Loads a league cross rank list of LeaguesCrossRankEntity rows into a keyed list view.
 * loadListData shows a loading indicator unless the call is a swipe refresh, then asks a
 * LeaguesCrossRankInteractorImpl for the rows. That interactor was given this presenter as its
 * listener, so replies arrive at onSuccess, onError or onException, and each of these closes the
 * indicator. Clicking a row forwards its key, position and entity to navigateToNewsDetail.
 */
package com.galrifen.qtfootball.presenter.impl.Leagues;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.leagues.LeaguesCrossRankEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.Leagues.LeaguesCrossRankInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.HashListPresenter;
import com.galrifen.qtfootball.view.QtHashListView;

public class LeaguesCrossRankPresenterImpl implements HashListPresenter<LeaguesCrossRankEntity>, BaseMultiLoadedListener<ResponseHashListEntity<LeaguesCrossRankEntity>> {

    private Context mContext = null;
    /**
     * Dereferenced by every method without a null check, so a valid view must be passed to the
     * constructor.
     */
    private QtHashListView<LeaguesCrossRankEntity> mHashListView = null;
    private CommonListInteractor mCommonListInteractor = null;

    public LeaguesCrossRankPresenterImpl(Context context, QtHashListView<LeaguesCrossRankEntity> integralListView) {
        this.mContext = context;
        this.mHashListView = integralListView;
        // The interactor holds this presenter as its callback target for all requests sent through
        // it.
        this.mCommonListInteractor = new LeaguesCrossRankInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, ResponseHashListEntity<LeaguesCrossRankEntity> data) {
        // Closed before dispatch, so an unmatched tag only hides the indicator. EVENT_REFRESH_DATA
        // replaces and EVENT_LOAD_MORE_DATA appends.
        mHashListView.hideLoading();
        if (event_tag == Constants.EVENT_REFRESH_DATA){
            mHashListView.refreshListData(data);
        } else if (event_tag == Constants.EVENT_LOAD_MORE_DATA){
            mHashListView.addMoreListData(data);
        }
    }

    @Override
    public void onError(String msg) {
        // Same two steps as onException: the indicator is closed, then the message is shown as
        // given.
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
        // Hiding first closes any indicator left over from an earlier load; with isSwipeRefresh
        // true the method stops there before requesting.
        mHashListView.hideLoading();
        if (!isSwipeRefresh) mHashListView.showLoading(mContext.getString(R.string.common_loading_message));
        // The trailing arguments are fixed at null and 0; the event tag goes with the request and
        // later picks replace or append in onSuccess.
        mCommonListInteractor.getCommonListData(requestTag, event_tag, null, 0);
    }

    @Override
    public void onItemClickListener(String key, int position, LeaguesCrossRankEntity entity) {
        mHashListView.navigateToNewsDetail(key, position, entity);
    }
}
