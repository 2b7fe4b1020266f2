/*
 * Names the Paper storage books and the keys inside them, for the user, team, compare-screen
 * defaults and followed players and teams. CompareType also gives integer codes for the kind of
 * object being compared.
 */
package com.galrifen.qtfootball.api;

/**
 * 常量值类
 */
public class PaperConstants {

    //==paper book==========================================================

    /** paper book  user 相关内容 */
    public static final class User {
        public static final String USER_BASE = "UserBase";
        public static final String USER_INFO = "UserInfo";
    }

    public static final class Team {
        public static final String TEAM_INFO = "TeamInfo";
        /**标识队伍信息是否带有球员基础信息：属性和球衣号**/
        public static final String TEAM_INFO_WITH_PLAYER = "WithPlayer";
    }

    //**比较界面SharePreference常量**
    public static final class CompareType{
        public static final String COMPARE_BOOK = "Compare";

        public static final String COMPARE_PLAYER_USERSET = "playerdefault";
        public static final String COMPARE_GOALKEEPER_USERSET = "goalkeeperdefault";
        public static final String COMPARE_TEAM_USERSET = "teamdefault";

        /**
         * These codes, team 1, player 2 and goalkeeper 3, have the same values as
         * FBTypeConstants.FB_TEAM, FB_PLAYER and FB_GOALKEEPER.
         */
        public static final int COMPARE_PLAYER = 2;
        public static final int COMPARE_GOALKEEPER = 3;
        public static final int COMPARE_TEAM = 1;
    }

    //**关注个人的SharePreference常量**
    public static final class Attention{
        public static final String ATTENTION_BOOK = "Attention";
        public static final String ATTENTION_PLAYER = "Player";
        public static final String ATTENTION_TEAM = "Team";
    }


}
