/*
 * Holds one ranked player entry with team details and a statistic, its fields named like
 * snake_case keys so a parser that matches names can fill them without annotations; team_id is a
 * String while player_id is an int, so comparing it with the int teamId of MatchEventBaseEntity
 * needs a conversion.
 */
package com.galrifen.qtfootball.bean.match;

public class MilestoneEvent {
    /**
     * total and total_times are separate ints with no link in this class; neither is derived from
     * the other.
     */
    private int total;
    /**
     * As a String, team_id accepts a quoted or a numeric JSON value under Gson, while the int
     * player_id needs a number.
     */
    private String team_id;         //球队id
    private String team_name_zh;
    private String team_name_en;
    private String team_logo;       //球队logo
    private int player_id;          //球员ID
    /**
     * ranking is stored as given; nothing here checks that it matches the entry's position in any
     * list.
     */
    private int ranking;              //排名
    private int total_times;       //统计值
    private String player_name_zh;     //名字
    private String player_name_en;
    private String head_image;         //头像地址

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getTeam_name_zh() {
        return team_name_zh;
    }

    public void setTeam_name_zh(String team_name_zh) {
        this.team_name_zh = team_name_zh;
    }

    public String getTeam_name_en() {
        return team_name_en;
    }

    public void setTeam_name_en(String team_name_en) {
        this.team_name_en = team_name_en;
    }

    public String getTeam_logo() {
        return team_logo;
    }

    public void setTeam_logo(String team_logo) {
        this.team_logo = team_logo;
    }

    public int getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(int player_id) {
        this.player_id = player_id;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getTotal_times() {
        return total_times;
    }

    public void setTotal_times(int total_times) {
        this.total_times = total_times;
    }

    public String getPlayer_name_zh() {
        return player_name_zh;
    }

    public void setPlayer_name_zh(String player_name_zh) {
        this.player_name_zh = player_name_zh;
    }

    public String getPlayer_name_en() {
        return player_name_en;
    }

    public void setPlayer_name_en(String player_name_en) {
        this.player_name_en = player_name_en;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }
}
