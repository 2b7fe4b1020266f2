/*
 * Holds one player's value for one statistic type, filled by Gson through @SerializedName keys and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, because a Parcel carries no field names and each read
 * takes the next value written. The JSON key total fills value.
 */
package com.galrifen.qtfootball.bean.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏中的球员统计实体类
 */
public class PlayerStatEntity implements Parcelable {
    @SerializedName(value = "player_id")
    private String playerId;
    @SerializedName(value = "player_name_zh")
    private String playerNameZh;
    @SerializedName(value = "type_id")
    private String typeId;
    @SerializedName(value = "type_name_zh")
    private String typeNameZh;
    @SerializedName(value = "type_name_en")
    private String typeNameEn;
    @SerializedName(value = "type_name")
    private String typeName;
    @SerializedName(value = "total")
    private int value;
    @SerializedName(value = "head_image")
    private String playerIcon;

    /**
     * Unannotated, so Gson looks for a JSON key named para1, and the field stays 0 when that key
     * is absent.
     */
    private int para1;

    public PlayerStatEntity() {
    }

    /**
     * Reads the eight parceled fields in exactly the order writeToParcel writes them, six strings,
     * one int, then one string; swapping any two reads would shift every later value into the
     * wrong field.
     */
    protected PlayerStatEntity(Parcel in) {
        playerId = in.readString();
        playerNameZh = in.readString();
        typeId = in.readString();
        typeNameZh = in.readString();
        typeNameEn = in.readString();
        typeName = in.readString();
        value = in.readInt();
        playerIcon = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel; the Parcelable
     * contract needs a public static field with this exact name.
     */
    public static final Creator<PlayerStatEntity> CREATOR = new Creator<PlayerStatEntity>() {
        @Override
        public PlayerStatEntity createFromParcel(Parcel in) {
            return new PlayerStatEntity(in);
        }

        @Override
        public PlayerStatEntity[] newArray(int size) {
            return new PlayerStatEntity[size];
        }
    };

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerNameZh() {
        return playerNameZh;
    }

    public void setPlayerNameZh(String playerNameZh) {
        this.playerNameZh = playerNameZh;
    }

    public String getTypeNameZh() {
        return typeNameZh;
    }

    public void setTypeNameZh(String typeNameZh) {
        this.typeNameZh = typeNameZh;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playerId);
        dest.writeString(playerNameZh);
        dest.writeString(typeId);
        dest.writeString(typeNameZh);
        dest.writeString(typeNameEn);
        dest.writeString(typeName);
        dest.writeInt(value);
        dest.writeString(playerIcon);
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getPlayerIcon() {
        return playerIcon;
    }

    public void setPlayerIcon(String playerIcon) {
        this.playerIcon = playerIcon;
    }

    public String getTypeNameEn() {
        return typeNameEn;
    }

    public void setTypeNameEn(String typeNameEn) {
        this.typeNameEn = typeNameEn;
    }

    public int getPara1() {
        return para1;
    }

    public void setPara1(int para1) {
        this.para1 = para1;
    }
}
