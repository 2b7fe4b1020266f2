/*
 * Presenter for a paged team ranking shown in a keyed list view. loadRankData is
 * loadRankDataByPage with page 0; both may show a loading message, then ask a
 * TeamRankInteractorImpl for the ranking of the given type and page. The interactor is created
 * with this presenter as its listener. onSuccess sends a result to refresh or append according to
 * its event tag, and the two failure callbacks hide the loading message and show the text. Item
 * clicks go to the view with their key.
 */
package com.galrifen.qtfootball.presenter.impl.team;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.team.TeamRankCommonEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.team.TeamRankInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.HashRankListPresenter;
import com.galrifen.qtfootball.view.QtHashListView;

public class TeamRankPresenterImpl implements HashRankListPresenter<TeamRankCommonEntity>, BaseMultiLoadedListener<ResponseHashListEntity<TeamRankCommonEntity>> {
    private Context mContext = null;
    private QtHashListView<TeamRankCommonEntity> mHashListView = null;
    /**
     * Receives the rank type as a String key along with a page number.
     */
    private CommonListInteractor mCommonListInteractor = null;

    public TeamRankPresenterImpl(Context context, QtHashListView<TeamRankCommonEntity> rankListView) {
        // Passing this as the listener connects the interactor's results to the callbacks below.
        mContext = context; mHashListView = rankListView; mCommonListInteractor = new TeamRankInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, ResponseHashListEntity<TeamRankCommonEntity> data) {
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
        // Clears a message left from a previous page load. A swipe refresh adds no new one.
        mHashListView.hideLoading();
        if (! isSwipeRefresh) {
            mHashListView.showLoading(mContext.getString(R.string.common_loading_message));   // 加载提示
        }
        // String concatenation gives the decimal form, so a rankType of 12 becomes the key "12".
        mCommonListInteractor.getCommonListData(requestTag, event_tag, "" + rankType, page);
    }

    @Override
    public void loadRankData(String requestTag, int event_tag, int rankType, boolean isSwipeRefresh) {
        // Fixes the page at 0. The caller still picks the tag, and EVENT_REFRESH_DATA makes the
        // result replace the list.
        loadRankDataByPage(requestTag, event_tag, rankType, 0, isSwipeRefresh);
    }

    @Override
    public void onItemClickListener(String key, int position, TeamRankCommonEntity entity) {
        // Passes key, position and entity through; nothing is stored here.
        mHashListView.navigateToNewsDetail(key, position, entity);
    }
}
