/*
 * Presenter for a player's stat list. loadListData may show a loading message, then asks a
 * PlayerStatInteractorImpl for the list of the given stat type and player id. The interactor is
 * created with this presenter as listener and answers through onSuccess, onError or onException.
 * Each of those hides the loading message, then either refreshes the list or shows the error text.
 * Clicking an item forwards its position and data to the view's navigateToNewsDetail.
 */
package com.galrifen.qtfootball.presenter.impl.player;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.player.ResponsePlayerStatEntity;
import com.galrifen.qtfootball.bean.player.StatItemBase;
import com.galrifen.qtfootball.interactor.StatListInteractor;
import com.galrifen.qtfootball.interactor.impl.player.PlayerStatInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.StatListPresenter;
import com.galrifen.qtfootball.view.PlayerStatListView;

public class PlayerStatPresenterImpl implements StatListPresenter<StatItemBase>, BaseMultiLoadedListener<ResponsePlayerStatEntity<StatItemBase>> {
    private Context mContext = null;
    /**
     * All view updates, from loading state to list refresh and navigation, go through this one
     * view.
     */
    private PlayerStatListView<StatItemBase> mCommonView = null;
    private StatListInteractor<StatItemBase> mCommonInteractor = null;

    public PlayerStatPresenterImpl(Context context, PlayerStatListView<StatItemBase> commonContainerView) {
        // Registering this as the listener is what routes interactor results into the callbacks of
        // this class.
        mContext = context; mCommonView = commonContainerView; mCommonInteractor = new PlayerStatInteractorImpl(this);
    }

    @Override
    public void loadListData(String requestTag, int event_tag, int statType, String playerId, boolean isSwipeRefresh) {
        // Hiding before the optional showLoading keeps at most one loading message visible from
        // this presenter.
        mCommonView.hideLoading();
        if (! isSwipeRefresh) {
            mCommonView.showLoading(mContext.getString(R.string.common_loading_message));   // 加载提示
        }
        // The presenter keeps no request state; the tags and ids are only passed on.
        mCommonInteractor.getStatListData(requestTag, event_tag, statType, playerId);
    }

    @Override
    public void onItemClickListener(int position, StatItemBase itemData) { mCommonView.navigateToNewsDetail(position, itemData); }

    @Override
    public void onSuccess(int event_tag, ResponsePlayerStatEntity<StatItemBase> data) {
        mCommonView.hideLoading();
        // Only tag EVENT_REFRESH_DATA refreshes the list. Other tags only clear the loading
        // message.
        if (event_tag == Constants.EVENT_REFRESH_DATA) {
            mCommonView.refreshListData(data);
        }
    }

    @Override
    public void onError(String msg) { mCommonView.hideLoading(); mCommonView.showError(msg); }

    /**
     * Handled exactly like onError.
     */
    @Override
    public void onException(String msg) { mCommonView.hideLoading(); mCommonView.showError(msg); }
}
