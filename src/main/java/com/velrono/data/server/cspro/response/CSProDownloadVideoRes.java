/*
 * Response for a list of stage records, each Details naming a product and stage and holding an
 * ordered list of StudyPathListDTO study items. Gson fills every annotated field from the JSON key
 * named in its SerializedName, and builds nested lists the same way for each element. Many study
 * item fields are typed Object, so their runtime type follows the JSON value, while boxed Integer
 * and Boolean fields stay null when a key is absent. StageDTO repeats the product and stage keys
 * of Details without the study path list.
 */
package com.velrono.data.server.cspro.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProDownloadVideoRes extends BaseRes {

    /**
     * Null until set by parsing or setData; an empty JSON array gives an empty list instead.
     */
    private List<Details> data;

    public List<Details> getData() {
        return data;
    }

    public void setData(List<Details> data) {
        this.data = data;
    }

    /**
     * One stage entry: product and stage identifiers plus a display name, with the study items for
     * that stage in studyPathList.
     */
    public static class Details {

        @SerializedName("productId")
        private Integer productId;
        /**
         * Boxed Integer, so a response without this key leaves it null; getStage then returns
         * null, and unboxing that throws NullPointerException.
         */
        @SerializedName("stage")
        private Integer stage;
        @SerializedName("stageName")
        private String stageName;
        /**
         * Gson builds one StudyPathListDTO per array element in JSON order; the list is null if
         * the key is missing and empty if the array is empty.
         */
        @SerializedName("studyPathList")
        private List<StudyPathListDTO> studyPathList;

        public Integer getProductId() {
            return productId;
        }

        public Integer getStage() {
            return stage;
        }

        public String getStageName() {
            return stageName;
        }

        /**
         * Returns the stored list itself, so changes made through it are seen by every holder of
         * this Details.
         */
        public List<StudyPathListDTO> getStudyPathList() {
            return studyPathList;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public void setStage(Integer stage) {
            this.stage = stage;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public void setStudyPathList(List<StudyPathListDTO> studyPathList) {
            this.studyPathList = studyPathList;
        }

        /**
         * Same three keys as the top of Details (product, stage and stageName) without a study
         * list; each is boxed and null when its key is missing.
         */
        public static class StageDTO {

            @SerializedName("productId")
            private Integer productId;
            @SerializedName("stage")
            private Integer stage;
            @SerializedName("stageName")
            private String stageName;

            public Integer getProductId() {
                return productId;
            }

            public Integer getStage() {
                return stage;
            }

            public String getStageName() {
                return stageName;
            }

            public void setProductId(Integer productId) {
                this.productId = productId;
            }

            public void setStage(Integer stage) {
                this.stage = stage;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }
        }

        /**
         * One study item inside a stage. Object fields carry raw JSON shapes, String and Integer
         * fields carry typed values, and Boolean fields may be null, true or false.
         */
        public static class StudyPathListDTO {

            /**
             * Object-typed, so with Gson's default settings a numeric id arrives as a Double (305
             * becomes 305.0) and a text id as a String; check the type before using it as a key.
             */
            @SerializedName("chapterId")
            private Object chapterId;
            @SerializedName("chapterName")
            private Object chapterName;
            @SerializedName("comments")
            private Object comments;
            @SerializedName("estimateTime")
            private Object estimateTime;
            @SerializedName("fileResourceId")
            private Object fileResourceId;
            @SerializedName("fileResourceName")
            private Object fileResourceName;
            @SerializedName("fileResourceSize")
            private Object fileResourceSize;
            @SerializedName("fileResourceUrl")
            private Object fileResourceUrl;
            /**
             * Boxed Boolean with three states: null when the key is absent, otherwise true or
             * false.
             */
            @SerializedName("hasHomeWork")
            private Boolean hasHomeWork;
            @SerializedName("homeworkStatus")
            private Object homeworkStatus;
            @SerializedName("isComplete")
            private Object isComplete;
            @SerializedName("isJoinToday")
            private Object isJoinToday;
            /**
             * Kept beside the String form lastStudyTimeStr; this Object field holds whatever JSON
             * type was sent, the two are parsed independently, and nothing keeps them in
             * agreement.
             */
            @SerializedName("lastStudyTime")
            private Object lastStudyTime;
            @SerializedName("lastStudyTimeStr")
            private String lastStudyTimeStr;
            /**
             * An Integer whose unit the code does not give; null when the key is missing.
             */
            @SerializedName("length")
            private Integer length;
            @SerializedName("live")
            private Boolean live;
            /**
             * The rate and its string form are both Object, so under Gson's defaults a JSON number
             * lands as a Double and a JSON string as a String.
             */
            @SerializedName("masteryRate")
            private Object masteryRate;
            @SerializedName("masteryRateStr")
            private Object masteryRateStr;
            @SerializedName("objId")
            private Integer objId;
            @SerializedName("objName")
            private String objName;
            /**
             * objType is Object while objId is Integer, so the id is typed but the type value
             * keeps its raw JSON form.
             */
            @SerializedName("objType")
            private Object objType;
            /**
             * The JSON key is all lower case, pakurl, unlike the camel-case keys around it; a
             * field rename is safe only while the annotation keeps that key.
             */
            @SerializedName("pakurl")
            private String pakurl;
            @SerializedName("paperQuestionNum")
            private Object paperQuestionNum;
            @SerializedName("pathId")
            private Integer pathId;
            @SerializedName("planDetailId")
            private Object planDetailId;
            @SerializedName("productId")
            private Integer productId;
            /**
             * Object-typed, so under Gson's default settings a JSON array here becomes a List with
             * each element a Map, not a typed question object.
             */
            @SerializedName("questionList")
            private Object questionList;
            @SerializedName("resourceId")
            private Integer resourceId;
            @SerializedName("resourceLive")
            private Object resourceLive;
            @SerializedName("resourceName")
            private String resourceName;
            /**
             * resourceType and studyMethod are Integer codes whose meanings this class does not
             * define; both are null when missing.
             */
            @SerializedName("resourceType")
            private Integer resourceType;
            @SerializedName("revise")
            private Object revise;
            @SerializedName("size")
            private Integer size;
            /**
             * sort is a boxed Integer; the list stays in JSON order, and nothing here reorders it
             * by this value.
             */
            @SerializedName("sort")
            private Integer sort;
            @SerializedName("stage")
            private Integer stage;
            @SerializedName("studyMethod")
            private Integer studyMethod;
            /**
             * Boxed Boolean, null when absent, so test it against Boolean.TRUE rather than
             * unboxing.
             */
            @SerializedName("summaryOrTest")
            private Boolean summaryOrTest;
            /**
             * userAnswerId is Object and userAnswerIdStr is String; under Gson's defaults a large
             * numeric id in the Object field becomes a Double and can lose digits past 2^53, which
             * the String form keeps.
             */
            @SerializedName("userAnswerId")
            private Object userAnswerId;
            @SerializedName("userAnswerIdStr")
            private String userAnswerIdStr;
            @SerializedName("videoStudyRate")
            private Object videoStudyRate;

            /**
             * Returns the raw deserialized value; cast only after an instanceof check, since its
             * type follows the JSON.
             */
            public Object getChapterId() {
                return chapterId;
            }

            public Object getChapterName() {
                return chapterName;
            }

            public Object getComments() {
                return comments;
            }

            public Object getEstimateTime() {
                return estimateTime;
            }

            public Object getFileResourceId() {
                return fileResourceId;
            }

            public Object getFileResourceName() {
                return fileResourceName;
            }

            public Object getFileResourceSize() {
                return fileResourceSize;
            }

            public Object getFileResourceUrl() {
                return fileResourceUrl;
            }

            /**
             * May return null; unboxing the result into a boolean throws NullPointerException.
             */
            public Boolean getHasHomeWork() {
                return hasHomeWork;
            }

            public Object getHomeworkStatus() {
                return homeworkStatus;
            }

            public Object getIsComplete() {
                return isComplete;
            }

            public Object getIsJoinToday() {
                return isJoinToday;
            }

            public Object getLastStudyTime() {
                return lastStudyTime;
            }

            public String getLastStudyTimeStr() {
                return lastStudyTimeStr;
            }

            /**
             * Null when absent; check before unboxing.
             */
            public Integer getLength() {
                return length;
            }

            public Boolean getLive() {
                return live;
            }

            public Object getMasteryRate() {
                return masteryRate;
            }

            public Object getMasteryRateStr() {
                return masteryRateStr;
            }

            public Integer getObjId() {
                return objId;
            }

            public String getObjName() {
                return objName;
            }

            public Object getObjType() {
                return objType;
            }

            public String getPakurl() {
                return pakurl;
            }

            public Object getPaperQuestionNum() {
                return paperQuestionNum;
            }

            public Integer getPathId() {
                return pathId;
            }

            public Object getPlanDetailId() {
                return planDetailId;
            }

            public Integer getProductId() {
                return productId;
            }

            /**
             * Returns whatever Gson built for the key, or null; no element type is enforced.
             */
            public Object getQuestionList() {
                return questionList;
            }

            public Integer getResourceId() {
                return resourceId;
            }

            public Object getResourceLive() {
                return resourceLive;
            }

            public String getResourceName() {
                return resourceName;
            }

            public Integer getResourceType() {
                return resourceType;
            }

            public Object getRevise() {
                return revise;
            }

            public Integer getSize() {
                return size;
            }

            public Integer getSort() {
                return sort;
            }

            public Integer getStage() {
                return stage;
            }

            public Integer getStudyMethod() {
                return studyMethod;
            }

            public Boolean getSummaryOrTest() {
                return summaryOrTest;
            }

            public Object getUserAnswerId() {
                return userAnswerId;
            }

            /**
             * String form of the answer id; prefer it over getUserAnswerId when exact digits
             * matter.
             */
            public String getUserAnswerIdStr() {
                return userAnswerIdStr;
            }

            public Object getVideoStudyRate() {
                return videoStudyRate;
            }

            /**
             * Setters on Object fields accept any value with no type check, so a later reader's
             * cast can fail at run time.
             */
            public void setChapterId(Object chapterId) {
                this.chapterId = chapterId;
            }

            public void setChapterName(Object chapterName) {
                this.chapterName = chapterName;
            }

            public void setComments(Object comments) {
                this.comments = comments;
            }

            public void setEstimateTime(Object estimateTime) {
                this.estimateTime = estimateTime;
            }

            public void setFileResourceId(Object fileResourceId) {
                this.fileResourceId = fileResourceId;
            }

            public void setFileResourceName(Object fileResourceName) {
                this.fileResourceName = fileResourceName;
            }

            public void setFileResourceSize(Object fileResourceSize) {
                this.fileResourceSize = fileResourceSize;
            }

            public void setFileResourceUrl(Object fileResourceUrl) {
                this.fileResourceUrl = fileResourceUrl;
            }

            /**
             * Passing null restores the absent state that the getter may return.
             */
            public void setHasHomeWork(Boolean hasHomeWork) {
                this.hasHomeWork = hasHomeWork;
            }

            public void setHomeworkStatus(Object homeworkStatus) {
                this.homeworkStatus = homeworkStatus;
            }

            public void setIsComplete(Object isComplete) {
                this.isComplete = isComplete;
            }

            public void setIsJoinToday(Object isJoinToday) {
                this.isJoinToday = isJoinToday;
            }

            public void setLastStudyTime(Object lastStudyTime) {
                this.lastStudyTime = lastStudyTime;
            }

            public void setLastStudyTimeStr(String lastStudyTimeStr) {
                this.lastStudyTimeStr = lastStudyTimeStr;
            }

            public void setLength(Integer length) {
                this.length = length;
            }

            public void setLive(Boolean live) {
                this.live = live;
            }

            public void setMasteryRate(Object masteryRate) {
                this.masteryRate = masteryRate;
            }

            public void setMasteryRateStr(Object masteryRateStr) {
                this.masteryRateStr = masteryRateStr;
            }

            public void setObjId(Integer objId) {
                this.objId = objId;
            }

            public void setObjName(String objName) {
                this.objName = objName;
            }

            public void setObjType(Object objType) {
                this.objType = objType;
            }

            public void setPakurl(String pakurl) {
                this.pakurl = pakurl;
            }

            public void setPaperQuestionNum(Object paperQuestionNum) {
                this.paperQuestionNum = paperQuestionNum;
            }

            public void setPathId(Integer pathId) {
                this.pathId = pathId;
            }

            public void setPlanDetailId(Object planDetailId) {
                this.planDetailId = planDetailId;
            }

            public void setProductId(Integer productId) {
                this.productId = productId;
            }

            public void setQuestionList(Object questionList) {
                this.questionList = questionList;
            }

            public void setResourceId(Integer resourceId) {
                this.resourceId = resourceId;
            }

            public void setResourceLive(Object resourceLive) {
                this.resourceLive = resourceLive;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }

            public void setResourceType(Integer resourceType) {
                this.resourceType = resourceType;
            }

            public void setRevise(Object revise) {
                this.revise = revise;
            }

            public void setSize(Integer size) {
                this.size = size;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public void setStage(Integer stage) {
                this.stage = stage;
            }

            public void setStudyMethod(Integer studyMethod) {
                this.studyMethod = studyMethod;
            }

            public void setSummaryOrTest(Boolean summaryOrTest) {
                this.summaryOrTest = summaryOrTest;
            }

            public void setUserAnswerId(Object userAnswerId) {
                this.userAnswerId = userAnswerId;
            }

            public void setUserAnswerIdStr(String userAnswerIdStr) {
                this.userAnswerIdStr = userAnswerIdStr;
            }

            /**
             * Accepts any Object; nothing keeps it in step with the other rate fields.
             */
            public void setVideoStudyRate(Object videoStudyRate) {
                this.videoStudyRate = videoStudyRate;
            }
        }
    }
}
