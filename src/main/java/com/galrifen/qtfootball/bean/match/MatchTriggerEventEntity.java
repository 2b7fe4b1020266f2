/*
 * A live match event read from JSON keys that match its field names; its nested content string is
 * decoded only on request. parseContent must run before getTriggerEventList, which otherwise
 * returns null.
 */
package com.galrifen.qtfootball.bean.match;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 比赛直播中的一个事件。type_id为两位前缀加两位子类型，如"0135"。
 * content是这个事件触发的数据（TriggerEvent列表）的JSON文本，parseContent()把它解析到
 * triggerEventList。
 */
public class MatchTriggerEventEntity {
    private int min;
    private String team_logo;
    /**
     * Kept as text, so a prefix with leading zeros such as the one in "0135" is preserved; as an
     * int it would become 135.
     */
    private String type_id;
    private String type_name;
    private String player_name;
    private int event_id;
    private String score;
    private int total;
    private String player_on_name;
    private String player_off_name;
    private String content;

    /**
     * Transient, so Gson skips it when it reads or writes the outer event; it is filled only by
     * parseContent.
     */
    private transient List<TriggerEvent> triggerEventList;

    /**
     * Fills the trigger event list from content; an empty or missing content gives null.
     */
    public void parseContent() {
        // The anonymous TypeToken subclass keeps the List<TriggerEvent> type at runtime, which
        // Gson needs to build TriggerEvent objects instead of maps. Malformed JSON makes fromJson
        // throw a JsonSyntaxException.
        triggerEventList = new Gson().fromJson(content, new TypeToken<List<TriggerEvent>>() {
        }.getType());
    }

    public List<TriggerEvent> getTriggerEventList() {
        return triggerEventList;
    }

    public int getMin() {
        return min;
    }

    public String getTeam_logo() {
        return team_logo;
    }

    public String getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public int getEvent_id() {
        return event_id;
    }

    public String getScore() {
        return score;
    }

    public int getTotal() {
        return total;
    }

    public String getPlayer_on_name() {
        return player_on_name;
    }

    public String getPlayer_off_name() {
        return player_off_name;
    }
}
