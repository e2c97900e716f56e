/*
 * Builds property maps for analytics events and sends each map through BaseStat.onSensorsEvent
 * under an event name. Each method copies its arguments into a fresh map under fixed keys and
 * turns null strings into empty strings. answerAction first converts the paper type through
 * paperRealTypeToStatType. The object holds no state, so calls can come in any order.
 */
package com.lorlanex.android.tiku.utils

import com.lorlanex.android.platform.stat.BaseStat

object TikuStatAgent {

    /**
     * 某知识点或模拟卷答题（做题）事件
     */
    fun answerAction(
        secondCategoryId : Int,
        secondCategoryName : String? = "",
        categoryId : Int,
        categoryName : String? = "",
        paperId : Long,
        paperName : String = "",
        paperType : Int,
        score : Double,
        useTime : Long,
        answerNum : Int,
        startStudyTime : Long,
        endStudyTime : Long) {
        // Map values are non-null Any, hence the ?: "" on nullable names, because the "" defaults
        // cover only omitted arguments and not explicit nulls.
        val breakResult = mutableMapOf<String, Any>()
        breakResult["secondCategoryId"] = secondCategoryId
        breakResult["secondCategoryName"] = secondCategoryName ?: ""
        breakResult["categoryId"] = categoryId
        breakResult["categoryName"] = categoryName ?: ""
        breakResult["paperId"] = paperId
        breakResult["paperName"] = paperName
        // The converted code is sent, not the raw type, so for example a paperType of 5 is
        // reported as 8.
        breakResult["paperType"] = paperRealTypeToStatType(paperType)
        breakResult["score"] = score
        // The key is lowercase usetime here and in homeworkAction, and key names are what the
        // receiving side sees, so renaming one changes the reported property.
        breakResult["usetime"] = useTime
        breakResult["answerNum"] = answerNum
        breakResult["startStudyTime"] = startStudyTime
        breakResult["endStudyTime"] = endStudyTime
        // This fixed value goes out with every answerAction call, whatever the arguments.
        breakResult["state"] = 2
        BaseStat.onSensorsEvent(null, "answerAction", breakResult)
    }

    fun homeworkAction(
        secondCategoryId: Int,
        secondCategoryName: String? = "",
        categoryId: Int,
        categoryName: String? = "",
        objType: Int = -1,
        score: Double,
        useTime: Long,
        startStudyTime: Long,
        endStudyTime: Long
    ) {
        val breakResult = mutableMapOf<String, Any>()
        breakResult["secondCategoryId"] = secondCategoryId
        breakResult["secondCategoryName"] = secondCategoryName ?: ""
        breakResult["categoryId"] = categoryId
        // The names come from stored preferences and the category table and may be missing.
        breakResult["categoryName"] = categoryName ?: ""
        breakResult["objType"] = objType
        // studyType is a constant label, and homework events carry objType instead of paper
        // fields, with -1 when the caller omits it.
        breakResult["studyType"] = "作业"
        breakResult["score"] = score
        breakResult["usetime"] = useTime
        breakResult["startStudyTime"] = startStudyTime
        breakResult["endStudyTime"] = endStudyTime
        breakResult["state"] = 2
        BaseStat.onSensorsEvent(null, "homeworkAction", breakResult)
    }

    /** 进入做题页面 */
    fun startTest(
        testType : String?,
        examinationName : String?,
        examinationId : String?,
        subjectName : String?,
        subjectId : String?,
        exerciseAmount : Int
        ) {
        val breakResult = mutableMapOf<String, Any>()
        breakResult["testType"] = testType ?: ""
        breakResult["examinationName"] = examinationName ?: ""
        // The key spellings examinationID and subjectID differ from the parameter names.
        breakResult["examinationID"] = examinationId ?: ""
        breakResult["subjectName"] = subjectName ?: ""
        breakResult["subjectID"] = subjectId ?: ""
        // startTest and submitTest send counts and times as strings, while answerAction and
        // homeworkAction send numbers.
        breakResult["exerciseAmount"] = exerciseAmount.toString()
        BaseStat.onSensorsEvent(null, "startTest", breakResult)
    }

    /** 做题页面提交试卷 */
    fun submitTest(
        testType : String?,
        examinationName : String?,
        examinationId :String?,
        subjectName : String?,
        subjectId : String?,
        exerciseTime : Long,
        exerciseAmount : Int
    ) {
        val breakResult = mutableMapOf<String, Any>()
        breakResult["testType"] = testType ?: ""
        breakResult["examinationName"] = examinationName ?: ""
        breakResult["examinationID"] = examinationId ?: ""
        breakResult["subjectName"] = subjectName ?: ""
        breakResult["subjectID"] = subjectId ?: ""
        breakResult["exerciseTime"] = exerciseTime.toString()
        breakResult["exerciseAmount"] = exerciseAmount.toString()
        BaseStat.onSensorsEvent(null, "submitTest", breakResult)
    }

    /**
     * Maps a paper type to the code used in answerAction: 2 and 3 give 2, 4 gives 4, 5 gives 8, 8
     * gives 7, 9 gives 5, 10 gives 6, and any other value, 1 included, gives 0.
     */
    fun paperRealTypeToStatType(paperRealType : Int) : Int {
        return when(paperRealType) {
            2, 3 -> 2
            4 -> 4
            5 -> 8
            9 -> 5
            10 -> 6
            8 -> 7
            else -> 0
        }
    }

}
