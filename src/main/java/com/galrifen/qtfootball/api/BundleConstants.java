/*
 * Defines the string keys used to put values into a Bundle and read them back when one activity
 * starts another. Keys are grouped by feature: match, league/team, player, attention and the
 * compare screen. Sender and receiver must use the same constant.
 */
package com.galrifen.qtfootball.api;

/**
 * BundleKey常量类。定义BundleKey信息的常量
 * <ul>
 *  <li>为界面间传输数据核心代码类</li>
 *  <li>在Activity进行跳转时用作数据传输</li>
 *  <li>使用Bundle来实现Activity数据传输，将数据保存到Bundle中，然后再将Bundle放入Intent来传递</li>
 * </ul>
 */
public class BundleConstants {

    public final static String LEAGUES_TURN = "Leagues_Turn";

    /** 比赛bundle */
    public static final class Match {
        public static final String MATCH_INOF = "MatchInfo";
    }
    /** 球队bundle */
    public static final class Leagues {
        public static final String RANK_TYPE = "RankType";
        public static final String TEAM_INOF = "TeamInfo";
    }
    /** 球员bundle */
    public static final class Player{
        /**
         * Has the same text "RankType" as Leagues.RANK_TYPE. Both constants address one Bundle
         * key, so a bundle cannot carry separate league and player rank types.
         */
        public static final String RANK_TYPE = "RankType";
        public static final String PLAYER_INOF = "PlayerInfo";
    }

    /** 关注bundle */
    public static final class Attention{
        public static final String ATTENTION_TYPE = "AttentionType";
    }

    /**
     * 比较模块
     * <ul>
     *  <li>比较对象类型：球队、球员、守门员</li>
     *  <li>具体球队，球员名</li>
     *  <li>比较的名字显示在左边还是右边</li>
     *  <li>是否显示Logo</li>
     * </ul>
     */
    public static final class Compare {
        //比较类型
        public static final String COMPARE_TYPE = "CompareType";
        //球队/球员/守门员
        public static final String TP_NAME = "TeamOrPlayerName";
        //比较对象Id
        public static final String COMPARE_ID = "CompareId";
        //显示在左边还是右边
        public static final String COMPARE_LEFT_RIGHT = "CompareLeftRight";
        //是否显示徽标
         public static final String SHOW_LOGO = "Logo";

    }

}
