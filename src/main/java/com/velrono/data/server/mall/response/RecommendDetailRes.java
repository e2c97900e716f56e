/*
 * Response whose data object groups four lists: articles, goods groups, topics and live details,
 * which Gson maps from the keys article, goods, topic and live. DataBean is also Parcelable.
 * writeToParcel writes goods, article and topic in that order, and both the Parcel constructor and
 * readFromParcel read them back in the same order. Articles and topics travel as typed lists
 * through their own CREATORs, while goods is written as a generic list.
 */
package com.velrono.data.server.mall.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrono.data.server.discover.entity.ArticleInfo;
import com.velrono.data.server.discover.entity.DiscoverTopic;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.ArrayList;
import java.util.List;

public class RecommendDetailRes extends BaseRes {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {
        @SerializedName("article")
        private List<ArticleInfo> article;
        @SerializedName("goods")
        private List<GoodsGroupListBean> goods;
        @SerializedName("topic")
        private List<DiscoverTopic> topic;
        /**
         * The JSON key is live, in the singular, while the field and its accessors use the plural
         * lives.
         */
        @SerializedName(value = "live")
        private List<GoodsLiveDetailBean> lives;


        public List<ArticleInfo> getArticle() {
            return article;
        }


        public void setArticle(List<ArticleInfo> article) {
            this.article = article;
        }

        public List<GoodsGroupListBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsGroupListBean> goods) {
            this.goods = goods;
        }

        public List<DiscoverTopic> getTopic() {
            return topic;
        }

        public void setTopic(List<DiscoverTopic> topic) {
            this.topic = topic;
        }

        public List<GoodsLiveDetailBean> getLives() {
            return lives;
        }

        public void setLives(List<GoodsLiveDetailBean> lives) {
            this.lives = lives;
        }



        public DataBean() {
        }

        /**
         * goods gets a fresh ArrayList before readList fills it, so it is non-null after this call
         * even when it comes back empty. article and topic are rebuilt by createTypedArrayList.
         */
        public void readFromParcel(Parcel in) {
            this.goods = new ArrayList<GoodsGroupListBean>();
            in.readList(this.goods, GoodsGroupListBean.class.getClassLoader());
            this.article = in.createTypedArrayList(ArticleInfo.CREATOR);
            this.topic = in.createTypedArrayList(DiscoverTopic.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order goods, article, topic must match both readers. writeList writes each goods
            // element as a generic value, so GoodsGroupListBean items must be of a type Parcel can
            // write.
            dest.writeList(this.goods);
            dest.writeTypedList(this.article);
            dest.writeTypedList(this.topic);
        }

        /**
         * Same steps as readFromParcel, so the two must change together.
         */
        protected DataBean(Parcel in) {
            this.goods = new ArrayList<GoodsGroupListBean>();
            in.readList(this.goods, GoodsGroupListBean.class.getClassLoader());
            this.article = in.createTypedArrayList(ArticleInfo.CREATOR);
            this.topic = in.createTypedArrayList(DiscoverTopic.CREATOR);
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
