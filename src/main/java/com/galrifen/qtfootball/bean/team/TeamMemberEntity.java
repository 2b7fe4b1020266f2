/*
 * Extends the player info entity with appearance counts and playing time, filled from JSON and
 * passed between Android components as a Parcelable.
 */
package com.galrifen.qtfootball.bean.team;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.galrifen.qtfootball.bean.PlayerInfoEntity;

public class TeamMemberEntity extends PlayerInfoEntity {


    /**
     * The JSON key "total" lands here and is exposed through getTotal and setTotal.
     */
    @SerializedName("total")
    private int total_on;

    @SerializedName("setup_times")
    private int setup_times;
    private int bench_times;
    @SerializedName("minites")
    private int playingTime;




    public int getPlayingTime() {
        return playingTime;
    }

    public void setPlayingTime(int playingTime) {
        this.playingTime = playingTime;
    }

    public TeamMemberEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: parent data, then total_on, setup_times,
     * bench_times, playingTime; the parcel holds no names, so swapping two ints silently mixes
     * values.
     */
    protected TeamMemberEntity(Parcel in) {
        super(in);
        this.total_on = in.readInt();
        this.setSetup_times(in.readInt());
        this.setBench_times(in.readInt());
        this.playingTime = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<TeamMemberEntity> CREATOR = new Parcelable.Creator<TeamMemberEntity>() {
        @Override
        public TeamMemberEntity createFromParcel(Parcel source) {
            return new TeamMemberEntity(source);
        }

        @Override
        public TeamMemberEntity[] newArray(int size) {
            return new TeamMemberEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data goes first so that super(in) in the protected constructor consumes it before
        // the subclass ints.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.total_on);
        dest.writeInt(this.getSetup_times());
        dest.writeInt(this.getBench_times());
        dest.writeInt(this.playingTime);
    }

    public int getTotal() {
        return total_on;
    }

    public void setTotal(int total_on) {
        this.total_on = total_on;
    }

    public int getSetup_times() {
        return setup_times;
    }

    public void setSetup_times(int setup_times) {
        this.setup_times = setup_times;
    }

    public int getBench_times() {
        return bench_times;
    }

    public void setBench_times(int bench_times) {
        this.bench_times = bench_times;
    }
}
