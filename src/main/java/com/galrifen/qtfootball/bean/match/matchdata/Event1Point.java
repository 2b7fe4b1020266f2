/*
 * Read-only single position used by the in-match event lists; both values are floats.
 */
package com.galrifen.qtfootball.bean.match.matchdata;

/**
 * 一个事件在球场上的位置，x和y是0到100的百分比
 */
public class Event1Point {
    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
