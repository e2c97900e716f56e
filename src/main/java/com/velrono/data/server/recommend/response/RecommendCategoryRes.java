/*
 * Deprecated recommendation response holding a list of course categories plus an info record about
 * how the recommendation was made. It reuses the category bean from the app category response, so
 * that bean's name and image fallbacks apply here too.
 */
package com.velrono.data.server.recommend.response;

import com.velrono.data.server.response.AppCategoryRes;

import java.util.List;

@Deprecated
public class RecommendCategoryRes extends BaseRecommendRes {

    private List<AppCategoryRes.CourseCategoryBean> data;
    private InfoBean info;

    public List<AppCategoryRes.CourseCategoryBean> getData() {
        return data;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setData(List<AppCategoryRes.CourseCategoryBean> data) {
        this.data = data;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Three plain strings attached to the recommendation result; the class only stores them and
     * applies no parsing or checks.
     */
    public static class InfoBean {
        private String mark;
        private String recommendationMethod;
        private String version;

        public String getMark() {
            return mark;
        }

        public String getRecommendationMethod() {
            return recommendationMethod;
        }

        public String getVersion() {
            return version;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setRecommendationMethod(String recommendationMethod) {
            this.recommendationMethod = recommendationMethod;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
