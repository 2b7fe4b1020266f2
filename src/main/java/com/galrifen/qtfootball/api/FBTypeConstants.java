package com.galrifen.qtfootball.api;

/**
 * 类型常量类。放置各种常量值
 */
public class FBTypeConstants {

    /************************************************************************************
     * 足球类型
     *
     ************************************************************************************/
    /** 球队小类 */
    public static final int FB_TEAM = 1;
    /** 球员小类 */
    public static final int FB_PLAYER = 2;
    /** 综合小类 */
    public static final int FB_INTEGRAL = 1;
    /** 占有率 */
    public static final int FB_POSSESSION = 2;
    /** 进球 */
    public static final int FB_GOAL = 3;
    /** 助攻 */
    public static final int FB_ASSIST = 4;
    /** 失球 */
    public static final int FB_CONCEDED = 5;
    /** 射门 */
    public static final int FB_SHOT = 6;
    /** 传球 */
    public static final int FB_PASS = 7;
    /** 长传 */
    public static final int FB_CROSS = 8;
    /** 过人 */
    public static final int FB_DRIBBLE = 9;
    /** 解围 */
    public static final int FB_CLEARANCE = 10;
    /** 头球 */
    public static final int FB_HEADER = 11;
    /** 铲断 */
    public static final int FB_TACKLE_INTERCEPTION = 12;
    /** 扑救 */
    public static final int FB_SAVE = 13;
    /** 犯规 */
    public static final int FB_FOUL = 14;
    /** 卡牌 */
    public static final int FB_CARD = 15;
    /** 零封 */
    public static final int FB_SHUTOUT = 16;
    /** 认领 */
    public static final int FB_CLAIM = 17;
    /** 面对点球 */
    public static final int FB_FACEPENALTY = 18;
    /** 平均传球距离 */
    public static final int FB_AVE_PASS_LENGTH= 19;
    /** 界外球 */
    public static final int FB_THROW = 20;
    /** 拦截 */
    public static final int FB_INTERCEPTION = 22;
    /** 抢断 */
    public static final int FB_TACKLE = 23;
    /** 红牌 */
    public static final int FB_RED_CARD = 25;
    /** 危险进攻 */
    public static final int FB_DANGOUR_ATTACK = 31;
    /** 射正 */
    public static final int FB_SHOT_INNER = 32;
    /** 传球成功率 */
    public static final int FB_PASS_SUCCESSRATE = 33;
    /** 角球 */
    public static final int FB_CORNER = 34;
    /** 换人 */
    public static final int FB_SUBSTITUTION = 35;
    /** 2黄变1红 */
    public static final int FB_2Y_CARD = 36;
    /** 头球成功率 */
    public static final int FB_HEADER_SUCESSRATE = 40;
    /** 点球 */
    public static final int FB_PENALTYGOAL = 41;
    /** 乌龙球 */
    public static final int FB_OWNGOAL = 54;
    /** 守门员传球 */
    public static final int FB_GK_PASS = 77;

    /** 守门员 */
    public static final int FB_GOALKEEPER = 3;
}
