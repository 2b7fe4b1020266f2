/*
 * Drives the comparison screen. loadCompareData clears any loading message, shows one unless the
 * load is a swipe refresh, and passes the comparison type and two ids to
 * CompareListInteractorImpl. That interactor reports back to this object as its
 * BaseMultiLoadedListener. Only refresh-tagged results reach the CommonView, and errors and
 * exceptions both hide loading and show the message.
 */
package com.galrifen.qtfootball.presenter.impl;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.CompareDataEntity;
import com.galrifen.qtfootball.bean.ResponseCompareEntity;
import com.galrifen.qtfootball.interactor.CompareListInteractor;
import com.galrifen.qtfootball.interactor.impl.CompareListInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.CompareListPresenter;
import com.galrifen.qtfootball.view.CommonView;

/**
 * 对比列表的presenter，处理下拉刷新
 */
public class CompareListPresenterImpl implements CompareListPresenter<CompareDataEntity>,
                                                    BaseMultiLoadedListener<ResponseCompareEntity<CompareDataEntity>> {

    private Context mContext = null;
    private CommonView<ResponseCompareEntity<CompareDataEntity>> mCompareListView = null;
    private CompareListInteractor mCommonListInteractor = null;

    public CompareListPresenterImpl(Context context, CommonView<ResponseCompareEntity<CompareDataEntity>> compareView) {
        mContext = context;
        mCompareListView = compareView;
        // Unlike the plain list interactors, this one also receives the context along with this
        // presenter as its callback.
        mCommonListInteractor = new CompareListInteractorImpl(mContext,this);

    }

    /**
     * Only EVENT_REFRESH_DATA is handled: a result tagged EVENT_LOAD_MORE_DATA hides loading and
     * is then discarded, so the comparison view is only ever replaced, never extended.
     */
    @Override
    public void onSuccess(int event_tag, ResponseCompareEntity<CompareDataEntity> data) {
        mCompareListView.hideLoading();
        if (event_tag == Constants.EVENT_REFRESH_DATA) { // 下拉刷新获取数据
            mCompareListView.refreshListData(data);
        }
    }

    @Override
    public void onError(String error) {
        mCompareListView.hideLoading();
        mCompareListView.showError(error);
    }

    @Override
    public void onException(String exception) {
        mCompareListView.hideLoading();
        mCompareListView.showError(exception);
    }

    /**
     * type, compareId1 and compareId2 are forwarded unchanged. isSwipeRefresh only decides whether
     * the loading message appears and is not sent to the interactor, so the event_tag the caller
     * passes decides how the result is handled.
     */
    @Override
    public void loadCompareData(String request_tag, int event_tag, int type, String compareId1, String compareId2, boolean isSwipeRefresh) {
        mCompareListView.hideLoading();
        if (!isSwipeRefresh) {
            mCompareListView.showLoading(mContext.getString(R.string.common_loading_message));
        }
        mCommonListInteractor.getCommonListData(request_tag, event_tag, type, compareId1, compareId2);

    }

    @Override
    public void loadCompareDataInMatch(String request_tag, int event_tag, int type, String compareId1, String compareId2, boolean isSwipeRefresh) {
        mCompareListView.hideLoading();
        if (!isSwipeRefresh) {
            mCompareListView.showLoading(mContext.getString(R.string.common_loading_message));
        }

    }

    @Override
    public void onItemClickListener(int position, CompareDataEntity entity) {

    }
}
