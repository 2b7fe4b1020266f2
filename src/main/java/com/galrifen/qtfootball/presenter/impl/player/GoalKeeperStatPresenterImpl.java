/*
 * Presenter for a goalkeeper stat list. loadListData shows a loading message unless the request
 * comes from a swipe refresh, then passes the request tag, event tag, stat type and player id to a
 * GoalKeeperStatInteractorImpl. The constructor creates that interactor with this presenter as its
 * listener, so results come back through onSuccess, onError or onException. Each of those
 * callbacks hides the loading message before handing data or an error text to the view. Item
 * clicks go straight to the view.
 */
package com.galrifen.qtfootball.presenter.impl.player;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.player.ResponsePlayerStatEntity;
import com.galrifen.qtfootball.bean.player.StatItemBase;
import com.galrifen.qtfootball.interactor.StatListInteractor;
import com.galrifen.qtfootball.interactor.impl.player.GoalKeeperStatInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.StatListPresenter;
import com.galrifen.qtfootball.view.PlayerStatListView;

public class GoalKeeperStatPresenterImpl implements StatListPresenter<StatItemBase>, BaseMultiLoadedListener<ResponsePlayerStatEntity<StatItemBase>> {
    /**
     * Used only to resolve the loading message text in loadListData.
     */
    private Context mContext = null;
    private PlayerStatListView<StatItemBase> mCommonView = null;
    private StatListInteractor<StatItemBase> mCommonInteractor = null;

    public GoalKeeperStatPresenterImpl(Context context, PlayerStatListView<StatItemBase> commonContainerView) {
        // Passing this registers the presenter as the interactor's listener, which ties the
        // request side to the three callbacks below.
        mContext = context; mCommonView = commonContainerView; mCommonInteractor = new GoalKeeperStatInteractorImpl(this);
    }

    @Override
    public void loadListData(String requestTag, int event_tag, int statType, String playerId, boolean isSwipeRefresh) {
        // Clears any loading message left from an earlier request, so a second message is never
        // stacked on top of it.
        mCommonView.hideLoading();
        if (! isSwipeRefresh) {
            mCommonView.showLoading(mContext.getString(R.string.common_loading_message));   // 加载提示
        }
        // onSuccess filters on an event tag, so a caller that wants the list refreshed should pass
        // EVENT_REFRESH_DATA here.
        mCommonInteractor.getStatListData(requestTag, event_tag, statType, playerId);
    }

    @Override
    public void onItemClickListener(int position, StatItemBase itemData) { mCommonView.navigateToNewsDetail(position, itemData); }

    @Override
    public void onSuccess(int event_tag, ResponsePlayerStatEntity<StatItemBase> data) {
        mCommonView.hideLoading();
        // Only tag EVENT_REFRESH_DATA reaches the view. A success with any other tag just clears
        // the loading message.
        if (event_tag == Constants.EVENT_REFRESH_DATA) {
            mCommonView.refreshListData(data);
        }
    }

    @Override
    public void onError(String msg) {
        mCommonView.hideLoading();
        // The error and exception paths end the same way: loading is hidden and the message text
        // is shown.
        mCommonView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mCommonView.hideLoading();
        mCommonView.showError(msg);
    }
}
