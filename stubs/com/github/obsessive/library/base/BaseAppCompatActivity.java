// Stand-in for com.github.obsessive.library.base.BaseAppCompatActivity (obsessive library, not
// served by any registry): the base of the app's activities.
package com.github.obsessive.library.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.loading.VaryViewHelperController;
import com.github.obsessive.library.netstatus.NetUtils;

import de.greenrobot.event.EventBus;

/**
 * onCreate hands the intent's extras (when there are any) to getBundleExtras, sets the content
 * view from getContentViewLayoutID, then calls initViewsAndEvents. Loading and error views are laid
 * over getLoadingTargetView.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * The animation of opening and closing the activity. The library brings no animations: LEFT
     * slides with the framework's slide animations, the other modes fade.
     */
    public enum TransitionMode {
        LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
    }

    /** Simple name of the last created activity class. */
    protected static String TAG_LOG = null;

    protected Context mContext = null;

    private VaryViewHelperController mVaryViewHelperController = null;

    private BroadcastReceiver mNetChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetUtils.isNetworkConnected(context)) {
                onNetworkConnected(NetUtils.getAPNType(context));
            } else {
                onNetworkDisConnected();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (toggleOverridePendingTransition()) {
            overrideTransition();
        }
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            getBundleExtras(extras);
        }
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        mContext = this;
        TAG_LOG = getClass().getSimpleName();
        BaseAppManager.getInstance().addActivity(this);

        if (isApplyStatusBarTranslucency()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
        }
        registerReceiver(mNetChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        initViewsAndEvents();
    }

    @Override
    public void finish() {
        super.finish();
        if (toggleOverridePendingTransition()) {
            overrideTransition();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mNetChangeReceiver);
        BaseAppManager.getInstance().removeActivity(this);
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void overrideTransition() {
        TransitionMode mode = getOverridePendingTransitionMode();
        if (mode == TransitionMode.LEFT) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else if (mode != null) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /** Receives the EventBus events while isBindEventBusHere is true. */
    public void onEventMainThread(EventCenter eventCenter) {
        if (null != eventCenter) {
            onEventComming(eventCenter);
        }
    }

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract int getContentViewLayoutID();

    protected abstract void onEventComming(EventCenter eventCenter);

    /** The view the loading and error views are laid over; may be null. */
    protected abstract View getLoadingTargetView();

    protected abstract void initViewsAndEvents();

    protected abstract void onNetworkConnected(NetUtils.NetType type);

    protected abstract void onNetworkDisConnected();

    protected abstract boolean isBindEventBusHere();

    protected abstract boolean toggleOverridePendingTransition();

    protected abstract TransitionMode getOverridePendingTransitionMode();

    /** When true the status bar is translucent. */
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The controller of the loading and error views over getLoadingTargetView, made the first time
     * that view exists.
     */
    protected VaryViewHelperController getVaryViewHelperController() {
        if (mVaryViewHelperController == null) {
            View target = getLoadingTargetView();
            if (target == null) {
                return new VaryViewHelperController(null);
            }
            mVaryViewHelperController = new VaryViewHelperController(target);
        }
        return mVaryViewHelperController;
    }

    /** true: a loading view with the message; false: the target view again. */
    protected void toggleShowLoading(boolean toggle, String msg) {
        if (toggle) {
            getVaryViewHelperController().showLoading(msg);
        } else {
            getVaryViewHelperController().restore();
        }
    }

    /** true: an error view with the message, a tap calls onClickListener; false: the target view again. */
    protected void toggleShowError(boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (toggle) {
            getVaryViewHelperController().showError(msg, onClickListener);
        } else {
            getVaryViewHelperController().restore();
        }
    }

    /** true: a network error view, a tap calls onClickListener; false: the target view again. */
    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        if (toggle) {
            getVaryViewHelperController().showNetworkError(onClickListener);
        } else {
            getVaryViewHelperController().restore();
        }
    }
}
