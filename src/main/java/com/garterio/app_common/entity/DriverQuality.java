/*
 * Gson model of a driver's quality score. The boxed Float score stays null when its key is absent,
 * while scoreLevel defaults to 0, and level holds a list of float values.
 */
package com.garterio.app_common.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DriverQuality implements Serializable {

    @SerializedName("score")
    public Float score;

    @SerializedName("level")
    public List<Float> level;

    @SerializedName("score_level")
    public int scoreLevel;

    public Float getScore() {
        return score;
    }

    public int getScoreLevel() {
        return scoreLevel;
    }

    public List<Float> getLevel() {
        return level;
    }

    @Override
    public String toString() {
        return "DriverQuality1{" +
                "score=" + score +
                ", level=" + level +
                ", scoreLevel=" + scoreLevel +
                '}';
    }
}
