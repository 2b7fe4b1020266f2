/*
 * Presenter for the tackle ranking list of LeaguesTackleRankEntity rows. loadListData asks a
 * LeaguesTacklesRankInteractorImpl for data, and that interactor is built with this object as its
 * listener, so results come back through onSuccess, onError or onException. Each of these hides
 * the loading message first and then updates mHashListView. The view and the interactor are both
 * set once in the constructor.
 */
package com.galrifen.qtfootball.presenter.impl.Leagues;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.leagues.LeaguesTackleRankEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.Leagues.LeaguesTacklesRankInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.HashListPresenter;
import com.galrifen.qtfootball.view.QtHashListView;

/**
 * 功能：抢断排行列表显示的数据控制类
 */

public class LeaguesTacklesRankPresenterImpl implements HashListPresenter<LeaguesTackleRankEntity>,
        BaseMultiLoadedListener<ResponseHashListEntity<LeaguesTackleRankEntity>> {

    private Context mContext = null;
    private QtHashListView<LeaguesTackleRankEntity> mHashListView = null;

    private CommonListInteractor mCommonListInteractor = null;

    /**
     * The view is stored before the interactor is created, so it is already set if the interactor
     * calls back into this presenter.
     */
    public LeaguesTacklesRankPresenterImpl(Context context, QtHashListView<LeaguesTackleRankEntity> integralListView) {
        this.mContext = context;
        this.mHashListView = integralListView;

        mCommonListInteractor = new LeaguesTacklesRankInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, ResponseHashListEntity<LeaguesTackleRankEntity> data) {
        mHashListView.hideLoading();
        // Tag EVENT_REFRESH_DATA replaces all rows and tag EVENT_LOAD_MORE_DATA appends to the
        // existing ones. Data with any other tag is not shown after loading is hidden.
        if (event_tag == Constants.EVENT_REFRESH_DATA) {
            mHashListView.refreshListData(data);
        } else if (event_tag == Constants.EVENT_LOAD_MORE_DATA) {
            mHashListView.addMoreListData(data);
        }
    }

    /**
     * Errors and exceptions are treated alike: loading is hidden, then msg goes to the view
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
        // Removes any loading message from a previous request. Only a load that is not a swipe
        // refresh shows the common loading text again.
        mHashListView.hideLoading();
        if (!isSwipeRefresh) {
            mHashListView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        // The event_tag given here is what onSuccess tests to replace or append rows. This
        // presenter always sends null and 0 as the last two arguments.
        mCommonListInteractor.getCommonListData(requestTag, event_tag, null , 0);
    }

    @Override
    public void onItemClickListener(String key, int position, LeaguesTackleRankEntity entity) {
        // Hands the click on to the view unchanged; nothing is looked up in this presenter.
        mHashListView.navigateToNewsDetail(key, position, entity);
    }

}
