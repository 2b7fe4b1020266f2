/*
 * Opens the player-in-match statistics screen when the bound view is clicked, copying one
 * FormationPlayerInfo's identifiers, image and name into the intent extras.
 */
package com.galrifen.qtfootball.listener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galrifen.qtfootball.bean.player.FormationPlayerInfo;
import com.galrifen.qtfootball.ui.activity.player.PlayerStatInMatchActivity;

public final class PlayerOnClickListener implements View.OnClickListener{

    private Context mContext;
    private final FormationPlayerInfo mPlayerInfo;
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext,
                PlayerStatInMatchActivity.class);
        Bundle bundle = new Bundle();
        // playerId becomes a string by concatenation with an empty prefix, while competitionId and
        // teamId are stored as longs, so the receiving screen must read each key with the matching
        // getter.
        bundle.putString("playerId", "" + mPlayerInfo.playerId);
        bundle.putString("playerImage", mPlayerInfo.playerImage);
        bundle.putLong("competitionId",mPlayerInfo.competitionId);
        bundle.putLong("teamId",mPlayerInfo.teamId);
        bundle.putString("playerName",mPlayerInfo.namezh);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
    public PlayerOnClickListener( Context context, FormationPlayerInfo playerInfo) {
        mContext = context;
        mPlayerInfo = playerInfo;
    }
}
