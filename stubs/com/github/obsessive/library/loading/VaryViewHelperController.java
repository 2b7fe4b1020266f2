// Stand-in for the loading/error views of the obsessive library (com.github.obsessive.library, not
// served by any registry), used by BaseAppCompatActivity and BaseLazyFragment. The library brings no
// resources, so the views are made in code.
package com.github.obsessive.library.loading;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a loading, error or network error view in the place of a target view: the shown view
 * takes the target's place in its parent, with the target's layout params, until restore puts the
 * target back. With a null target, or one not yet in a parent, nothing is shown.
 */
public class VaryViewHelperController {

    private static final String ERROR_MESSAGE = "加载失败，点击重试";
    private static final String NETWORK_ERROR_MESSAGE = "网络不可用，点击重试";

    private View mTargetView;
    /** The view now in the target's place, null while the target itself shows. */
    private View mShownView = null;

    public VaryViewHelperController(View targetView) {
        mTargetView = targetView;
    }

    public void showLoading(String msg) {
        showLoading(msg, 0);
    }

    /**
     * @param customLayoutId a layout shown instead of the standard spinner and message, or 0
     */
    public void showLoading(String msg, int customLayoutId) {
        if (mTargetView == null) {
            return;
        }
        Context context = mTargetView.getContext();
        View view;
        if (customLayoutId != 0) {
            view = LayoutInflater.from(context).inflate(customLayoutId, null);
        } else {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.addView(new ProgressBar(context));
            if (!TextUtils.isEmpty(msg)) {
                TextView text = new TextView(context);
                text.setText(msg);
                layout.addView(text);
            }
            view = layout;
        }
        show(view);
    }

    /**
     * Shows the message (a standard one when it is empty); a tap calls the listener.
     */
    public void showError(String msg, View.OnClickListener onClickListener) {
        showMessage(TextUtils.isEmpty(msg) ? ERROR_MESSAGE : msg, onClickListener);
    }

    public void showNetworkError(View.OnClickListener onClickListener) {
        showMessage(NETWORK_ERROR_MESSAGE, onClickListener);
    }

    /**
     * Puts the target view back.
     */
    public void restore() {
        if (mTargetView != null) {
            show(mTargetView);
        }
    }

    private void showMessage(String msg, View.OnClickListener onClickListener) {
        if (mTargetView == null) {
            return;
        }
        TextView text = new TextView(mTargetView.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(msg);
        text.setOnClickListener(onClickListener);
        show(text);
    }

    private void show(View view) {
        View current = mShownView != null ? mShownView : mTargetView;
        ViewGroup parent = (ViewGroup) current.getParent();
        if (view == current || parent == null) {
            return;
        }
        int index = parent.indexOfChild(current);
        parent.removeViewAt(index);
        parent.addView(view, index, mTargetView.getLayoutParams());
        mShownView = view == mTargetView ? null : view;
    }
}
