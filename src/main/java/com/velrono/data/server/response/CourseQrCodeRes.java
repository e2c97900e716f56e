/*
 * Response listing course QR-code records, each a flat bean of ids, flags, a picture and
 * timestamps.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CourseQrCodeRes extends BaseRes {

    /**
     * Null when the JSON has no data key; callers should check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One QR-code record. The snake_case field names are the JSON keys themselves, because nothing
     * is annotated, so renaming any field stops it from being filled.
     */
    public static class DataBean {
        /**
         * Both date fields are long, so values beyond the int range parse without overflow.
         */
        private long create_date;
        /**
         * Kept as a raw int straight from the server; this bean attaches no meaning to its values.
         */
        private int enable;
        private int id;
        /**
         * Picture reference kept as the server sends it, with no validation here.
         */
        private String pic;
        private int sch_id;
        private int second_category;
        private int type;
        private long update_date;

        public long getCreate_date() {
            return create_date;
        }

        public int getEnable() {
            return enable;
        }

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public int getSch_id() {
            return sch_id;
        }

        public int getSecond_category() {
            return second_category;
        }

        public int getType() {
            return type;
        }

        public long getUpdate_date() {
            return update_date;
        }

        public void setCreate_date(long create_date) {
            this.create_date = create_date;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setSch_id(int sch_id) {
            this.sch_id = sch_id;
        }

        public void setSecond_category(int second_category) {
            this.second_category = second_category;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdate_date(long update_date) {
            this.update_date = update_date;
        }
    }
}
