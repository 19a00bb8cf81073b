/*
 * Carries a questionnaire (ids, name, time window) and its questions, each with options, between
 * Android components by Parcel. Each of the three classes writes its fields in writeToParcel and
 * reads them back in the same order in its Parcel constructor, which its CREATOR calls. Reads are
 * positional, so a new field has to go at the same spot in both methods. Questions go through the
 * generic writeList and readList pair, while options go through the typed list pair.
 */
package com.garterio.app_common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireInfo implements Parcelable {
    public int config_id;      //问卷配置id
    public int questionnaire_id; //问卷id
    public String questionnaire_name; //问卷名称
    public String start_time;//开始时间
    public String end_time;//结束时间
    public List<QuestionBean> questions;

    public static class QuestionBean implements Parcelable {
        public int id; //题目编号
        public String topic;//题目
        public int type;//题目类型 1, "单选题"  2"多选题"
        public List<OptionBean> options;

        public QuestionBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.topic);
            dest.writeInt(this.type);
            // writeTypedList writes a count and then each option's own writeToParcel output,
            // matching createTypedArrayList in the reader; a null options list is written as -1
            // and read back as null.
            dest.writeTypedList(this.options);
        }

        protected QuestionBean(Parcel in) {
            this.id = in.readInt();
            this.topic = in.readString();
            this.type = in.readInt();
            this.options = in.createTypedArrayList(OptionBean.CREATOR);
        }

        public static final Parcelable.Creator<QuestionBean> CREATOR = new Parcelable.Creator<QuestionBean>() {
            @Override
            public QuestionBean createFromParcel(Parcel source) {
                return new QuestionBean(source);
            }

            @Override
            public QuestionBean[] newArray(int size) {
                return new QuestionBean[size];
            }
        };
    }

    public static class OptionBean implements Parcelable {
        public String content;//选项内容
        public int id;//选项id 1,2,3,4  根据选择题 显示 A B C D

        /**
         * Two options are equal when their ids match, whatever their content, so a set holding {2,
         * "Yes"} keeps out {2, "No"}; hashCode hashes only id so that it agrees with this.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (!(o instanceof OptionBean)) return false;

            OptionBean that = (OptionBean) o;

            return id == that.id;
        }

        @Override
        public int hashCode() {
            return Objects.hash(id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes id before content, the same order in which the OptionBean(Parcel) constructor
            // reads them.
            dest.writeInt(this.id);
            dest.writeString(this.content);
        }

        public OptionBean() {
        }

        protected OptionBean(Parcel in) {
            this.id = in.readInt();
            this.content = in.readString();
        }

        public static final Parcelable.Creator<OptionBean> CREATOR = new Parcelable.Creator<OptionBean>() {
            @Override
            public OptionBean createFromParcel(Parcel source) {
                return new OptionBean(source);
            }

            @Override
            public OptionBean[] newArray(int size) {
                return new OptionBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.config_id);
        dest.writeInt(this.questionnaire_id);
        dest.writeString(this.questionnaire_name);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        // writeList writes each question through writeValue, which records its Parcelable class
        // name before its fields, so the reader needs a class loader that can find QuestionBean.
        dest.writeList(this.questions);
    }

    public QuestionnaireInfo() {
    }

    protected QuestionnaireInfo(Parcel in) {
        this.config_id = in.readInt();
        this.questionnaire_id = in.readInt();
        this.questionnaire_name = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        // The list is created before readList fills it; a null questions list was written with a
        // count of -1, so it comes back as an empty list rather than null.
        this.questions = new ArrayList<>();
        in.readList(this.questions, QuestionBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<QuestionnaireInfo> CREATOR = new Parcelable.Creator<QuestionnaireInfo>() {
        @Override
        public QuestionnaireInfo createFromParcel(Parcel source) {
            return new QuestionnaireInfo(source);
        }

        @Override
        public QuestionnaireInfo[] newArray(int size) {
            return new QuestionnaireInfo[size];
        }
    };
}
