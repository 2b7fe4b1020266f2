package com.galrifen.qtfootball.ui.base;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.utils.ScreenShotUtils;
import com.galrifen.qtfootball.utils.UmengShare;

/**
 * Base of the app's activities. Views declared with @Bind are bound as soon as the content view
 * is set, so they are ready in initViewsAndEvents, and unbound in onDestroy. Loading and error
 * views are laid over getLoadingTargetView.
 */
public abstract class BaseActivity extends BaseAppCompatActivity {

    /**
     * Each activity finds its own toolbar in initViewsAndEvents and sets it as the action bar.
     */
    protected Toolbar mToolbar;

    /**
     * When true the status bar is translucent on KitKat and later.
     */
    protected abstract boolean isApplyKitKatTranslucency();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (isApplyKitKatTranslucency() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Layout shown while loading instead of the standard spinner; 0 keeps the standard one.
     */
    protected int getLoadingCustomLayout() {
        return 0;
    }

    /**
     * Takes away the loading or error view and shows the target view again.
     */
    protected void restore() {
        getVaryViewHelperController().restore();
    }

    /**
     * Saves a screenshot of this screen and opens the share panel with it (the launcher icon when
     * no screenshot could be saved); the chosen platform's result is told in a toast.
     */
    public void shareImage() {
        StringBuffer capturePath = new StringBuffer();
        boolean saved = ScreenShotUtils.GetScreenShot(this, capturePath);
        String appName = getString(R.string.app_name);
        UmengShare.getInstance(this).showUI(appName, appName, null, null, saved ? capturePath.toString() : null);
    }

    /**
     * The platform's app answers a share through here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UmengShare.getInstance(this).onActivityResult(requestCode, resultCode, data);
    }

    public void showLoading(String msg) {
        getVaryViewHelperController().showLoading(msg, getLoadingCustomLayout());
    }

    public void hideLoading() {
        restore();
    }

    /**
     * Shows the message over the target view; a tap takes it away again, so the content can be
     * refreshed.
     */
    public void showError(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restore();
            }
        });
    }
}
