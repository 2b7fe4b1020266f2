/*
 * Drives the attention list screen. loadListData clears any loading message, shows one unless the
 * load is a swipe refresh, and asks AttentionListInteractorImpl for data. The interactor reports
 * back to this object as its BaseMultiLoadedListener, and results reach the QtListView according
 * to their event tag. Errors and exceptions both hide loading and show the message text.
 */
package com.galrifen.qtfootball.presenter.impl;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.AttentionEntity;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.interactor.impl.AttentionListInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.ListPresenter;
import com.galrifen.qtfootball.view.QtListView;

/**
 * 关注列表的presenter，处理下拉刷新/加载更多
 */
public class AttentionListPresenterImpl implements ListPresenter<AttentionEntity>,
                                                    BaseMultiLoadedListener<ResponseListEntity<AttentionEntity>> {

    private Context mContext = null;
    private QtListView<AttentionEntity> mAttentionListView = null;
    private CommonListInteractor mCommonListInteractor = null;

    public AttentionListPresenterImpl(Context context, QtListView<AttentionEntity> attentionView) {
        mContext = context;
        mAttentionListView = attentionView;
        // this is handed to the interactor as its callback, which is how onSuccess, onError and
        // onException get called.
        mCommonListInteractor = new AttentionListInteractorImpl(this);
    }

    /**
     * A tag other than EVENT_REFRESH_DATA or EVENT_LOAD_MORE_DATA only hides loading, and its data
     * is dropped.
     */
    @Override
    public void onSuccess(int event_tag, ResponseListEntity<AttentionEntity> data) {
        mAttentionListView.hideLoading();
        if (event_tag == Constants.EVENT_REFRESH_DATA) { // 下拉刷新获取数据
            mAttentionListView.refreshListData(data);
        } else if (event_tag == Constants.EVENT_LOAD_MORE_DATA) { // 上拉加载更多获取数据
            mAttentionListView.addMoreListData(data);
        }
    }

    @Override
    public void onError(String error) {
        mAttentionListView.hideLoading();
        mAttentionListView.showError(error);
    }

    @Override
    public void onException(String exception) {
        mAttentionListView.hideLoading();
        mAttentionListView.showError(exception);
    }

    @Override
    public void loadListData(String request_tag, int event_tag, String category_id, boolean isSwipeRefresh) {
        // category_id is ignored: the interactor always gets null and offset 0, so refresh and
        // load-more calls request the same data and differ only by event_tag.
        mAttentionListView.hideLoading();
        if (!isSwipeRefresh) {
            mAttentionListView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        mCommonListInteractor.getCommonListData(request_tag, event_tag, null ,0);
    }

    @Override
    public void onItemClickListener(int position, AttentionEntity entity) {
        mAttentionListView.navigateToNewsDetail(position, entity);
    }
}
