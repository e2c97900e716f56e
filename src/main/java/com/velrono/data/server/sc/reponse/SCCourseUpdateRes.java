/*
 * Carries course update entries: the response holds a list of UpdateBean, each naming a product, a
 * goods item and a video, together with an update count and a list of lesson ids.
 */
package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class SCCourseUpdateRes extends BaseRes {


    /**
     * Null when the response has no "data" key; an empty JSON array gives an empty list.
     */
    private List<UpdateBean> data;

    public List<UpdateBean> getData() {
        return data;
    }

    public void setData(List<UpdateBean> data) {
        this.data = data;
    }

    public static class UpdateBean {

        private int updateCount;
        private int productId;
        private int goodsId;
        private int videoId;
        private String productName;
        private List<Integer> lessonIds;


        public int getUpdateCount() {
            return updateCount;
        }

        public void setUpdateCount(int updateCount) {
            this.updateCount = updateCount;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public List<Integer> getLessonIds() {
            return lessonIds;
        }

        public void setLessonIds(List<Integer> lessonIds) {
            this.lessonIds = lessonIds;
        }
    }

}
