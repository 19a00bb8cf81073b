/*
 * Holds one detected track anomaly as three integer codes: a day/night flag, the anomaly kind and
 * the suspicion level. The constructor fixes all three and nothing changes them afterwards. The
 * class is Serializable.
 */
package com.ellenia.post.drive.watch.model;

import java.io.Serializable;

public class AbnormalEvent implements Serializable {

    /**
     * 昼夜标识位
     */
    private final int mDayNight;

    /**
     * 轨迹异常种类
     */
    private final int mEventType;

    /**
     *  可疑等级
     */
    private final int mEventLevel;


    public AbnormalEvent(int dayNight, int type, int level) {
        mDayNight = dayNight;
        mEventType = type;
        mEventLevel = level;
    }

    public int getDayNight() {
        return mDayNight;
    }

    public int getEventLevel() {
        return mEventLevel;
    }

    public int getEventType() {
        return mEventType;
    }
}
