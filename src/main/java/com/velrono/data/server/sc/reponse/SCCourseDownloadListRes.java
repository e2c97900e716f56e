/*
 * Holds the course download payload: the response wraps one CourseDownloadDetail, which carries a
 * product's id and name, a gzip archive URL, two counts and two resource lists, one of teaching
 * files and one of videos. Gson fills the fields from the JSON keys given in @SerializedName, so
 * renaming a Java field keeps the key it reads, but editing an annotation string changes which key
 * is read. The detail and both resource types implement Serializable, so the whole tree can go
 * through Java serialization as long as the lists it holds are serializable too.
 * TeachingFileResourcesDTO is also reused as the single payload of SCFileResourceRes.
 */
package com.velrono.data.server.sc.reponse;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

public class SCCourseDownloadListRes extends BaseRes {

    /**
     * Stays null until set or parsed, and a response without a "data" key leaves it null, so
     * callers check it before reading the detail.
     */
    private CourseDownloadDetail data;

    public CourseDownloadDetail getData() {
        return data;
    }

    public void setData(CourseDownloadDetail data) {
        this.data = data;
    }

    /**
     * Being static, it holds no hidden reference to an outer response, so Gson can create it on
     * its own and it serializes without pulling the outer object along.
     */
    public static class CourseDownloadDetail implements Serializable {

        /**
         * videoCount and teachingFileCount are stored as sent; nothing here compares them with
         * videoResources.size() or teachingFileResources.size(), and a missing key leaves 0, the
         * same as a course with nothing in it.
         */
        @SerializedName("videoCount")
        private int videoCount;
        /**
         * One archive URL alongside the per-item downloadUrl values; nothing in this class links
         * the archive to the items in the lists.
         */
        @SerializedName("gzipUrl")
        private String gzipUrl;
        @SerializedName("teachingFileCount")
        private int teachingFileCount;
        /**
         * productId is a primitive int, so an absent key reads as 0 and cannot be told apart from
         * a real id of 0.
         */
        @SerializedName("productId")
        private int productId;
        @SerializedName("productName")
        private String productName;
        /**
         * Both lists stay null, not empty, when their key is missing, so iterate only after a null
         * check; an empty JSON array gives an empty list.
         */
        @SerializedName("teachingFileResources")
        private List<TeachingFileResourcesDTO> teachingFileResources;
        @SerializedName("videoResources")
        private List<VideoResourcesDTO> videoResources;

        public int getVideoCount() {
            return videoCount;
        }

        public void setVideoCount(int videoCount) {
            this.videoCount = videoCount;
        }

        public String getGzipUrl() {
            return gzipUrl;
        }

        public void setGzipUrl(String gzipUrl) {
            this.gzipUrl = gzipUrl;
        }

        public int getTeachingFileCount() {
            return teachingFileCount;
        }

        public void setTeachingFileCount(int teachingFileCount) {
            this.teachingFileCount = teachingFileCount;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * Returns the stored list itself, so a caller that edits it changes this detail.
         */
        public List<TeachingFileResourcesDTO> getTeachingFileResources() {
            return teachingFileResources;
        }

        public void setTeachingFileResources(List<TeachingFileResourcesDTO> teachingFileResources) {
            this.teachingFileResources = teachingFileResources;
        }

        public List<VideoResourcesDTO> getVideoResources() {
            return videoResources;
        }

        public void setVideoResources(List<VideoResourcesDTO> videoResources) {
            this.videoResources = videoResources;
        }

        /**
         * Describes one teaching file; the same type is the payload of SCFileResourceRes, so
         * adding or renaming a key here changes both responses.
         */
        public static class TeachingFileResourcesDTO implements Serializable {

            /**
             * groupId, type, useType, fileFirstClsfy and the three category ids are raw ints
             * passed through as sent; no constants or checks here give them meaning, and each
             * reads 0 when its key is absent.
             */
            @SerializedName("groupId")
            private int groupId;
            @SerializedName("type")
            private int type;
            /**
             * size is an int, so a JSON number above 2147483647 cannot be read into it and Gson
             * reports a parse error instead of wrapping the value.
             */
            @SerializedName("size")
            private int size;
            @SerializedName("useType")
            private int useType;
            /**
             * downloadUrl and fileFormat are strings copied as sent and null when missing; nothing
             * here checks that the format matches the URL.
             */
            @SerializedName("downloadUrl")
            private String downloadUrl;
            @SerializedName("fileFirstClsfy")
            private int fileFirstClsfy;
            @SerializedName("categoryId")
            private int categoryId;
            @SerializedName("secondCategory")
            private int secondCategory;
            @SerializedName("firstCategory")
            private int firstCategory;
            @SerializedName("resIntroduction")
            private String resIntroduction;
            @SerializedName("name")
            private String name;
            /**
             * id is the resource's own id, separate from groupId and categoryId; as a primitive
             * int a missing id reads as 0.
             */
            @SerializedName("id")
            private int id;
            /**
             * Only a stored number; no method here changes it apart from the setter.
             */
            @SerializedName("downloadCount")
            private int downloadCount;
            @SerializedName("fileFormat")
            private String fileFormat;

            public int getGroupId() {
                return groupId;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getSize() {
                return size;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public int getUseType() {
                return useType;
            }

            public void setUseType(int useType) {
                this.useType = useType;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public int getFileFirstClsfy() {
                return fileFirstClsfy;
            }

            public void setFileFirstClsfy(int fileFirstClsfy) {
                this.fileFirstClsfy = fileFirstClsfy;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public int getSecondCategory() {
                return secondCategory;
            }

            public void setSecondCategory(int secondCategory) {
                this.secondCategory = secondCategory;
            }

            public int getFirstCategory() {
                return firstCategory;
            }

            public void setFirstCategory(int firstCategory) {
                this.firstCategory = firstCategory;
            }

            public String getResIntroduction() {
                return resIntroduction;
            }

            public void setResIntroduction(String resIntroduction) {
                this.resIntroduction = resIntroduction;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getDownloadCount() {
                return downloadCount;
            }

            public void setDownloadCount(int downloadCount) {
                this.downloadCount = downloadCount;
            }

            public String getFileFormat() {
                return fileFormat;
            }

            public void setFileFormat(String fileFormat) {
                this.fileFormat = fileFormat;
            }
        }

        /**
         * Matches TeachingFileResourcesDTO field for field and adds lessonId; the two share no
         * supertype, so code handling both must treat them separately.
         */
        public static class VideoResourcesDTO implements Serializable {

            @SerializedName("groupId")
            private int groupId;
            private int lessonId;
            @SerializedName("type")
            private int type;
            /**
             * Same int range limit as in TeachingFileResourcesDTO: a value over 2147483647 fails
             * to parse.
             */
            @SerializedName("size")
            private int size;
            @SerializedName("useType")
            private int useType;
            @SerializedName("resIntroduction")
            private String resIntroduction;
            @SerializedName("downloadUrl")
            private String downloadUrl;
            @SerializedName("fileFirstClsfy")
            private int fileFirstClsfy;
            @SerializedName("categoryId")
            private int categoryId;
            @SerializedName("secondCategory")
            private int secondCategory;
            @SerializedName("firstCategory")
            private int firstCategory;
            @SerializedName("name")
            private String name;
            @SerializedName("id")
            private int id;
            @SerializedName("downloadCount")
            private int downloadCount;
            @SerializedName("fileFormat")
            private String fileFormat;

            public int getGroupId() {
                return groupId;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            /**
             * Returns 0 when the response had no lessonId key.
             */
            public int getLessonId() {
                return lessonId;
            }

            public void setLessonId(int lessonId) {
                this.lessonId = lessonId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getSize() {
                return size;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public int getUseType() {
                return useType;
            }

            public void setUseType(int useType) {
                this.useType = useType;
            }

            public String getResIntroduction() {
                return resIntroduction;
            }

            public void setResIntroduction(String resIntroduction) {
                this.resIntroduction = resIntroduction;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public int getFileFirstClsfy() {
                return fileFirstClsfy;
            }

            public void setFileFirstClsfy(int fileFirstClsfy) {
                this.fileFirstClsfy = fileFirstClsfy;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public int getSecondCategory() {
                return secondCategory;
            }

            public void setSecondCategory(int secondCategory) {
                this.secondCategory = secondCategory;
            }

            public int getFirstCategory() {
                return firstCategory;
            }

            public void setFirstCategory(int firstCategory) {
                this.firstCategory = firstCategory;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getDownloadCount() {
                return downloadCount;
            }

            public void setDownloadCount(int downloadCount) {
                this.downloadCount = downloadCount;
            }

            public String getFileFormat() {
                return fileFormat;
            }

            public void setFileFormat(String fileFormat) {
                this.fileFormat = fileFormat;
            }
        }
    }
}
