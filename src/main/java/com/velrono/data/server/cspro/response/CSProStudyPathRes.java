/*
 * Models a study route: the response's data is a list of StudyPathDataBean groups, each with group
 * and stage labels, a sort value, its StudyPathBean items and optional child groups of the same
 * type, so groups can nest to any depth. StudyPathBean extends CSProKnowledge with route details
 * and adds Parcelable support, so an item can be passed through an Android Parcel, but only part
 * of its state survives that trip.
 */
package com.velrono.data.server.cspro.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrono.data.server.cspro.entity.CSProKnowledge;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 学习路线信息 Response
 */
public class CSProStudyPathRes extends BaseRes {

    private List<StudyPathDataBean> data;

    public List<StudyPathDataBean> getData() {
        return data;
    }

    public void setData(List<StudyPathDataBean> data) {
        this.data = data;
    }

    /**
     * One node of the route tree; list and childList are null when unset, and a node can carry
     * items, children or both.
     */
    public static class StudyPathDataBean {
        private String groupName;

        private List<StudyPathBean> list;

        private int stage;

        private int sort;

        private String stageName;

        /**
         * Children use this same type, so code walking the tree must recurse and stop at a null or
         * empty childList.
         */
        private List<StudyPathDataBean> childList;

        public String getGroupName() {
            return groupName;
        }

        public List<StudyPathBean> getList() {
            return list;
        }

        public int getSort() {
            return sort;
        }

        public int getStage() {
            return stage;
        }

        public String getStageName() {
            return stageName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setList(List<StudyPathBean> list) {
            this.list = list;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public List<StudyPathDataBean> getChildList() {
            return childList;
        }

        public void setChildList(List<StudyPathDataBean> childList) {
            this.childList = childList;
        }

    }

    /**
     * Parcelable on top of CSProKnowledge: writeToParcel and the Parcel constructor first delegate
     * to the parent, then handle five fields of their own in a fixed order.
     */
    public static class StudyPathBean extends CSProKnowledge implements Parcelable {

        private long chapterId;

        private boolean hasHomeWork;

        /**
         * Raw completion code; isComplete() treats only 1 as complete.
         */
        private int isComplete;

        private long length;

        private long size;

        private int masteryRate;

        private String pakurl;

        private int resourceId;

        private int resourceType;

        private boolean revise;

        private int sort;

        private long userAnswerId;

        private String chapterName;

        private int studyMethod;

        private int homeworkStatus;

        private long planDetailId;

        private int productId;

        private long pathId;

        /**
         * An int code rather than a boolean; this class gives no meaning to any particular value
         * of it.
         */
        private int isJoinToday;

        private int videoStudyRate;

        public int getIsJoinToday() {
            return isJoinToday;
        }

        public void setIsJoinToday(int isJoinToday) {
            this.isJoinToday = isJoinToday;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setPlanDetailId(long planDetailId) {
            this.planDetailId = planDetailId;
        }

        public void setHomeworkStatus(int homeworkStatus) {
            this.homeworkStatus = homeworkStatus;
        }

        public int getHomeworkStatus() {
            return homeworkStatus;
        }

        public long getChapterId() {
            return chapterId;
        }

        public boolean isHomeworkFinished() {
            // Status 1 (submitted) and status 2 (graded) count as finished; any other value,
            // including 0, reads as not finished.
            return homeworkStatus == 1 || homeworkStatus == 2;
        }

        public boolean isHasHomeWork() {
            return hasHomeWork;
        }

        public long getLength() {
            return length;
        }

        public long getSize() {
            return size;
        }

        public int getMasteryRate() {
            return masteryRate;
        }

        public String getPakurl() {
            return pakurl;
        }

        public int getResourceId() {
            return resourceId;
        }

        public int getResourceType() {
            return resourceType;
        }

        /**
         * Same rule as KnowledgeListBean in the study-log response: resource type 7 marks a
         * chapter review, and any other value, including the default 0, does not.
         */
        public boolean isChapterReview() {
            return resourceType == 7;
        }

        public boolean isRevise() {
            return revise;
        }

        public int getSort() {
            return sort;
        }

        public long getUserAnswerId() {
            return userAnswerId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public int getStudyMethod() {
            return studyMethod;
        }

        public int getIsComplete() {
            return isComplete;
        }

        /**
         * Only the value 1 counts as complete; 0, -1 or any other code returns false, while
         * getIsComplete exposes the raw number.
         */
        public boolean isComplete() {
            return isComplete == 1;
        }

        public int getVideoStudyRate() {
            return videoStudyRate;
        }

        public void setChapterId(long chapterId) {
            this.chapterId = chapterId;
        }

        public void setHasHomeWork(boolean hasHomeWork) {
            this.hasHomeWork = hasHomeWork;
        }

        public void setLength(long length) {
            this.length = length;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setMasteryRate(int masteryRate) {
            this.masteryRate = masteryRate;
        }

        public void setPakurl(String pakurl) {
            this.pakurl = pakurl;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public void setRevise(boolean revise) {
            this.revise = revise;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setUserAnswerId(long userAnswerId) {
            this.userAnswerId = userAnswerId;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public void setStudyMethod(int studyMethod) {
            this.studyMethod = studyMethod;
        }

        public void setIsComplete(int isComplete) {
            this.isComplete = isComplete;
        }

        public void setVideoStudyRate(int videoStudyRate) {
            this.videoStudyRate = videoStudyRate;
        }

        public long getPathId() {
            return pathId;
        }

        public void setPathId(long pathId) {
            this.pathId = pathId;
        }

        /**
         * Declaring the Parcel constructor removes the implicit default one, so this empty
         * constructor is what keeps new StudyPathBean() available.
         */
        public StudyPathBean() {
        }

        public int getProductId() {
            return productId;
        }

        public long getPlanDetailId() {
            return planDetailId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the Parcel constructor exactly: parent fields, then pakurl,
            // resourceId, resourceType, size and pathId. Every other StudyPathBean field, such as
            // chapterId, isComplete or homeworkStatus, is not written and comes back at its
            // default after unparcelling.
            super.writeToParcel(dest, flags);
            dest.writeString(this.pakurl);
            dest.writeInt(resourceId);
            dest.writeInt(resourceType);
            dest.writeLong(size);
            dest.writeLong(pathId);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no value written here is a file descriptor.
            return 0;
        }

        /**
         * Reads back in the same sequence writeToParcel used; adding a field means putting the
         * write and the read at the same position in both, or every later value shifts.
         */
        protected StudyPathBean(Parcel in) {
            super(in);
            pakurl = in.readString();
            resourceId = in.readInt();
            resourceType = in.readInt();
            size = in.readLong();
            pathId = in.readLong();
        }

        /**
         * Android uses this static CREATOR to rebuild a StudyPathBean from a Parcel;
         * createFromParcel delegates to the protected constructor, and newArray allocates typed
         * arrays of the requested size.
         */
        public static final Parcelable.Creator<StudyPathBean> CREATOR = new Parcelable.Creator<StudyPathBean>() {
            @Override
            public StudyPathBean createFromParcel(Parcel source) {
                return new StudyPathBean(source);
            }

            @Override
            public StudyPathBean[] newArray(int size) {
                return new StudyPathBean[size];
            }
        };

    }
}
