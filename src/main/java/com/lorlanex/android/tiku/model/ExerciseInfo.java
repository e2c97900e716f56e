/*
 * Parcelable pair of a name and an id, written and read in that order, so the Parcel constructor
 * must mirror writeToParcel. It also nests a package-private VirtualHomeworkDetail Parcelable that
 * flattens its fields in the same way, storing is_new_record as a single byte.
 */
package com.lorlanex.android.tiku.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExerciseInfo implements Parcelable {

    public String name;
    public long id;

    public ExerciseInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name goes first as a string, then id as a long; reading them in another order would
        // misread both.
        dest.writeString(this.name);
        dest.writeLong(this.id);
    }

    protected ExerciseInfo(Parcel in) {
        this.name = in.readString();
        this.id = in.readLong();
    }

    public static final Creator<ExerciseInfo> CREATOR = new Creator<ExerciseInfo>() {
        @Override
        public ExerciseInfo createFromParcel(Parcel source) {
            return new ExerciseInfo(source);
        }

        @Override
        public ExerciseInfo[] newArray(int size) {
            return new ExerciseInfo[size];
        }
    };

 /**
  * Static, so it needs no enclosing ExerciseInfo instance; with no access modifier, only code in
  * this package can refer to it.
  */
 static  class VirtualHomeworkDetail implements Parcelable {
        public long homework_id;
        public long element_id;


        public int element_type;
        public long create_date;

        public long update_date;
        public long create_by;
        public long update_by;
        public String del_flag;
        public long id;
        public boolean is_new_record;

        public VirtualHomeworkDetail() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes ten values in a fixed order; the Parcel constructor below reads them back in the
         * same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.homework_id);
            dest.writeLong(this.element_id);
            dest.writeInt(this.element_type);
            dest.writeLong(this.create_date);
            dest.writeLong(this.update_date);
            dest.writeLong(this.create_by);
            dest.writeLong(this.update_by);
            dest.writeString(this.del_flag);
            dest.writeLong(this.id);
            // True is stored as byte 1 and false as 0; the reader treats any non-zero byte as
            // true.
            dest.writeByte(this.is_new_record ? (byte) 1 : (byte) 0);
        }

        protected VirtualHomeworkDetail(Parcel in) {
            this.homework_id = in.readLong();
            this.element_id = in.readLong();
            this.element_type = in.readInt();
            this.create_date = in.readLong();
            this.update_date = in.readLong();
            this.create_by = in.readLong();
            this.update_by = in.readLong();
            this.del_flag = in.readString();
            this.id = in.readLong();
            this.is_new_record = in.readByte() != 0;
        }

        public static final Creator<VirtualHomeworkDetail> CREATOR = new Creator<VirtualHomeworkDetail>() {
            @Override
            public VirtualHomeworkDetail createFromParcel(Parcel source) {
                return new VirtualHomeworkDetail(source);
            }

            @Override
            public VirtualHomeworkDetail[] newArray(int size) {
                return new VirtualHomeworkDetail[size];
            }
        };
    }
}
