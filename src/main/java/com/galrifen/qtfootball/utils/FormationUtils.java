/*
 * Turns a formation string such as "442" into an array of players per line, led by a 1 for the
 * goalkeeper, or the same array in reverse order.
 */
package com.galrifen.qtfootball.utils;

public class FormationUtils {

    /**
     * Formation table indexed by ID; getFormationById returns null for any index outside 0 to
     * length-1.
     */
    private static final String[] sFORMATIONS = {"442", "41212", "433", "451",
            "4411", "4141", "4231", "4321", "532",
            "541", "352", "343", "31312",
            "4222", "3511", "3421", "3412"};

    private static String getFormationById(int nId){

        if(nId >= 0 && nId < sFORMATIONS.length){
            return sFORMATIONS[nId];
        }
        return null;
    }

    public static int[] getFormation(long nTeamSide, String strFormation){

        // A Long.MIN_VALUE side, a null string or the string "0" yields null; otherwise nTeamSide
        // plays no part in the result.
        if(nTeamSide ==  Long.MIN_VALUE || strFormation == null || strFormation.equals("0")){
            return null;
        }

        char [] strF = strFormation.toCharArray();
        int[] nFormation = new int[1+strF.length];
        nFormation[0] = 1;

        // Each character becomes its digit value, so "433" gives [1, 4, 3, 3].
        for (int i = 0; i < strF.length; i++){
            nFormation[i+1] = Character.getNumericValue(strF[i]);
        }
        return nFormation;
    }

    public static int[] getFormationReverse(long nTeamSide, String strFormation){

        if(nTeamSide ==  Long.MIN_VALUE || strFormation == null || strFormation.equals("0")){
            return null;
        }

        char [] strF = strFormation.toCharArray();
        int[] nFormation = new int[1+strF.length];

        // The goalkeeper goes last and the digits are read back to front, so "433" gives [3, 3, 4,
        // 1].
        nFormation[strF.length] = 1;
        for (int i = 0; i < strF.length; i++){
            nFormation[i] = Character.getNumericValue(strF[strF.length-1-i]);
        }
        return nFormation;
    }
}
