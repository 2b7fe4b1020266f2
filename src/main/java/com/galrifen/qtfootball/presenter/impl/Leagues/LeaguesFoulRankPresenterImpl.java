/*
 * Presenter for the foul ranking list of LeaguesCommonRankEntity rows. loadListData asks a
 * LeaguesFoulRankInteractorImpl for data, and that interactor is built with this object as its
 * listener, so results arrive through onSuccess, onError or onException. Every one of these paths
 * hides the loading message before it updates the view held in mHashListView. The view and the
 * interactor are both fixed in the constructor.
 */
package com.galrifen.qtfootball.presenter.impl.Leagues;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.leagues.LeaguesCommonRankEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.Leagues.LeaguesFoulRankInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.HashListPresenter;
import com.galrifen.qtfootball.view.QtHashListView;

/**
 * 功能：犯规排名列表显示的数据控制类
 */

public class LeaguesFoulRankPresenterImpl implements HashListPresenter<LeaguesCommonRankEntity>,
        BaseMultiLoadedListener<ResponseHashListEntity<LeaguesCommonRankEntity>> {

    private Context mContext = null;
    private QtHashListView<LeaguesCommonRankEntity> mHashListView = null;

    private CommonListInteractor mCommonListInteractor = null;

    /**
     * The view is stored before the interactor is created, so it is already in place if the
     * interactor calls back into this presenter.
     */
    public LeaguesFoulRankPresenterImpl(Context context, QtHashListView<LeaguesCommonRankEntity> integralListView) {
        this.mContext = context;
        this.mHashListView = integralListView;

        mCommonListInteractor = new LeaguesFoulRankInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, ResponseHashListEntity<LeaguesCommonRankEntity> data) {
        mHashListView.hideLoading();
        // Tag EVENT_REFRESH_DATA replaces the whole list and tag EVENT_LOAD_MORE_DATA appends to
        // it. Any other tag only hides the loading message and shows no data.
        if (event_tag == Constants.EVENT_REFRESH_DATA) {
            mHashListView.refreshListData(data);
        } else if (event_tag == Constants.EVENT_LOAD_MORE_DATA) {
            mHashListView.addMoreListData(data);
        }
    }

    /**
     * Errors and exceptions are handled alike: loading is hidden first, then msg is passed to the
     * view unchanged.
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
        // Hides any loading message left from an earlier request. A swipe refresh then shows no
        // loading message of its own.
        mHashListView.hideLoading();
        if (!isSwipeRefresh) {
            mHashListView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        // The same event_tag reaches onSuccess, where it picks refresh or append. The last two
        // arguments are always null and 0 from this presenter.
        mCommonListInteractor.getCommonListData(requestTag, event_tag, null , 0);
    }

    @Override
    public void onItemClickListener(String key, int position, LeaguesCommonRankEntity entity) {
        // Passes the click straight to the view's navigation; no data is looked up here.
        mHashListView.navigateToNewsDetail(key, position, entity);
    }

}
