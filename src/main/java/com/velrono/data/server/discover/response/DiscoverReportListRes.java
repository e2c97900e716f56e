/*
 * Response that lists report records as DataBean items holding ids, article text, author details
 * and int codes. isReported turns the whole list into a single yes or no by looking only at the
 * first record.
 */
package com.velrono.data.server.discover.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class DiscoverReportListRes extends BaseRes{
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * True only when the list is present, non-empty and its first entry has status 1. For example,
     * [status 1, status 0] gives true, [status 0, status 1] gives false, and null or empty gives
     * false. The null and size checks run first, so get(0) never throws on a missing or empty
     * list.
     */
    public boolean isReported(){
        return data != null && data.size() > 0 && data.get(0).getStatus() == 1;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One report record made of plain values with getters and setters. This class gives the int
     * codes status, tipsType and articleType no meaning of their own; only isReported checks
     * status for the value 1.
     */
    public static class DataBean {

        private int id;
        private int articleId;
        private String articleTitle;
        private String articleContent;
        private int tipsType;
        private int authorId;
        private String authorUserName;
        private int uid;
        private String content;
        private int status;
        private int articleType;

        public String getArticleContent() {
            return articleContent;
        }

        public int getArticleId() {
            return articleId;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public int getArticleType() {
            return articleType;
        }

        public int getAuthorId() {
            return authorId;
        }

        public String getAuthorUserName() {
            return authorUserName;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getTipsType() {
            return tipsType;
        }

        public int getUid() {
            return uid;
        }

        public void setArticleContent(String articleContent) {
            this.articleContent = articleContent;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public void setArticleType(int articleType) {
            this.articleType = articleType;
        }

        public void setAuthorId(int authorId) {
            this.authorId = authorId;
        }

        public void setAuthorUserName(String authorUserName) {
            this.authorUserName = authorUserName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTipsType(int tipsType) {
            this.tipsType = tipsType;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

}
