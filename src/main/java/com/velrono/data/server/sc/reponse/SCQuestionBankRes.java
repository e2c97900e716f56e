/*
 * Models a question bank response: data holds an SCQuestionBankData, whose userBuyList holds
 * UserBuyListDTO entries, each an id plus a PageDTO describing one page of results. Every numeric
 * and flag field in these types is boxed, so a key the server leaves out reads back as null rather
 * than 0 or false. No field has @SerializedName, so Gson matches keys by Java field names and a
 * rename breaks the mapping. Nothing here computes paging values; all of them are stored exactly
 * as received.
 */
package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class SCQuestionBankRes extends BaseRes {

    private SCQuestionBankData data;

    public SCQuestionBankData getData() {
        return data;
    }

    public void setData(SCQuestionBankData data) {
        this.data = data;
    }

    /**
     * Holds only the list; a missing "userBuyList" key leaves it null.
     */
    public static class SCQuestionBankData {

        private List<UserBuyListDTO> userBuyList;

        public List<UserBuyListDTO> getUserBuyList() {
            return userBuyList;
        }

        public void setUserBuyList(List<UserBuyListDTO> userBuyList) {
            this.userBuyList = userBuyList;
        }

    }

    /**
     * Declared directly inside SCQuestionBankRes rather than inside SCQuestionBankData, so it is
     * referenced as SCQuestionBankRes.UserBuyListDTO.
     */
    public static class UserBuyListDTO {

        /**
         * Boxed Integer: writing int x = getId() throws NullPointerException when the key was
         * absent.
         */
        private Integer id;
        /**
         * Null if the entry carries no "page" object.
         */
        private PageDTO page;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public PageDTO getPage() {
            return page;
        }

        public void setPage(PageDTO page) {
            this.page = page;
        }

        /**
         * Paging state as the server sent it; first, last, prev, next and totalPage are not
         * recomputed from count, pageNo and pageSize, so they can disagree whenever the server's
         * values do.
         */
        public static class PageDTO {

            /**
             * Before arithmetic such as count / pageSize, check both values for null, since
             * unboxing a null throws NullPointerException.
             */
            private Integer count;
            /**
             * The Boolean flags have three states and are null when absent, so
             * Boolean.TRUE.equals(getDisabled()) avoids the unboxing failure that if
             * (getDisabled()) would hit.
             */
            private Boolean disabled;
            private Integer first;
            private Boolean firstPage;
            private Integer firstResult;
            private Integer from;
            /**
             * funcName, funcParam and html are plain strings kept as received; nothing here builds
             * or runs them.
             */
            private String funcName;
            private String funcParam;
            private String html;
            private Integer last;
            private Boolean lastPage;
            private Integer maxResults;
            private Boolean needCount;
            private Integer next;
            private Boolean notCount;
            /**
             * Stored as a string and not parsed.
             */
            private String orderBy;
            private Integer pageNo;
            private Integer pageSize;
            private Integer prev;
            private Integer totalPage;
            /**
             * The element type is a wildcard, so Gson fills the list with generic values (maps for
             * objects, doubles for numbers, strings, booleans) rather than typed beans, and
             * callers must cast each element themselves.
             */
            private List<?> list;

            public Integer getCount() {
                return count;
            }

            public void setCount(Integer count) {
                this.count = count;
            }

            public Boolean getDisabled() {
                return disabled;
            }

            public void setDisabled(Boolean disabled) {
                this.disabled = disabled;
            }

            public Integer getFirst() {
                return first;
            }

            public void setFirst(Integer first) {
                this.first = first;
            }

            public Boolean getFirstPage() {
                return firstPage;
            }

            public void setFirstPage(Boolean firstPage) {
                this.firstPage = firstPage;
            }

            public Integer getFirstResult() {
                return firstResult;
            }

            public void setFirstResult(Integer firstResult) {
                this.firstResult = firstResult;
            }

            public Integer getFrom() {
                return from;
            }

            public void setFrom(Integer from) {
                this.from = from;
            }

            public String getFuncName() {
                return funcName;
            }

            public void setFuncName(String funcName) {
                this.funcName = funcName;
            }

            public String getFuncParam() {
                return funcParam;
            }

            public void setFuncParam(String funcParam) {
                this.funcParam = funcParam;
            }

            public String getHtml() {
                return html;
            }

            public void setHtml(String html) {
                this.html = html;
            }

            public Integer getLast() {
                return last;
            }

            public void setLast(Integer last) {
                this.last = last;
            }

            public Boolean getLastPage() {
                return lastPage;
            }

            public void setLastPage(Boolean lastPage) {
                this.lastPage = lastPage;
            }

            public Integer getMaxResults() {
                return maxResults;
            }

            public void setMaxResults(Integer maxResults) {
                this.maxResults = maxResults;
            }

            public Boolean getNeedCount() {
                return needCount;
            }

            public void setNeedCount(Boolean needCount) {
                this.needCount = needCount;
            }

            public Integer getNext() {
                return next;
            }

            public void setNext(Integer next) {
                this.next = next;
            }

            public Boolean getNotCount() {
                return notCount;
            }

            public void setNotCount(Boolean notCount) {
                this.notCount = notCount;
            }

            public String getOrderBy() {
                return orderBy;
            }

            public void setOrderBy(String orderBy) {
                this.orderBy = orderBy;
            }

            public Integer getPageNo() {
                return pageNo;
            }

            public void setPageNo(Integer pageNo) {
                this.pageNo = pageNo;
            }

            public Integer getPageSize() {
                return pageSize;
            }

            public void setPageSize(Integer pageSize) {
                this.pageSize = pageSize;
            }

            public Integer getPrev() {
                return prev;
            }

            public void setPrev(Integer prev) {
                this.prev = prev;
            }

            public Integer getTotalPage() {
                return totalPage;
            }

            public void setTotalPage(Integer totalPage) {
                this.totalPage = totalPage;
            }

            /**
             * Returns the stored list itself, holding the raw generic elements.
             */
            public List<?> getList() {
                return list;
            }

            public void setList(List<?> list) {
                this.list = list;
            }

        }

    }

}
