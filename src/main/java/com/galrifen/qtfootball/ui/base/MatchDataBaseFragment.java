/*
 * Base for match data tabs: when views are set up it takes the match from the CurrentMatchData
 * singleton and uses a transparent loading layout. On error it shows a retry that calls restore
 * and then the subclass's onClickRefresh hook.
 */
package com.galrifen.qtfootball.ui.base;

import android.view.View;

import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.MatchEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.MatchDataPresenter;

public abstract class MatchDataBaseFragment extends BaseFragment {

    protected MatchEntity mMatchEntity;

    protected MatchDataPresenter mMatchDataPresent = null;

    @Override
    protected void initViewsAndEvents() {
        // Subclasses that override initViewsAndEvents must call super, or this method never sets
        // mMatchEntity.
        mMatchEntity = CurrentMatchData.getInstance().getMatchEntity();
    }

    /**
     * 指定加载动画的布局文件，透明背景
     */
    @Override
    protected int getLoadingCustomLayout() {
        return R.layout.loading_transparent;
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

    public boolean onBack() {
        return false;
    }

    public void onClickRefresh() {
    }

    public void recovery() {
        restore();
    }
}
