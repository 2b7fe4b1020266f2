/*
 * Splits MatchResult entries into a home list and an away list, read by Gson from the home and
 * away keys; Gson sets the fields directly, so the setter names play no part in parsing.
 */
package com.galrifen.qtfootball.bean.match;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchProspectiveResult {

    @SerializedName("home")
    private List<MatchResult> homeResult;
    @SerializedName("away")
    private List<MatchResult> awayResult;

    public List<MatchResult> getHomeResult() {
        return homeResult;
    }

    public void setHomeResult(List<MatchResult> homeResult) {
        this.homeResult = homeResult;
    }

    public List<MatchResult> getAwayResult() {
        return awayResult;
    }

    public void setAwayRsult(List<MatchResult> awayResult) {
        this.awayResult = awayResult;
    }
}
