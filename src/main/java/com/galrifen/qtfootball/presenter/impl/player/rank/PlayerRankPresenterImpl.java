/*
 * Presenter for a paged player ranking shown in a keyed list view. loadRankData calls
 * loadRankDataByPage with page 0, and both may show a loading message before asking a
 * PlayerRankInteractorImpl for the given rank type and page. The interactor is created with this
 * presenter as its listener. onSuccess sends a result to refresh or append according to its event
 * tag, while onError and onException hide the loading message and show the text. Item clicks hand
 * the key, position and entity to the view.
 */
package com.galrifen.qtfootball.presenter.impl.player.rank;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.player.PlayerRankCommonEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.player.rank.PlayerRankInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.HashRankListPresenter;
import com.galrifen.qtfootball.view.QtHashListView;

public class PlayerRankPresenterImpl implements HashRankListPresenter<PlayerRankCommonEntity>, BaseMultiLoadedListener<ResponseHashListEntity<PlayerRankCommonEntity>> {
    private Context mContext = null;
    private QtHashListView<PlayerRankCommonEntity> mHashListView = null;
    /**
     * Takes the rank type as a String key plus a page number.
     */
    private CommonListInteractor mCommonListInteractor = null;

    public PlayerRankPresenterImpl(Context context, QtHashListView<PlayerRankCommonEntity> rankListView) {
        // Passing this as the listener links the interactor's replies to onSuccess, onError and
        // onException.
        mContext = context; mHashListView = rankListView; mCommonListInteractor = new PlayerRankInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, ResponseHashListEntity<PlayerRankCommonEntity> data) {
        mHashListView.hideLoading();
        // Tag EVENT_REFRESH_DATA goes to refreshListData and tag EVENT_LOAD_MORE_DATA goes to
        // addMoreListData, so a page request must carry the matching tag. Any other tag only clears
        // the loading message.
        if(event_tag == Constants.EVENT_REFRESH_DATA) {
            mHashListView.refreshListData(data);
        } else if(event_tag == Constants.EVENT_LOAD_MORE_DATA) {
            mHashListView.addMoreListData(data);
        }
    }

    @Override
    public void onError(String msg) { mHashListView.hideLoading(); mHashListView.showError(msg); }

    @Override
    public void onException(String msg) { mHashListView.hideLoading(); mHashListView.showError(msg); }

    @Override
    public void loadRankDataByPage(String requestTag, int event_tag, int rankType, int page, boolean isSwipeRefresh) {
        // Hides any message left from an earlier page request. When isSwipeRefresh is true, no new
        // message is shown.
        mHashListView.hideLoading();
        if (! isSwipeRefresh) {
            mHashListView.showLoading(mContext.getString(R.string.common_loading_message));   // 加载提示
        }
        // "" + rankType turns the int into its decimal text, so a rankType of 3 is sent as the key
        // "3".
        mCommonListInteractor.getCommonListData(requestTag, event_tag, "" + rankType, page);
    }

    @Override
    public void loadRankData(String requestTag, int event_tag, int rankType, boolean isSwipeRefresh) {
        // Page 0 is the first page here. The event tag still comes from the caller, so a first
        // load should pass EVENT_REFRESH_DATA to replace the list instead of appending to it.
        loadRankDataByPage(requestTag, event_tag, rankType, 0, isSwipeRefresh);
    }

    @Override
    public void onItemClickListener(String key, int position, PlayerRankCommonEntity entity) {
        // Forwards key, position and entity unchanged; the presenter keeps no selection state.
        mHashListView.navigateToNewsDetail(key, position, entity);
    }
}
