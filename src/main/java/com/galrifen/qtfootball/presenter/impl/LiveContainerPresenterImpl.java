/*
 * Fills the live container screen: initialized asks LiveContainerInteractorImpl for its category
 * list and hands that list straight to the view to build its pager pages.
 */
package com.galrifen.qtfootball.presenter.impl;

import android.content.Context;

import com.galrifen.qtfootball.interactor.CommonContainerInteractor;
import com.galrifen.qtfootball.interactor.impl.LiveContainerInteractorImpl;
import com.galrifen.qtfootball.presenter.Presenter;
import com.galrifen.qtfootball.view.CommonContainerView;

/**
 * 直播容器页面的presenter
 */
public class LiveContainerPresenterImpl implements Presenter {

    private Context mContext;
    private CommonContainerView mCommonContainerView;
    private CommonContainerInteractor mCommonContainerInteractor;

    public LiveContainerPresenterImpl(Context context, CommonContainerView commonContainerView) {
        mContext = context;
        mCommonContainerView = commonContainerView;
        mCommonContainerInteractor = new LiveContainerInteractorImpl();
    }

    /**
     * The category list is a return value rather than a callback, so the view's pages are set up
     * before this method returns.
     */
    @Override
    public void initialized() {
        mCommonContainerView.initializePagerViews(mCommonContainerInteractor.getCommonCategoryList(mContext));
    }
}
