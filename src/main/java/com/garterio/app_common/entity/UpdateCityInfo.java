/*
 * Parcelable holder of city-update payment text and amounts: writeToParcel writes ten fields, the
 * Parcel constructor reads them back in the same order, and CREATOR calls that constructor.
 */
package com.garterio.app_common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateCityInfo implements Parcelable {
    public int type;
    public String title_desc;
    public long deposit_need_pay_fen;
    public String activate_pay_desc;
    public String activate_pay_line_desc;
    public long activate_need_pay_fen;
    public String deposit_pay_desc;
    public String deposit_pay_line_desc;
    public String attention_line_desc;

    /**
     * amount_fen sits last in both writeToParcel and the Parcel constructor; a new field likewise
     * has to be written and read at matching positions.
     */
    public long amount_fen;

    public UpdateCityInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.title_desc);
        dest.writeLong(this.deposit_need_pay_fen);
        dest.writeString(this.activate_pay_desc);
        dest.writeString(this.activate_pay_line_desc);
        dest.writeLong(this.activate_need_pay_fen);
        dest.writeString(this.deposit_pay_desc);
        dest.writeString(this.deposit_pay_line_desc);
        dest.writeString(this.attention_line_desc);
        dest.writeLong(this.amount_fen);
    }

    /**
     * Reads are positional and typed: int, String, long, two Strings, long, three Strings, long.
     * Swapping two writes, say a long and a String, makes every later read start at the wrong
     * offset, so it returns wrong values or throws.
     */
    protected UpdateCityInfo(Parcel in) {
        this.type = in.readInt();
        this.title_desc = in.readString();
        this.deposit_need_pay_fen = in.readLong();
        this.activate_pay_desc = in.readString();
        this.activate_pay_line_desc = in.readString();
        this.activate_need_pay_fen = in.readLong();
        this.deposit_pay_desc = in.readString();
        this.deposit_pay_line_desc = in.readString();
        this.attention_line_desc = in.readString();
        this.amount_fen = in.readLong();
    }

    public static final Creator<UpdateCityInfo> CREATOR = new Creator<UpdateCityInfo>() {
        @Override
        public UpdateCityInfo createFromParcel(Parcel source) {
            return new UpdateCityInfo(source);
        }

        @Override
        public UpdateCityInfo[] newArray(int size) {
            return new UpdateCityInfo[size];
        }
    };
}
