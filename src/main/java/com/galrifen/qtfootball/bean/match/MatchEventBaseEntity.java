/*
 * Holds one flat record of a match event together with the player and team tied to it, filled by
 * Gson from JSON. Most fields have no @SerializedName, so Gson matches them by their exact Java
 * names, which is why they keep snake_case; only playerId and teamId are bound to keys that differ
 * from their names. Substitution fields, player profile fields and a goal count sit side by side,
 * and any of them whose key the JSON lacks stays at 0 or null.
 */
package com.galrifen.qtfootball.bean.match;

import com.google.gson.annotations.SerializedName;

public class MatchEventBaseEntity {
    
    /**
     * Unannotated, so Gson reads it from a JSON key spelled exactly player_name_en; renaming this
     * field would quietly stop it being filled.
     */
    private String player_name_en;
    private String player_name_zh;
    private String head_image;
    private String position;
    /**
     * goalCount is the one unannotated field in camel case, so it is read from a JSON key named
     * goalCount, not goal_count.
     */
    private int goalCount;
    private String team_name_en;
    private String team_name_zh;
    private String team_logo;
    private int jersey_num;
    private String country;
    private int age;
    private int game_id;
    /**
     * type_id is a String while jersey_num, game_id, min and game_status are ints; Gson accepts a
     * JSON number for a String field, but fails when a non-numeric value arrives for an int field.
     */
    private String type_id;
    private String type_name_zh;
    /**
     * min is an int, so a missing key and a value of zero look the same to a reader.
     */
    private int min;
    private int player_on_number;
    private int player_off_number;
    private String player_on_name;
    private String player_off_name;
    private int game_status;
    /**
     * player_id and team_id are bound to camel-case fields here, so no field literally named
     * player_id or team_id may be added, or Gson would reject the class for declaring two fields
     * with one JSON name.
     */
    @SerializedName(value = "player_id")
    private int playerId;
    @SerializedName(value = "team_id")
    private int teamId;

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getPlayer_name_en() {
        return player_name_en;
    }

    public void setPlayer_name_en(String player_name_en) {
        this.player_name_en = player_name_en;
    }

    public String getPlayer_name_zh() {
        return player_name_zh;
    }

    public void setPlayer_name_zh(String player_name_zh) {
        this.player_name_zh = player_name_zh;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTeam_name_en() {
        return team_name_en;
    }

    public void setTeam_name_en(String team_name_en) {
        this.team_name_en = team_name_en;
    }

    public String getTeam_name_zh() {
        return team_name_zh;
    }

    public void setTeam_name_zh(String team_name_zh) {
        this.team_name_zh = team_name_zh;
    }

    public String getTeam_logo() {
        return team_logo;
    }

    public void setTeam_logo(String team_logo) {
        this.team_logo = team_logo;
    }

    public int getJersey_num() {
        return jersey_num;
    }

    public void setJersey_num(int jersey_num) {
        this.jersey_num = jersey_num;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_name_zh() {
        return type_name_zh;
    }

    public void setType_name_zh(String type_name_zh) {
        this.type_name_zh = type_name_zh;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getPlayer_on_number() {
        return player_on_number;
    }

    public void setPlayer_on_number(int player_on_number) {
        this.player_on_number = player_on_number;
    }

    public int getPlayer_off_number() {
        return player_off_number;
    }

    public void setPlayer_off_number(int player_off_number) {
        this.player_off_number = player_off_number;
    }

    public String getPlayer_on_name() {
        return player_on_name;
    }

    public void setPlayer_on_name(String player_on_name) {
        this.player_on_name = player_on_name;
    }

    public String getPlayer_off_name() {
        return player_off_name;
    }

    public void setPlayer_off_name(String player_off_name) {
        this.player_off_name = player_off_name;
    }

    public int getGame_status() {
        return game_status;
    }

    public void setGame_status(int game_status) {
        this.game_status = game_status;
    }

    public int getGoalCount() {
        return goalCount;
    }

    public void setGoalCount(int goalCount) {
        this.goalCount = goalCount;
    }
}
