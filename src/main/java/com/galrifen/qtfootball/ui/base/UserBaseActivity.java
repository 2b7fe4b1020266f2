package com.galrifen.qtfootball.ui.base;

import android.app.ProgressDialog;

import com.galrifen.qtfootball.presenter.UserPresenter;

/**
 * Base of the sign-in and registration screens: a progress dialog for their requests and the
 * shared user presenter, which each screen takes and attaches itself to.
 */
public abstract class UserBaseActivity extends BaseActivity {

    /**
     * Made in initViewsAndEvents; null in a screen that does not call super.initViewsAndEvents.
     */
    protected ProgressDialog mShowDialog;

    protected UserPresenter mUserPresenter;

    @Override
    protected void initViewsAndEvents() {
        mShowDialog = new ProgressDialog(this);
    }
}
