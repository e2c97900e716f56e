/*
 * Defines the integer question-type codes 0 to 7, plus -1 meaning all types, and turns a code into
 * a display name or into the list of every concrete code.
 */
package com.lorlanex.android.tiku.model;

/**
 * QuestionType
 */

public class QType {

    // 题型ID对应
    // CHECKSTYLE:OFF
    public static final int TYPE_SINGLE_CHOICE = 0; // 单项选择题
    public static final int TYPE_MULTI_CHOICE = 1; // 多项选择题
    public static final int TYPE_INDEFINITE_TERM_CHOICE = 2; // 不定项选择题
    public static final int TYPE_JUDGING = 3; // 判断题
    public static final int TYPE_COMPLETION = 4; // 填空题
    public static final int TYPE_SHORT_ANSWER = 5; // 简答题
    public static final int TYPE_CASE = 6; // 案例题
    public static final int TYPE_B = 7; // B类题

    public static final int TYPE_All = -1; // 获取所有的题型

    //获取全部题型的字符串
    public static String getAllQuestionTypeString() {
        return TYPE_SINGLE_CHOICE + "," +
                TYPE_MULTI_CHOICE + "," +
                TYPE_INDEFINITE_TERM_CHOICE + "," +
                TYPE_JUDGING + "," +
                TYPE_COMPLETION + "," +
                TYPE_SHORT_ANSWER + "," +
                TYPE_CASE + "," +
                TYPE_B;
    }

    /**
     * 精简型题目名称
     */
    public static String getQuestionTypeSimpleString(int tyep) {
        // Short names differ from getQuestionTypeString only for codes 0 and 1, which give "单选题"
        // and "多选题"; TYPE_B (7), TYPE_All and any unknown code fall to the default "题目".
        String qTpyeStr;
        switch (tyep) {
            case TYPE_SINGLE_CHOICE:
                qTpyeStr = "单选题";
                break;
            case TYPE_MULTI_CHOICE:
                qTpyeStr = "多选题";
                break;
            case TYPE_INDEFINITE_TERM_CHOICE:
                qTpyeStr = "不定项选择题";
                break;
            case TYPE_JUDGING:
                qTpyeStr = "判断题";
                break;
            case TYPE_COMPLETION:
                qTpyeStr = "填空题";
                break;
            case TYPE_SHORT_ANSWER:
                qTpyeStr = "简答题";
                break;
            case TYPE_CASE:
                qTpyeStr = "案例题";
                break;
            default:
                qTpyeStr = "题目";
                break;
        }
        return qTpyeStr;
    }

    public static String getQuestionTypeString(int tyep) {
        // Full names; as in the short version, code 7 (TYPE_B) has no case of its own and gets the
        // generic "题目", as does -1 or any other unknown value.
        String qTpyeStr;
        switch (tyep) {
            case TYPE_SINGLE_CHOICE:
                qTpyeStr = "单项选择题";
                break;
            case TYPE_MULTI_CHOICE:
                qTpyeStr = "多项选择题";
                break;
            case TYPE_INDEFINITE_TERM_CHOICE:
                qTpyeStr = "不定项选择题";
                break;
            case TYPE_JUDGING:
                qTpyeStr = "判断题";
                break;
            case TYPE_COMPLETION:
                qTpyeStr = "填空题";
                break;
            case TYPE_SHORT_ANSWER:
                qTpyeStr = "简答题";
                break;
            case TYPE_CASE:
                qTpyeStr = "案例题";
                break;

            default:
                qTpyeStr = "题目";
                break;
        }
        return qTpyeStr;
    }
}
