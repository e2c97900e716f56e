/*
 * Question types, each pairing an integer code from -1 (all types) to 6 with a Chinese display
 * label held in public fields.
 */
package com.android.res.app_res;

//试题类型
public enum EnumQuestionType {
    TYPE_ALL(-1, "全部"),   TYPE_SINGLE_CHOICE(0, "单选题"), // 单选题
    TYPE_MULT_CHOICE(1, "多选题"), // 多选题
    TYPE_INDEFINITE_TERM_CHOICE(2, "不定项选择题"), // 不定项选择题
    TYPE_JUDGING(3, "判断题"), // 判断题
    TYPE_COMPLETION(4, "填空题"), // 填空题
    TYPE_SHORT_ANSWER(5, "案例题"),
    TYPE_CASE(6, "案例题"),
    ;

    private EnumQuestionType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int type;
    public String name;
}
