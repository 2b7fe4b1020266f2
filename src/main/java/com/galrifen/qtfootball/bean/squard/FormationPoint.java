package com.galrifen.qtfootball.bean.squard;

/**
 * One player slot of a formation, in percent of the pitch (0..100), as formation.json holds it.
 */
public class FormationPoint {
    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
