/*
 * Read from JSON keys equal to the field names. Only type_name and other can be changed
 * afterwards, and other links a second entity to this one.
 */
package com.galrifen.qtfootball.bean.player;

/**
 * 比赛中一项数据最好的球员。type_id是数字文字；other由客户端填入（把红牌项挂到黄牌项上）
 */
public class PlayerDataInfoEntity {

	private String type_id;
	private String type_name;
	private String player_id;
	private String player_name_zh;
	private String head_image;
	private long team_id;
	/**
	 * A float, so rate stats and counts fit the same field.
	 */
	private float total;

	/**
	 * Transient, so Gson neither reads nor writes it; it stays null until setOther is called.
	 */
	private transient PlayerDataInfoEntity other;

	public String getType_id() {
		return type_id;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public String getPlayer_id() {
		return player_id;
	}

	public String getPlayer_name_zh() {
		return player_name_zh;
	}

	public String getHead_image() {
		return head_image;
	}

	public long getTeam_id() {
		return team_id;
	}

	public float getTotal() {
		return total;
	}

	public PlayerDataInfoEntity getOther() {
		return other;
	}

	public void setOther(PlayerDataInfoEntity other) {
		this.other = other;
	}
}
