/*
 * Base for player detail tabs: a host passes identity through setPlayerInfo and, optionally, a
 * full PlayerInfoEntity through setPlayerInfoEx, and both are kept in protected fields for
 * subclasses. Errors show a retry that restores the view and then calls the onClickRefresh hook.
 */
package com.galrifen.qtfootball.ui.base;

import android.view.View;

import com.galrifen.qtfootball.bean.PlayerInfoEntity;
import com.galrifen.qtfootball.presenter.PerStatPresenter;

public abstract class PlayerBaseFragment extends BaseFragment {
    protected String mPlayerId;
    protected String mPlayerName;
    protected String mPlayerNameZh;
    protected String mPlayerIcon;

    protected PerStatPresenter mStatPresent = null;
    protected PlayerInfoEntity mPlayerInfo = null;

    /**
     * Only stores the values and reloads nothing, so call it before the subclass reads these
     * fields.
     */
    public void setPlayerInfo(String playerId, String playerName, String playerNameZh, String playerImage) {
        mPlayerId = playerId;
        mPlayerName = playerName;
        mPlayerNameZh = playerNameZh;
        mPlayerIcon = playerImage;
    }

    public void setPlayerInfoEx(PlayerInfoEntity playerInfo) {
        mPlayerInfo = playerInfo;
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

    public void onClickRefresh() {
    }
}
