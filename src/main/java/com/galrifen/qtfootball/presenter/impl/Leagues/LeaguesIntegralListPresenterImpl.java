/*
 * Presenter for the standings list of LeaguesIntegralRankEntity rows in a league's details.
 * loadListData hands the request to a LeaguesIntegralListInteractorImpl created with this object
 * as its listener, and replies return through onSuccess, onError or onException. Each reply hides
 * the loading message and then updates mIntegralHashListView. mContext only supplies the loading
 * text, and all three fields are set in the constructor.
 */
package com.galrifen.qtfootball.presenter.impl.Leagues;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.leagues.LeaguesIntegralRankEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.Leagues.LeaguesIntegralListInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.HashListPresenter;
import com.galrifen.qtfootball.view.QtHashListView;

/**
 * 功能：联赛详情中积分列表显示的数据控制类
 */

public class LeaguesIntegralListPresenterImpl implements HashListPresenter<LeaguesIntegralRankEntity>,
        BaseMultiLoadedListener<ResponseHashListEntity<LeaguesIntegralRankEntity>>
{
    private Context mContext = null;
    private QtHashListView<LeaguesIntegralRankEntity> mIntegralHashListView = null;

    private CommonListInteractor mCommonListInteractor = null;

    /**
     * mIntegralHashListView is stored before the interactor exists, so the view is ready if the
     * interactor calls back into this presenter.
     */
    public LeaguesIntegralListPresenterImpl(Context context, QtHashListView<LeaguesIntegralRankEntity> integralListView) {
        this.mContext = context;
        this.mIntegralHashListView = integralListView;

        mCommonListInteractor = new LeaguesIntegralListInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, ResponseHashListEntity<LeaguesIntegralRankEntity> data) {
        mIntegralHashListView.hideLoading();
        // Tag EVENT_REFRESH_DATA swaps in the new standings list and tag EVENT_LOAD_MORE_DATA
        // appends more rows. For other tags the data is ignored, though loading is still hidden.
        if (event_tag == Constants.EVENT_REFRESH_DATA) {
            mIntegralHashListView.refreshListData(data);
        } else if (event_tag == Constants.EVENT_LOAD_MORE_DATA) {
            mIntegralHashListView.addMoreListData(data);
        }
    }

    /**
     * onError and onException share one handling: hide loading, then let the view show msg as
     * received.
     */
    @Override
    public void onError(String msg) {
        mIntegralHashListView.hideLoading();
        mIntegralHashListView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mIntegralHashListView.hideLoading();
        mIntegralHashListView.showError(msg);
    }

    @Override
    public void loadListData(String requestTag, int event_tag, boolean isSwipeRefresh) {
        // Any loading message left from a previous call is removed first. A swipe refresh shows
        // none, and every other load shows the common loading message.
        mIntegralHashListView.hideLoading();
        if (!isSwipeRefresh) {
            mIntegralHashListView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        // The event_tag passed here is what onSuccess checks to swap in or append standings. This
        // presenter always sends null and 0 as the last two arguments.
        mCommonListInteractor.getCommonListData(requestTag, event_tag, null , 0);
    }

    @Override
    public void onItemClickListener(String key, int position, LeaguesIntegralRankEntity entity) {
        // Forwards the clicked standings row to the view without change, and the view does the
        // navigation.
        mIntegralHashListView.navigateToNewsDetail(key, position, entity);
    }

}
