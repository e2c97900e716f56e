/*
 * Maps a response whose data is one material record that embeds a text resource. No field carries
 * @SerializedName, so each Java name must match its JSON key exactly.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class InnerMaterialRes extends BaseRes {

    public InnerMaterial data;

    public static class InnerMaterial {

        public String del_flag;
        public int id;
        public boolean is_new_record;
        public String name;
        public int product_id;
        public int resource_id;
        public int sort;
        /**
         * Nested object holding the actual content string with its category ids and creation and
         * update times.
         */
        public TextResourceBean text_resource;


        public static class TextResourceBean {

            public int category;
            public String content;
            /**
             * Both times are read as long rather than int, so millisecond-sized values fit.
             */
            public long create_date;
            public String del_flag;
            public int first_category;
            public int id;
            public String ip;
            public boolean is_new_record;
            public String name;
            public int second_category;
            public long update_date;
        }
    }
}
