/*
 * Holds one team's match statistics as per-match averages and totals, and lets a caller walk them
 * by numeric id. getNameById gives a label from a string array loaded once from app resources, and
 * getValueById gives a number through a fixed switch. The label array is shared by all instances
 * and is read when the class is first used, so BaseApplication must already hold an instance with
 * resources at that point. teamId is stored alongside the statistics but has no id of its own.
 */
package com.galrifen.qtfootball.bean;

import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.app.BaseApplication;

//1 对比总数对象集
public class TeamMatchDataEntity {
    /**
     * Shared label table: getNameById returns entry i for id i.
     */
    private static String[] resultData;
    static {
        resultData = BaseApplication.getInstance().getResources().getStringArray(R.array.team_match_compare_list);
    }

    public String getNameById(int Id) {
        // Ids outside 0 to length minus 1, negatives included, get a fixed placeholder label
        // instead of an index exception; with a 12-entry array, both 12 and -1 get the
        // placeholder.
        if (Id >= resultData.length || Id < 0) {
            return "没有统计项";
        }
        return resultData[Id];
    }
    /**
     * Ids 0 to 6 pick averages and 7 to 11 pick totals. The two groups are not in the same order:
     * averageShotInPA is id 2 but totalShotInPA is id 10, and averageDanger is id 3 but
     * totalDanger is id 9. A caller that pairs this with getNameById depends on the resource array
     * following this same order.
     */
    public int getValueById(int Id) {
        // Kept when no case matches, so for example id 12 or id -1 returns -1.
        int nValue = (-1);
        switch (Id) {
            case 0:
                nValue = getAverageGoal();
                break;
            case 1:
                nValue = getAverageLost();
                break;
            case 2:
                nValue = getAverageShotInPA();
                break;
            case 3:
                nValue = getAverageDanger();
                break;
            case 4:
                nValue = getAveragePassByNum();
                break;
            case 5:
                nValue = getAveragePassBySucRate();
                break;
            case 6:
                nValue = getAveragePossPercent();
                break;
            case 7:
                nValue = getTotalGoal();
                break;
            case 8:
                nValue = getTotalLost();
                break;
            case 9:
                nValue = getTotalDanger();
                break;
            case 10:
                nValue = getTotalShotInPA();
                break;
            case 11:
                nValue = getTotalPassByNum();
                break;
        }
        return nValue;
    }
    /************ 平均值 ***********/
    //1.1 AverageGoal
    private int averageGoal;
    //1.2 AverageLost
    private int averageLost;
    //1.3 AverageShotInPA
    private int averageShotInPA;
    //1.4 AverageDanger
    private int averageDanger;
    //1.5 AveragePassByNu
    private int averagePassByNum;
    //1.6 AveragePassBySucRa
    private int averagePassBySucRate;
    //1.7 AveragePossPerce
    private int averagePossPercent;
    //1.8 TotalGoal
    private int totalGoal;
    //1.9 TotalLost
    private int totalLost;
    //1.10 TotalDanger
    private int totalDanger;
    //1.11 TotalShotInPA
    private int totalShotInPA;
    //1.12 TotalPassByNum
    private int totalPassByNum;
    //1.13 TeamID
    private String teamId;

    public int getAverageGoal() {
        return averageGoal;
    }

    public void setAverageGoal(int averageGoal) {
        this.averageGoal = averageGoal;
    }

    public int getAverageLost() {
        return averageLost;
    }

    public void setAverageLost(int averageLost) {
        this.averageLost = averageLost;
    }

    public int getAverageDanger() {
        return averageDanger;
    }

    public void setAverageDanger(int averageDanger) {
        this.averageDanger = averageDanger;
    }

    public int getAverageShotInPA() {
        return averageShotInPA;
    }

    public void setAverageShotInPA(int averageShotInPA) {
        this.averageShotInPA = averageShotInPA;
    }

    public int getAveragePassByNum() {
        return averagePassByNum;
    }

    public void setAveragePassByNum(int averagePassByNum) {
        this.averagePassByNum = averagePassByNum;
    }

    public int getAveragePassBySucRate() {
        return averagePassBySucRate;
    }

    public void setAveragePassBySucRate(int averagePassBySucRate) {
        this.averagePassBySucRate = averagePassBySucRate;
    }

    public int getAveragePossPercent() {
        return averagePossPercent;
    }

    public void setAveragePossPercent(int averagePossPercent) {
        this.averagePossPercent = averagePossPercent;
    }


    /***********  总计值 **********/
    public int getTotalGoal() {
        return totalGoal;
    }

    public void setTotalGoal(int totalGoal) {
        this.totalGoal = totalGoal;
    }

    public int getTotalLost() {
        return totalLost;
    }

    public void setTotalLost(int totalLost) {
        this.totalLost = totalLost;
    }

    public int getTotalDanger() {
        return totalDanger;
    }

    public void setTotalDanger(int totalDanger) {
        this.totalDanger = totalDanger;
    }

    public int getTotalShotInPA() {
        return totalShotInPA;
    }

    public void setTotalShotInPA(int totalShotInPA) {
        this.totalShotInPA = totalShotInPA;
    }

    public int getTotalPassByNum() {
        return totalPassByNum;
    }

    public void setTotalPassByNum(int totalPassByNum) {
        this.totalPassByNum = totalPassByNum;
    }

    /**
     * getValueById has no case for teamId, so this getter is the only way to read it.
     */
    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
