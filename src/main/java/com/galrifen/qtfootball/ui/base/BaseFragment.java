package com.galrifen.qtfootball.ui.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.github.obsessive.library.base.BaseLazyFragment;
import com.galrifen.qtfootball.utils.Logger;

/**
 * Base of the app's fragments. Views declared with @Bind are bound before initViewsAndEvents
 * runs and unbound when the view is destroyed, which sets them back to null. Loading and error
 * views are laid over getLoadingTargetView.
 */
public abstract class BaseFragment extends BaseLazyFragment {

    protected Logger logger = Logger.getLogger(getClass());

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
