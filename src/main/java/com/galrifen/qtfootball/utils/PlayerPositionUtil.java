/*
 * Turns English player position names, matched without regard to case, into Chinese labels.
 * Forward and Attacker both map to 前锋. Null or unmatched names give "未知".
 */
package com.galrifen.qtfootball.utils;

public class PlayerPositionUtil {

    public static  String getPlayerPosition(String position){

        String strPositonZH = "未知";
        // A null position is only logged and keeps the default label.
        if(position == null) {
            Logger.getLogger(PlayerPositionUtil.class).i("getPlayerPosition === positionName =" + position);
        } else if(position.compareToIgnoreCase("Midfielder") == 0) {
            strPositonZH = "中场";
        } else if(position.compareToIgnoreCase("Defender")  == 0){
            strPositonZH = "后卫";
        } else if(position.compareToIgnoreCase("Forward")   == 0||position.compareToIgnoreCase("Attacker")   == 0){
            strPositonZH = "前锋";
        } else if(position.compareToIgnoreCase("Goalkeeper")== 0){
            strPositonZH = "门将";
        }
        return strPositonZH;
    }

    public static  boolean isGoalKeeper(String position){
        // Null-safe, case-insensitive test for "Goalkeeper".
        if(position != null && (position.compareToIgnoreCase("Goalkeeper")== 0)){
            return true;
        }else{
            return false;
        }
    }
}
