/*
 * Loads a league dribble rank list into a keyed list view of LeaguesCommonRankEntity rows.
 * loadListData may open a loading indicator, then has a LeaguesDribbleRankInteractorImpl fetch the
 * data. That interactor was created with this presenter as its listener, so the outcome reaches
 * onSuccess, onError or onException, and each of these closes the indicator. Row clicks are passed
 * on to navigateToNewsDetail unchanged.
 */
package com.galrifen.qtfootball.presenter.impl.Leagues;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.leagues.LeaguesCommonRankEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.Leagues.LeaguesDribbleRankInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.HashListPresenter;
import com.galrifen.qtfootball.view.QtHashListView;

public class LeaguesDribbleRankPresenterImpl implements HashListPresenter<LeaguesCommonRankEntity>, BaseMultiLoadedListener<ResponseHashListEntity<LeaguesCommonRankEntity>> {

    private Context mContext = null;
    /**
     * No method checks this for null, so the constructor needs a real view.
     */
    private QtHashListView<LeaguesCommonRankEntity> mHashListView = null;
    private CommonListInteractor mCommonListInteractor = null;

    public LeaguesDribbleRankPresenterImpl(Context context, QtHashListView<LeaguesCommonRankEntity> integralListView) {
        this.mContext = context;
        this.mHashListView = integralListView;
        // Because the interactor is built with this, the presenter receives the callbacks for
        // every request it sends.
        this.mCommonListInteractor = new LeaguesDribbleRankInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, ResponseHashListEntity<LeaguesCommonRankEntity> data) {
        // Closed for every tag. Only EVENT_REFRESH_DATA (replace) and EVENT_LOAD_MORE_DATA (append)
        // touch the view's data.
        mHashListView.hideLoading();
        if (event_tag == Constants.EVENT_REFRESH_DATA){
            mHashListView.refreshListData(data);
        } else if (event_tag == Constants.EVENT_LOAD_MORE_DATA){
            mHashListView.addMoreListData(data);
        }
    }

    @Override
    public void onError(String msg) {
        // Both failure callbacks do the same work: close the indicator, then show the message
        // text.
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
        // An indicator still showing from an earlier request is closed first; on a swipe refresh,
        // no new one is shown.
        mHashListView.hideLoading();
        if (!isSwipeRefresh) mHashListView.showLoading(mContext.getString(R.string.common_loading_message));
        // null and 0 are always passed as the last two arguments; event_tag rides along so the
        // reply can be sorted into replace or append.
        mCommonListInteractor.getCommonListData(requestTag, event_tag, null, 0);
    }

    @Override
    public void onItemClickListener(String key, int position, LeaguesCommonRankEntity entity) {
        mHashListView.navigateToNewsDetail(key, position, entity);
    }
}
