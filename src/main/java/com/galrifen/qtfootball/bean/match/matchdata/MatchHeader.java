/*
 * Splits Event1Point items into two separate lists, fail and success. Each is set on its own, so
 * either may remain null while the other is filled.
 */
package com.galrifen.qtfootball.bean.match.matchdata;

import java.util.List;

public class MatchHeader {

    private List<Event1Point> fail;
    private List<Event1Point> success;

    public List<Event1Point> getFail() {
        return fail;
    }

    public void setFail(List<Event1Point> fail) {
        this.fail = fail;
    }

    public List<Event1Point> getSuccess() {
        return success;
    }

    public void setSuccess(List<Event1Point> success) {
        this.success = success;
    }
}
