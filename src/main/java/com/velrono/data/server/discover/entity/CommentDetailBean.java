/*
 * Groups a comment detail page: the first comment, a list of comments, the page size and a total
 * count, with plain getters and setters.
 */
package com.velrono.data.server.discover.entity;

import java.util.List;

public class CommentDetailBean {
        private CommentBean firstComment;
        private List<CommentBean> list;
        private int pageSize;
        private long total;

        public CommentBean getFirstComment() {
            return firstComment;
        }

        public List<CommentBean> getList() {
            return list;
        }

        public int getPageSize() {
            return pageSize;
        }

        public long getTotal() {
            return total;
        }

        public void setFirstComment(CommentBean firstComment) {
            this.firstComment = firstComment;
        }

        public void setList(List<CommentBean> list) {
            this.list = list;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Accepts an int that widens into the long total field, so only totals within the int
         * range can be set this way.
         */
        public void setTotal(int total) {
            this.total = total;
        }
    }
