/*
 * Base for team detail tabs: setTeamInfo stores the team identity in protected fields, and
 * showError offers a retry that restores the view and calls onClickRefresh. onBack and recovery
 * are hooks for hosts that intercept back presses and restore the view.
 */
package com.galrifen.qtfootball.ui.base;

import android.view.View;

import com.galrifen.qtfootball.presenter.PerStatPresenter;

public abstract class TeamBaseFragment extends BaseFragment {
    protected String mTeamId;
    protected String mTeamName;
    protected String mTeamNameZh;
    protected String mTeamIcon;

    protected PerStatPresenter mStatPresent = null;

    public void setTeamInfo(String teamId, String teamName, String teamNameZh, String teamImage) {
        mTeamId = teamId;
        mTeamName = teamName;
        mTeamNameZh = teamNameZh;
        mTeamIcon = teamImage;
    }

    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restore();
                onClickRefresh();
            }
        });
    }

    /**
     * 是否拦截Activity的返回键回退事件
     */
    public boolean onBack() {
        // Default false, so the back press is not intercepted here.
        return false;
    }

    public void onClickRefresh() {
    }

    public void recovery() {
        restore();
    }

}
