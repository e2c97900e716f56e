/*
 * Holds a server share response as a list of share entries. Each entry can cross Android component
 * boundaries as a Parcelable: writeToParcel writes it field by field, and the protected Parcel
 * constructor, reached through CREATOR, rebuilds it in the same order.
 */
package com.velrono.data.server.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * api 返回的sahre实体
 */
public class ShareInfo {

    public List<ListBean> list;

    /**
     * Parcelable so an entry can be placed in an Intent or Bundle. Any new field must go into both
     * writeToParcel and the Parcel constructor at the same position, or every later field is read
     * from the wrong bytes.
     */
    public static class ListBean implements Parcelable {
        /**
         * course_name 课程名称
         * activity_url 帖子链接
         */

        public String shareKey;
        public int count;
        public int shareType;// 分享类型，0原分享方式1直播间2录播间
        public long yyuid;// 用户id
        public long lessonId;// 课程ID，允许为空
        public int clsId;// 班级id
        public String appid;// 应用id
        public String platform;// 平台
        public int id;

        public boolean isNewRecord;
        public String course_name;// 直播、录播间名称
        public long topid;// 帖子id
        public long sid;// 帖子作者朋友圈需要
        public long start_time; //直播开始时间
        public long end_time; //直播结束时间
        public String activity_url;// 活动链接，i贴，app开启活动页

        public ListBean() {
        }

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.shareKey);
            dest.writeInt(this.count);
            dest.writeInt(this.shareType);
            dest.writeLong(this.yyuid);
            dest.writeLong(this.lessonId);
            dest.writeInt(this.clsId);
            dest.writeString(this.appid);
            dest.writeString(this.platform);
            dest.writeInt(this.id);
            // The flag is stored as one byte: 1 for true and 0 for false.
            dest.writeByte(this.isNewRecord ? (byte) 1 : (byte) 0);
            dest.writeString(this.course_name);
            dest.writeLong(this.topid);
            dest.writeLong(this.sid);
            dest.writeLong(this.start_time);
            dest.writeLong(this.end_time);
            dest.writeString(this.activity_url);
        }

        protected ListBean(Parcel in) {
            this.shareKey = in.readString();
            this.count = in.readInt();
            this.shareType = in.readInt();
            this.yyuid = in.readLong();
            this.lessonId = in.readLong();
            this.clsId = in.readInt();
            this.appid = in.readString();
            this.platform = in.readString();
            this.id = in.readInt();
            // Any nonzero byte is read back as true, matching the 1 or 0 written above.
            this.isNewRecord = in.readByte() != 0;
            this.course_name = in.readString();
            this.topid = in.readLong();
            this.sid = in.readLong();
            this.start_time = in.readLong();
            this.end_time = in.readLong();
            this.activity_url = in.readString();
        }

        /**
         * The Android framework uses this to rebuild entries, and arrays of entries, from a
         * Parcel.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
