/*
 * Fills the match container screen: initialized asks MatchContainerInteractorImpl for its category
 * list and gives it directly to the view to build its pager pages.
 */
package com.galrifen.qtfootball.presenter.impl;

import android.content.Context;

import com.galrifen.qtfootball.interactor.CommonContainerInteractor;
import com.galrifen.qtfootball.interactor.impl.MatchContainerInteractorImpl;
import com.galrifen.qtfootball.presenter.Presenter;
import com.galrifen.qtfootball.view.CommonContainerView;

/**
 * 比赛容器页面的presenter
 */
public class MatchContainerPresenterImpl implements Presenter {

    private Context mContext;
    private CommonContainerView mCommonContainerView;
    private CommonContainerInteractor mCommonContainerInteractor;

    public MatchContainerPresenterImpl(Context context, CommonContainerView commonContainerView) {
        mContext = context;
        mCommonContainerView = commonContainerView;
        mCommonContainerInteractor = new MatchContainerInteractorImpl();
    }

    /**
     * The list comes back as a return value, with no callback, so the view's pages are initialized
     * before this method returns.
     */
    @Override
    public void initialized() {
        mCommonContainerView.initializePagerViews(mCommonContainerInteractor.getCommonCategoryList(mContext));
    }
}
