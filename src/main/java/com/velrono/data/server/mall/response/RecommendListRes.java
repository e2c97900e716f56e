package com.velrono.data.server.mall.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

/**
 * Recommended items of a home tab; each entry only names the item (id and type), whose detail is loaded
 * separately.
 */
public class RecommendListRes extends BaseRes {
    /**
     * The name matches the field, so the annotation only pins the JSON key if the field is
     * renamed.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One recommended item: type tells what the id points at (goods, article, topic, live ...).
     */
    public static class DataBean {
        private long id;
        /**
         * The id means something only together with type; both read 0 when absent.
         */
        private int type;
        private String name;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
