/*
 * Read-only start-to-end segment used by the assist, cross and shot entities. It has no setters,
 * so values come only from parsing.
 */
package com.galrifen.qtfootball.bean.match.matchdata;

/**
 * 一个事件在球场上的起点(sx, sy)和终点(ex, ey)，都是0到100的百分比
 */
public class Event2Point {
    private float sx;
    private float sy;
    private float ex;
    private float ey;

    public float getSx() {
        return sx;
    }

    public float getSy() {
        return sy;
    }

    public float getEx() {
        return ex;
    }

    public float getEy() {
        return ey;
    }
}
