/*
 * States of an exercise button, each holding a label and whether the button is enabled. Some
 * constants share a label and differ only in the flag, e.g. TYPE_EXERCISE and
 * TYPE_EXERCISE_NOT_OPEN. The setters change the single shared constant, so a change is seen by
 * every later use of it in the process.
 */
package com.lorlanex.android.tiku.ui.monthly;

public enum ExerciseType {
    /** 开始练习，去做题*/
    TYPE_EXERCISE("练习", true),

    /** 开始练习，未开放*/
    TYPE_EXERCISE_NOT_OPEN("练习", false),

    /**重做——从头开始，去做题的*/
    TYPE_REDO("重做", true),

    /** 继续——从上次做到位置继续开始，去做题*/
    TYPE_CONTINUE("继续", true),

    /** 激活*/
    TYPE_ACTIVATION("激活", true),

    /** 查看*/
    TYPE_SEE ("查看", true),



    /** 月考 开始练习，去做题*/
    TYPE_EXERCISE_MONTHLY ("开始练习", true),

    /** 月考 开始练习，未开放*/
    TYPE_EXERCISE_NOT_OPEN_MONTHLY ("开始练习", false),

    /**月考 重做——从头开始，去做题的*/
    TYPE_REDO_MONTHLY ("重新练习", true),

    /** 月考 继续——从上次做到位置继续开始，去做题*/
    TYPE_CONTINUE_MONTHLY ("继续练习", true);


    /** 显示文字*/
    private String typeName;
    /** true：按钮可点击；false：不可用*/
    private boolean enable;


    ExerciseType(String typeName, boolean enable) {
        this.typeName = typeName;
        this.enable = enable;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
