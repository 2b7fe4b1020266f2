/*
 * Formats a rank as an English ordinal: 1st, 2nd and 3rd, "0" for zero, and any other value with a
 * "th" suffix, so 4 gives "4th".
 */
package com.galrifen.qtfootball.utils;

public class RankNumber2En {

    public static String getEnglishNumber(int rank) {

        String strRank="";

        if (rank == 1) { // 1
            strRank = "1st";
        } else if (rank == 2) { // 2
            strRank = "2nd";
        } else if (rank == 3) { // 3
            strRank = "3rd";
        } else if (rank == 0){
            strRank = "0";
        } else {
            strRank = rank + "th";
        }
        return strRank;
    }

}
