/*
 * Reads the launch extras and the saved question-count setting before the content is set, then
 * hosts a QuestionNumSelectFragment whose listener starts the wrong-question exercise with the
 * count the user picked. If that count differs from the saved setting, it reports an analytics
 * event to both trackers and then closes this screen.
 */
package com.lorlanex.android.tiku.activity.select

import android.app.Activity
import androidx.fragment.app.Fragment
import com.lorlanex.android.tiku.activity.exercise.WrongQuestionExerciseActivity
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.mockexam.FragmentContainerActivity
import com.lorlanex.android.tiku.utils.HiidoUtil
import com.umeng.analytics.MobclickAgent

/**
 * @desc : 错题练习选择题量界面
 */
class SelectQueNumForWrongQuestionActivity: FragmentContainerActivity() {
    /**
     * Holds the "extra_box_id" extra when it was put as a Long; the Int read into boxId gets the
     * same key.
     */
    private var boxIdLong: Long = 0
    private var boxId: Int = 0
    private var techId: Long = 0
    private var objId: Int = 0
    private var objType: Int = 0
    private var titleText: String? = null
    /**
     * Stays -1 when the extra is absent; it is passed through to the exercise unchanged.
     */
    private var questionType: Int = -1
    /**
     * Preselected count handed to the fragment; -1 when the launcher gave none.
     */
    private var questionNum : Int = -1

    /**
     * Saved question-count setting, used only to detect when the user picks a different count.
     */
    private var prefCount = 0

    /**
     * The fragment calls back with the chosen count, and the exercise is started with that count
     * rather than questionNum.
     */
    override fun createFragment(): Fragment {
        return QuestionNumSelectFragment.newInstance(object : QuestionNumSelectFragment.SelectListener{
            override fun onStartExercise(count: Int) {
                WrongQuestionExerciseActivity.start(
                        this@SelectQueNumForWrongQuestionActivity,
                        boxId,
                        boxIdLong,
                        techId,
                        objId, objType, questionType,
                        titleText, count)
                // 所选题量与保存的题量设置不一致时上报统计事件
                if (prefCount != count) {
                    MobclickAgent.onEvent(
                            this@SelectQueNumForWrongQuestionActivity,
                            "Select_question_count_not_the_same")
                    HiidoUtil.onEvent(
                            this@SelectQueNumForWrongQuestionActivity,
                            "Select_question_count_not_the_same")
                }
                // Closing this screen keeps it out of the back stack, so going back from the
                // exercise skips it.
                finish()
            }

            override fun onContinueExercise(count: Int) {

            }
        }, questionNum)
    }

    override fun beforeSetContent() {
        super.beforeSetContent()
        // An Android Bundle returns the default when the stored value has another type, so only
        // one of these two reads of the same key yields the real id and the other stays 0.
        boxId = intent.getIntExtra("extra_box_id", 0)
        boxIdLong = intent.getLongExtra("extra_box_id", 0)
        techId = intent.getLongExtra("extra_tech_id", 0)
        objId = intent.getIntExtra("extra_obj_id", 0)
        objType = intent.getIntExtra("extra_obj_type", 0)
        titleText = intent.getStringExtra("extra_title")
        questionType = intent.getIntExtra("extra_question_type", -1)
        questionNum = intent.getIntExtra("extra_question_num", -1)
        // Read once here, so a change to the setting while this screen is open does not affect the
        // comparison.
        prefCount = EduPrefStore.getInstance().getSelectQuestionNum(this)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(act: Activity,
                  boxId: Int,
                  boxIdLong: Long,
                  techId: Long,
                  objId: Int,
                  objType: Int,
                  requestCode: Int,
                  title: String?,
                  questionNum: Int,
                  questionType: Int) {
            // Starts the exercise directly and skips the count selection, using questionNum as the
            // count.
            WrongQuestionExerciseActivity.start(
                    act,
                    boxId,
                    boxIdLong,
                    techId,
                    objId, objType, questionType,
                    title, questionNum)
        }
    }


}
