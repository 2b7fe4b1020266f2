package com.galrifen.qtfootball.data;

/**
 * 球员在主客队的赛事位置信息
 * @packageName:com.galrifen.qtfootball.data
 */
public class PlayerPos {
    //球员ID
    public String id;
    //球员姓名
    public String strName;
    //球员号码
    public String strNum;
    //X
    public int pointX;
    //Y
    public int pointY;
}
