/*
 * Mutable holder for a course rating, a teacher rating and a text comment; its setters return the
 * same instance so calls can be chained.
 */
package com.zaltenex.edu.module.teacherappraise.model;

public class Apprise {
    private int courseStar;
    private int teacherStar;
    private String comment;

    /**
     * Defaults both ratings to 1 and the comment to an empty string.
     */
    public Apprise(){
        this(1,1,"");
    }

    public Apprise(int courseStar, int teacherStar, String comment){
        this.courseStar=courseStar;
        this.teacherStar=teacherStar;
        this.comment=comment;
    }


    public int getCourseStar() {
        return courseStar;
    }

    public int getTeacherStar() {
        return teacherStar;
    }

    public String getComment() {
        return comment;
    }

    /**
     * No range check is made, so any int is stored as given.
     */
    public Apprise setCourseStar(int star){
        this.courseStar=star;
        return this;
    }

    public Apprise setTeacherStar(int star){
        this.teacherStar=star;
        return this;
    }

    public Apprise setComment(String comment){
        this.comment=comment;
        return this;
    }

    @Override
    public String toString() {
        // Debug text listing all three fields, with the comment quoted.
        return "Apprise{" +
                "courseStar=" + courseStar +
                ", teacherStart=" + teacherStar +
                ", comment='" + comment + '\'' +
                '}';
    }
}
