/*
 * Carries a user's practice-record data between Android components as Parcelables. BrushRecordList
 * wraps one BrushRecordUserInfo holding streak counts and one BrushRecordDayBean holding a total
 * plus a list of BrushRecordDay entries. Each class writes its fields in writeToParcel and reads
 * them back in the same order in its Parcel constructor, which its CREATOR calls. Nested objects
 * go through writeParcelable or writeTypedList, so unparcelling the outer object rebuilds the
 * whole tree. Any reordering in one write method must be mirrored in the matching constructor, or
 * later fields are read from the wrong positions.
 */
package com.lorlanex.android.tiku.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 类描述：刷题记录 列表
 *
 * @name BrushRecordList
 */
public class BrushRecordList implements Parcelable {

    /**
     * box_id long	店铺ID
     * uid long	用户ID
     * serial_cnt Integer	连续做题天数
     * history_best_cnt Integer	最长的连续做题天数
     */
    public BrushRecordUserInfo brush;
    /**
     * total	Int	返回条目总数
     * list	总的历史记录列表
     */
    public BrushRecordDayBean recordList;

    /**
     * Streak counts are boxed Integers so a missing value can stay null; the getSafe methods below
     * give callers a plain int instead.
     */
    public static class BrushRecordUserInfo implements Parcelable {

        public long uid;
        public long box_id;
        public Integer history_best_cnt;//最长的连续做题天数
        public Integer serial_cnt;// 连续做题天数

        /**
         * Maps null to 0, so an absent best streak gives 0 and a stored 12 gives 12.
         */
        public int getSafeHistoryBestCnt() {
            return history_best_cnt == null ? 0 : history_best_cnt.intValue();
        }

        public int getSafeSerialCnt() {
            return serial_cnt == null ? 0 : serial_cnt.intValue();
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.uid);
            dest.writeLong(this.box_id);
            // writeValue writes a type tag before the value, so a null Integer comes back as null.
            // serial_cnt goes before history_best_cnt here and in the constructor.
            dest.writeValue(this.serial_cnt);
            dest.writeValue(this.history_best_cnt);
        }

        public BrushRecordUserInfo() {
        }

        protected BrushRecordUserInfo(Parcel in) {
            this.uid = in.readLong();
            this.box_id = in.readLong();
            this.serial_cnt = (Integer) in.readValue(Integer.class.getClassLoader());
            this.history_best_cnt = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public static final Creator<BrushRecordUserInfo> CREATOR = new Creator<BrushRecordUserInfo>() {
            @Override
            public BrushRecordUserInfo createFromParcel(Parcel source) {
                return new BrushRecordUserInfo(source);
            }

            @Override
            public BrushRecordUserInfo[] newArray(int size) {
                return new BrushRecordUserInfo[size];
            }
        };
    }

    /**
     * 每日的刷题记录列表bean
     */
    public static class BrushRecordDayBean implements Parcelable {
        public List<BrushRecordDay> list;//每日的刷题记录
        /**
         * Written and read as its own int rather than recomputed from the list size, so the two
         * can differ.
         */
        public int total;//刷题天数

        public BrushRecordDayBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes the element count and then calls each element's own
            // writeToParcel. A null list is marked as such, and createTypedArrayList below then
            // returns null rather than an empty list.
            dest.writeTypedList(this.list);
            dest.writeInt(this.total);
        }

        protected BrushRecordDayBean(Parcel in) {
            this.list = in.createTypedArrayList(BrushRecordDay.CREATOR);
            this.total = in.readInt();
        }

        public static final Creator<BrushRecordDayBean> CREATOR = new Creator<BrushRecordDayBean>() {
            @Override
            public BrushRecordDayBean createFromParcel(Parcel source) {
                return new BrushRecordDayBean(source);
            }

            @Override
            public BrushRecordDayBean[] newArray(int size) {
                return new BrushRecordDayBean[size];
            }
        };
    }

    /**
     * @name BrushRecordList#BrushRecordDay
     */
    public static class BrushRecordDay implements Parcelable {

        /**
         * uid	long	用户ID
         * box_id	long	店铺ID
         * user_homework_id	long	刷题的唯一ID
         * homework_id	long	试题ID
         * homework_name	String	试题名称
         * num	Int	试题数量
         * right_count Int	试题正确数量
         * state	Int	刷题状态 	类型说明：   1-未做；2-正在做；3-完成
         * create_date	long	创建时间
         * update_date	long	修改时间
         * del_flag	String	删除标志 N-正常；Y-删除
         * is_new_record boolean 是否是新的一答刷题记录
         */
        public long uid;
        public long box_id;
        public long user_homework_id;
        public long homework_id;
        public String homework_name;
        public int num;
        public int right_count;
        public int state;
        /**
         * random_type sits between state and create_date in both parcel methods, and that position
         * must be kept in both.
         */
        public int random_type;
        public long create_date;
        public long update_date;
        public String del_flag;
        public boolean is_new_record;

        public BrushRecordDay() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.uid);
            dest.writeLong(this.box_id);
            dest.writeLong(this.user_homework_id);
            dest.writeLong(this.homework_id);
            dest.writeString(this.homework_name);
            dest.writeInt(this.num);
            dest.writeInt(this.right_count);
            dest.writeInt(this.state);
            dest.writeInt(this.random_type);
            dest.writeLong(this.create_date);
            dest.writeLong(this.update_date);
            dest.writeString(this.del_flag);
            // The boolean is stored as one byte, 1 or 0; the constructor treats any nonzero byte
            // as true.
            dest.writeByte(this.is_new_record ? (byte) 1 : (byte) 0);
        }

        protected BrushRecordDay(Parcel in) {
            this.uid = in.readLong();
            this.box_id = in.readLong();
            this.user_homework_id = in.readLong();
            this.homework_id = in.readLong();
            this.homework_name = in.readString();
            this.num = in.readInt();
            this.right_count = in.readInt();
            this.state = in.readInt();
            this.random_type = in.readInt();
            this.create_date = in.readLong();
            this.update_date = in.readLong();
            this.del_flag = in.readString();
            this.is_new_record = in.readByte() != 0;
        }

        public static final Creator<BrushRecordDay> CREATOR = new Creator<BrushRecordDay>() {
            @Override
            public BrushRecordDay createFromParcel(Parcel source) {
                return new BrushRecordDay(source);
            }

            @Override
            public BrushRecordDay[] newArray(int size) {
                return new BrushRecordDay[size];
            }
        };
    }

    public BrushRecordList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each nested object's class name before its contents. A null field
        // is written as null and comes back null.
        dest.writeParcelable(this.brush, flags);
        dest.writeParcelable(this.recordList, flags);
    }

    protected BrushRecordList(Parcel in) {
        // The class loaders let readParcelable resolve the nested classes; brush is read before
        // recordList to match the write order.
        this.brush = in.readParcelable(BrushRecordUserInfo.class.getClassLoader());
        this.recordList = in.readParcelable(BrushRecordDayBean.class.getClassLoader());
    }

    /**
     * The Parcel framework looks up this static field to rebuild a BrushRecordList; it delegates
     * to the protected Parcel constructor.
     */
    public static final Creator<BrushRecordList> CREATOR = new Creator<BrushRecordList>() {
        @Override
        public BrushRecordList createFromParcel(Parcel source) {
            return new BrushRecordList(source);
        }

        @Override
        public BrushRecordList[] newArray(int size) {
            return new BrushRecordList[size];
        }
    };
}
