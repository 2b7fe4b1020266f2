// Stand-in for the lazy fragment base of the obsessive library (com.github.obsessive.library, not
// served by any registry): the base of the app's BaseFragment.
package com.github.obsessive.library.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.loading.VaryViewHelperController;

import de.greenrobot.event.EventBus;

/**
 * Inflates getContentViewLayoutID and calls initViewsAndEvents. Then onFirstUserVisible is called
 * the first time the fragment's view is made while the fragment is visible to the user
 * (getUserVisibleHint), and onUserVisible/onUserInvisible each time that hint changes after that.
 * Loading and error views are laid over getLoadingTargetView.
 */
public abstract class BaseLazyFragment extends Fragment {

    /** Simple name of the last created fragment class. */
    protected static String TAG_LOG = null;

    /** The host activity. */
    protected Context mContext = null;

    private VaryViewHelperController mVaryViewHelperController = null;
    private boolean mViewReady = false;
    private boolean mFirstVisibleDone = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG_LOG = getClass().getSimpleName();
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getContentViewLayoutID() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // The content sits in a plain frame, so the loading and error views can take the place of
        // any view of it, its root too.
        FrameLayout frame = new FrameLayout(inflater.getContext());
        inflater.inflate(getContentViewLayoutID(), frame, true);
        return frame;
    }

    // Subclasses that bind views override this and bind before calling super.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewsAndEvents();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewReady = true;
        if (getUserVisibleHint() && !mFirstVisibleDone) {
            mFirstVisibleDone = true;
            onFirstUserVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (!mViewReady) {
            return;
        }
        if (isVisibleToUser && !mFirstVisibleDone) {
            mFirstVisibleDone = true;
            onFirstUserVisible();
        } else if (changed) {
            if (isVisibleToUser) {
                onUserVisible();
            } else {
                onUserInvisible();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewReady = false;
        mVaryViewHelperController = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** Receives the EventBus events while isBindEventBusHere is true. */
    public void onEventMainThread(EventCenter eventCenter) {
        if (null != eventCenter) {
            onEventComming(eventCenter);
        }
    }

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();

    /** The view the loading and error views are laid over; may be null. */
    protected abstract View getLoadingTargetView();

    protected abstract void initViewsAndEvents();

    protected abstract int getContentViewLayoutID();

    protected abstract void onEventComming(EventCenter eventCenter);

    protected abstract boolean isBindEventBusHere();

    protected FragmentManager getSupportFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(mContext, clazz));
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    // The fragment starts the activity, so the result comes to its onActivityResult.
    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(mContext, clazz), requestCode);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The controller of the loading and error views over getLoadingTargetView, made the first time
     * that view exists; a new view gets a new controller.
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
