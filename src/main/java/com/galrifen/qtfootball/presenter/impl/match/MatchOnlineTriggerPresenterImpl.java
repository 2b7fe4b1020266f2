/*
 * Loads a paged list of match trigger events for a QtListView and routes each page to the view.
 * loadEventData forwards the caller's team_id and start_time to a
 * MatchOnlineTriggerInteractorImpl. The results return through this presenter, which hides the
 * indicator and then either replaces the list, appends to it, or shows an error, depending on the
 * tag.
 */
package com.galrifen.qtfootball.presenter.impl.match;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.bean.match.MatchTriggerEventEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.match.MatchOnlineTriggerInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.EventListPresenter;
import com.galrifen.qtfootball.view.QtListView;

/**
 * 赛事互动辅助相关-(全文直播信息)
 *
 *
 */

public class MatchOnlineTriggerPresenterImpl implements EventListPresenter<MatchTriggerEventEntity>, BaseMultiLoadedListener<ResponseListEntity<MatchTriggerEventEntity>> {
    /**
     * Used only to resolve the loading message string.
     */
    private Context mContext = null;

    private QtListView<MatchTriggerEventEntity> mMatchEventView = null;

    private CommonListInteractor mCommonListInteractor = null;

    public MatchOnlineTriggerPresenterImpl (Context context, QtListView<MatchTriggerEventEntity> teamMatchDataListView) {
        mContext = context;
        this.mMatchEventView = teamMatchDataListView;
        // This presenter is registered as the interactor's listener, so every result or failure
        // comes back through the callbacks below.
        mCommonListInteractor = new MatchOnlineTriggerInteractorImpl(this);
    }

    @Override
    public void onSuccess(int event_tag, ResponseListEntity<MatchTriggerEventEntity> data) {
        mMatchEventView.hideLoading();
        // Tag EVENT_REFRESH_DATA replaces the list and tag EVENT_LOAD_MORE_DATA appends a further
        // page to it. Data under any other tag is dropped once the indicator is hidden.
        if (event_tag == Constants.EVENT_REFRESH_DATA)
            mMatchEventView.refreshListData(data);
        else if (event_tag == Constants.EVENT_LOAD_MORE_DATA) {
            mMatchEventView.addMoreListData(data);
        }
    }

    @Override
    public void onError(String msg) {
        // Errors and exceptions share one path: the indicator is hidden and the message is shown.
        mMatchEventView.hideLoading();
        mMatchEventView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mMatchEventView.hideLoading();
        mMatchEventView.showError(msg);
    }

    @Override
    public void loadEventData(String requestTag, int event_tag, String team_id, int start_time, boolean isSwipeRefresh) {
        // Clears any indicator before deciding whether to show a new one; a swipe refresh does not
        // show one.
        mMatchEventView.hideLoading();
        if (!isSwipeRefresh) {
            mMatchEventView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        // start_time is forwarded as the interactor's fourth argument instead of the fixed 0 that
        // the other presenters in this package send, so the caller decides its value for each
        // request.
        mCommonListInteractor.getCommonListData(requestTag, event_tag, team_id, start_time);
    }

    /**
     * Item clicks are accepted but have no effect here.
     */
    @Override
    public void onItemClickListener(int position, MatchTriggerEventEntity itemData) {

    }
}
