/*
 * Top-level string keys for the extras that activities put into and read back from an Intent. Each
 * constant's value is the key itself, so the sender and the receiver must use the same constant,
 * and changing a value breaks any code that reads the extra under the old key.
 */
package com.lorlanex.android.tiku.activity.constants

/**
 * Activity Intent的文件
 */

const val paperId = "extra_paper_id" // 试卷ID

const val userAnswerId: String = "extra_user_answer_id" // 用户试卷ID

const val categoryId: String = "extra_category_id" // 一级科目ID

const val secondCategoryId: String = "extra_second_category_id" // 二级科目ID

const val boxId: String = "extra_box_id" // 书ID

const val wrongQuestionIds: String = "extra_wrong_question_ids" // 错题ID

const val allQuestionIds: String = "extra_all_question_ids" // 全部题目ID

const val homeworkId: String = "extra_homework_id" // 作业ID

const val techId = "extra_tech_id"

const val solutionType: String = "extra_solution_type" // 解析类型

const val title: String = "extra_title" // 主标题

const val pageTitle: String = "extra_page_title" // 页面标题

const val questionIds: String = "extra_question_ids" // 试题id

const val objId: String = "extra_obj_id"

const val objType: String = "extra_obj_type"

/**
 * type, questionType, mode and exerciseMode are separate keys with separate values, so a value
 * stored under one is never found when read under another.
 */
const val type: String = "extra_type" // 类型

const val questionType: String = "extra_question_type"  // 题目类型

const val questionNum: String = "extra_question_num" // 题目数量

const val exerciseMode: String = "extra_exercise_mode" // 练习模式

const val mode: String = "extra_mode" // 试卷的模式

const val position: String = "extra_position"
