/*
 * Maps a lesson-list response whose data carries lessons under the key "new" and a course summary.
 * Each NewLessonBean holds playback and download URLs, integer flags and study progress.
 * canWathVideo reduces status, can_watch and is_prestudy to one answer on whether the video may be
 * played. CourseBean holds the course name and two category ids; its fields are public and also
 * have plain accessors.
 */
package com.velrono.data.server.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class NewLessonListRes extends BaseRes {


    /**
     * data : {"new":[{"title":"测测的作业","everWathch":false,"publish_date":1533866166000,"lesson_id":14,"order":1,"paragraphs":[],"questions":[],"drafts":[],"status":0,"hd_url":"url_hd","sd_url":"url_sd","download_url":"url_download","study_progress":0,"pak_url":"url_pak","md_url":"url_md","can_watch":1,"can_download":0,"is_prelisten":0,"is_prestudy":0},{"title":"第十讲 工程设计（二）","everWathch":false,"publish_date":1533866166000,"lesson_id":15,"order":1,"paragraphs":[],"questions":[],"drafts":[],"status":0,"hd_url":"url_hd","sd_url":"url_sd","download_url":"url_download","study_progress":0,"pak_url":"url_pak","md_url":"url_md","can_watch":1,"can_download":0,"is_prelisten":0,"is_prestudy":0}],"course":{"name":"测试套餐","category_id":615,"second_category":1}}
     */

    public CourseListBean data;

    public static class CourseListBean {
        /**
         * title : 测测的作业
         * everWathch : false
         * publish_date : 1533866166000
         * lesson_id : 14
         * order : 1
         * paragraphs : []
         * questions : []
         * drafts : []
         * status : 0
         * hd_url : url_hd
         * sd_url : url_sd
         * download_url : url_download
         * study_progress : 0
         * pak_url : url_pak
         * md_url : url_md
         * can_watch : 1
         * can_download : 0
         * is_prelisten : 0
         * is_prestudy : 0
         */
        @SerializedName("new") public List<NewLessonBean> lessonList;

        /**
         * name : 测试套餐
         * category_id : 615
         * second_category : 1
         */
        public CourseBean course;


        /**
         * Only status, can_watch and is_prestudy feed canWathVideo. The other flags and the URLs
         * are plain data for callers.
         */
        public static class NewLessonBean {

            public String title;
            public boolean everWathch;
            public long publish_date;
            public int lesson_id;
            public int order;
            public int status;
            public String hd_url;
            public String sd_url;
            public String download_url;
            public String pak_url;
            public String md_url;
            public int can_watch;
            public int can_download;
            public int is_prelisten;
            public int is_prestudy;
            public int study_progress;
            /**
             * These three lists are typed List<?>, so this class fixes no element type for them.
             * The sample shows all three empty.
             */
            public List<?> paragraphs;
            public List<?> questions;
            public List<?> drafts;

            /**
             * Returns false whenever status is anything but 1. With status 1, it returns false
             * only when can_watch and is_prestudy are both 0. Example: status 1, can_watch 0,
             * is_prestudy 1 gives true, and status 0 gives false whatever the other two are.
             */
            public boolean canWathVideo() {
                if (status != 1) {
                    return false;
                } else if (can_watch == 0 && is_prestudy == 0) {
                    return false;
                }
                return true;
            }
        }

        /**
         * Course summary read from the "course" key, as in the sample with category_id 615 and
         * second_category 1.
         */
        public static class CourseBean {
            public String name;
            public int category_id;
            public int second_category;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public int getSecond_category() {
                return second_category;
            }

            public void setSecond_category(int second_category) {
                this.second_category = second_category;
            }
        }
    }
}
