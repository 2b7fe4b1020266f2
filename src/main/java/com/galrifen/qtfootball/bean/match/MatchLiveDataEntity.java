/*
 * Groups two lists that Gson reads from the compare and player keys, one of CompareDataEntity and
 * one of PlayerDataInfoEntity; each getter returns the very list stored, which stays null if its
 * key is missing.
 */
package com.galrifen.qtfootball.bean.match;

import com.google.gson.annotations.SerializedName;
import com.galrifen.qtfootball.bean.CompareDataEntity;
import com.galrifen.qtfootball.bean.player.PlayerDataInfoEntity;

import java.util.List;

public class MatchLiveDataEntity {
    @SerializedName(value = "compare")
    private List<CompareDataEntity> compare;
    @SerializedName(value = "player")
    private List<PlayerDataInfoEntity> player;

    public List<CompareDataEntity> getCompare() {
        return compare;
    }

    public void setCompare(List<CompareDataEntity> compare) {
        this.compare = compare;
    }

    public List<PlayerDataInfoEntity> getPlayer() {
        return player;
    }

    public void setPlayer(List<PlayerDataInfoEntity> player) {
        this.player = player;
    }
}
