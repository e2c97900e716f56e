/*
 * Holds one record of course, lesson, section, exam, teacher and timing data read from JSON by
 * Gson, with a getter and setter per field. Each @SerializedName key matches its field name, so
 * renaming a Java field keeps the mapping, while editing a key string changes which JSON property
 * fills the field. The accessors pass values straight through with no conversion or checks, so
 * absent properties read as 0, false or null.
 */
package com.lorlanex.android.tiku.model;

import com.google.gson.annotations.SerializedName;

public class HomeLive {

    /**
     * Gson sets these private fields by reflection, so no setter runs during parsing and any logic
     * put in a setter is skipped for parsed data.
     */
    @SerializedName("categoryId")
    private int categoryId;
    @SerializedName("categoryName")
    private String categoryName;
    @SerializedName("classType")
    private int classType;
    @SerializedName("cname")
    private String cname;
    @SerializedName("count")
    private int count;
    @SerializedName("courseId")
    private int courseId;
    @SerializedName("description")
    private String description;
    /**
     * Times are longs, and no unit conversion happens in this class, so callers must use the unit
     * the server sends.
     */
    @SerializedName("endTime")
    private long endTime;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON value: a number becomes Double, a
     * string a String, an object a LinkedTreeMap, and null stays null.
     */
    @SerializedName("exGoodId")
    private Object exGoodId;
    @SerializedName("examId")
    private int examId;
    @SerializedName("examName")
    private String examName;
    @SerializedName("examinationUrlH5")
    private String examinationUrlH5;
    @SerializedName("image")
    private String image;
    @SerializedName("introduce")
    private String introduce;
    /**
     * isBook, isFree and isFakeLive are int flags, not booleans, so callers compare numbers, and
     * their values are not checked here.
     */
    @SerializedName("isBook")
    private int isBook;
    @SerializedName("isFree")
    private int isFree;
    @SerializedName("isSummit")
    private boolean isSummit;
    @SerializedName("lessonId")
    private int lessonId;
    @SerializedName("overview")
    private String overview;
    @SerializedName("sectionId")
    private int sectionId;
    @SerializedName("sectionName")
    private String sectionName;
    /**
     * sid and topId are long while the other ids are int; a JSON number too large for int in an
     * int field makes Gson throw during parsing.
     */
    @SerializedName("sid")
    private long sid;
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("isFakeLive")
    private int isFakeLive;
    @SerializedName("teacherId")
    private int teacherId;
    @SerializedName("teacherName")
    private String teacherName;
    @SerializedName("topId")
    private long topId;
    @SerializedName("liveLessonId")
    private int liveLessonId;
    @SerializedName("liveLessonName")
    private String liveLessonName;
    @SerializedName("url")
    private String url;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the raw parsed object, so callers must check its type with instanceof before
     * casting.
     */
    public Object getExGoodId() {
        return exGoodId;
    }

    public void setExGoodId(Object exGoodId) {
        this.exGoodId = exGoodId;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExaminationUrlH5() {
        return examinationUrlH5;
    }

    public void setExaminationUrlH5(String examinationUrlH5) {
        this.examinationUrlH5 = examinationUrlH5;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getIsBook() {
        return isBook;
    }

    public void setIsBook(int isBook) {
        this.isBook = isBook;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    /**
     * isSummit is the only boolean field, and its getter reads isIsSummit because the bean prefix
     * is added to a name that already starts with is.
     */
    public boolean isIsSummit() {
        return isSummit;
    }

    public void setIsSummit(boolean isSummit) {
        this.isSummit = isSummit;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public long getTopId() {
        return topId;
    }

    public void setTopId(long topId) {
        this.topId = topId;
    }

    /**
     * Returns the raw int as received, without mapping it to a boolean.
     */
    public int getIsFakeLive() {
        return isFakeLive;
    }

    public void setIsFakeLive(int isFakeLive) {
        this.isFakeLive = isFakeLive;
    }

    /**
     * liveLessonId and liveLessonName are kept apart from lessonId, and nothing here links or
     * syncs them.
     */
    public int getLiveLessonId() {
        return liveLessonId;
    }

    public void setLiveLessonId(int liveLessonId) {
        this.liveLessonId = liveLessonId;
    }

    public String getLiveLessonName() {
        return liveLessonName;
    }

    public void setLiveLessonName(String liveLessonName) {
        this.liveLessonName = liveLessonName;
    }

    /**
     * Returns the url string unchanged; it is neither parsed nor validated here.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
