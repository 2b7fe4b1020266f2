/*
 * Loads a league clearance rank list into a keyed list view. A call to loadListData may open a
 * loading indicator and then starts a request on a LeaguesClearanceRankInteractorImpl. The
 * constructor builds that interactor with this presenter as its listener, so the answer returns
 * here as onSuccess, onError or onException. Each of those closes the indicator before touching
 * the list or showing an error. A tapped row is forwarded to navigateToNewsDetail with its key,
 * position and entity.
 */
package com.galrifen.qtfootball.presenter.impl.Leagues;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.leagues.LeaguesCommonRankEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.Leagues.LeaguesClearanceRankInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.HashListPresenter;
import com.galrifen.qtfootball.view.QtHashListView;

public class LeaguesClearanceRankPresenterImpl implements HashListPresenter<LeaguesCommonRankEntity>, BaseMultiLoadedListener<ResponseHashListEntity<LeaguesCommonRankEntity>> {

    private Context mContext = null;
    /**
     * No method checks this for null, so the constructor must receive a real view.
     */
    private QtHashListView<LeaguesCommonRankEntity> mHashListView = null;
    private CommonListInteractor mCommonListInteractor = null;

    public LeaguesClearanceRankPresenterImpl(Context context, QtHashListView<LeaguesCommonRankEntity> integralListView) {
        this.mContext = context;
        this.mHashListView = integralListView;
        // The interactor keeps this presenter as its listener, so callbacks for every request made
        // through it come back to this instance.
        this.mCommonListInteractor = new LeaguesClearanceRankInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, ResponseHashListEntity<LeaguesCommonRankEntity> data) {
        // Closed before the tag check, so a tag other than EVENT_REFRESH_DATA or
        // EVENT_LOAD_MORE_DATA only hides the indicator.
        mHashListView.hideLoading();
        if (event_tag == Constants.EVENT_REFRESH_DATA){
            mHashListView.refreshListData(data);
        } else if (event_tag == Constants.EVENT_LOAD_MORE_DATA){
            mHashListView.addMoreListData(data);
        }
    }

    @Override
    public void onError(String msg) {
        // onError and onException behave the same: hide the indicator, then show the message text
        // unchanged.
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
        // Any indicator still open from an earlier request is closed first; a swipe refresh then
        // leaves it closed.
        mHashListView.hideLoading();
        if (!isSwipeRefresh) mHashListView.showLoading(mContext.getString(R.string.common_loading_message));
        // Always passes null and 0 as the trailing arguments; the event tag travels with the
        // request so the result can be matched to refresh or load-more.
        mCommonListInteractor.getCommonListData(requestTag, event_tag, null, 0);
    }

    @Override
    public void onItemClickListener(String key, int position, LeaguesCommonRankEntity entity) {
        mHashListView.navigateToNewsDetail(key, position, entity);
    }
}
