package com.lorlanex.android.tiku.ui.challengequestions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.utils.TimeUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.common.base.BaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.brush.entity.OpPkAnswerInfo
import com.lorlanex.android.tiku.data.brush.entity.UserPkRecordInfo
import com.lorlanex.android.tiku.databinding.ActivityChallengePkExerciseBinding
import com.lorlanex.android.tiku.model.wrapper.Homework
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper
import com.lorlanex.android.tiku.ui.challengequestions.widget.ChallengeQuestionPanel
import com.lorlanex.android.tiku.utils.UserHelper

/**
 * PK 答题: the user answers the challenge's questions while the opponent's run (its answers and
 * their times) is played back beside; handing in saves the challenge (saveUserPkRecord) and opens
 * its report.
 */
class ChallengePkExerciseActivity : BaseActivity() {

    private lateinit var binding: ActivityChallengePkExerciseBinding
    private lateinit var homework: Homework
    private lateinit var opponent: OpPkAnswerInfo
    private val wrappers = ArrayList<QuestionWrapper>()
    /** Milliseconds spent on each question. */
    private lateinit var spent: LongArray
    private var current = 0
    private var shownAt = 0L
    private var startTime = 0L
    private var submitting = false
    /**
     * Each second it redraws the clock and the opponent's progress, then posts itself again.
     * onDestroy removes it, or it would keep running after the page closes.
     */
    private val tick = object : Runnable {
        override fun run() {
            showOpponent()
            binding.root.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChallengePkExerciseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both extras are required, and a missing one crashes on open. start() always puts them.
        homework = intent.getParcelableExtra(EXTRA_HOMEWORK)!!
        opponent = intent.getParcelableExtra(EXTRA_OPPONENT)!!
        binding.titleBar.setTitle(intent.getStringExtra(EXTRA_PAGE_TITLE) ?: "")
        binding.tvUsername.text = UserHelper.getNickname()
        binding.tvPkUsername.text = opponent.uName
        binding.tvUserRightLabel.text = "答对"
        binding.tvPkRightLabel.text = "答对"
        UserHelper.getUser(this)?.let {
            Glide.with(this).load(it.face).placeholder(R.mipmap.default_ic_avatar).into(binding.ivUserAvatar)
        }
        Glide.with(this).load(opponent.faceUrl).placeholder(R.mipmap.default_ic_avatar).into(binding.ivPkAvatar)
        for (question in homework.questionList) {
            val wrapper = QuestionWrapper()
            wrapper.question = question
            wrapper.questionId = question.id
            // The question's 1-based number in the paper.
            wrapper.startTopicIndex = wrappers.size + 1
            wrapper.topicTotalCount = homework.questionList.size
            wrapper.answers = ArrayList()
            for (topic in question.topic_list) {
                val answer = QuestionWrapper.Answer()
                answer.topicId = topic.id
                answer.questionId = question.id
                answer.qtype = topic.qtype
                answer.optionAnswers = ArrayList()
                // At least one blank slot, even for a topic with no options.
                answer.blankAnswers = arrayOfNulls(Math.max(1, topic.option_list?.size ?: 0))
                wrapper.answers.add(answer)
            }
            wrappers.add(wrapper)
        }
        // One slot per question, indexed like the pager position.
        spent = LongArray(wrappers.size)
        // At least 1, so an opponent with no answers still gives a valid seek bar range.
        binding.seekBar.max = Math.max(1, opponent.userPkAnswerList.size)
        // The seek bar only shows the opponent's progress and can't be dragged.
        binding.seekBar.isEnabled = false
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = wrappers.size
            override fun isViewFromObject(view: View, any: Any) = view === any
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val panel = ChallengeQuestionPanel(container.context)
                panel.setModel(wrappers[position], binding.viewPager)
                container.addView(panel)
                return panel
            }
            override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
                container.removeView(any as View)
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The time is charged to the page being left before current moves to the new one.
                leave(position)
                showUser()
            }
        })
        binding.btnSubmit.text = "交卷"
        binding.btnSubmit.setOnClickListener { submit() }
        startTime = System.currentTimeMillis()
        shownAt = startTime
        showUser()
        showOpponent()
        // The first tick comes after one second. showOpponent above has already drawn the 0-second
        // state.
        binding.root.postDelayed(tick, 1000)
    }

    /** The time on the question shown counts to it, and the next one starts. */
    private fun leave(next: Int) {
        val now = System.currentTimeMillis()
        // Shown at 10000 ms and left at 25000 ms adds 15000 ms. Later visits to the same question
        // add to it.
        spent[current] += now - shownAt
        shownAt = now
        current = next
    }

    private fun isRight(wrapper: QuestionWrapper): Boolean {
        // Only the first topic of a question is judged. Both sides are sorted, so the order
        // doesn't matter: given [C, A] matches "A, C".
        val given = wrapper.answers[0].optionAnswers.sorted()
        val right = wrapper.question.topic_list[0].answer_option.split(",").map { it.trim() }.sorted()
        // A question with no option chosen is never right.
        return given.isNotEmpty() && given == right
    }

    private fun rightCount() = wrappers.count { isRight(it) }

    private fun showUser() {
        binding.tvUserRightCount.text = rightCount().toString()
    }

    /** The opponent's answers given by now (by their times), and how many were right. */
    private fun showOpponent() {
        // Whole seconds, so the clock and the playback step once a second.
        val elapsed = (System.currentTimeMillis() - startTime) / 1000
        binding.tvCountDownTime.text = TimeUtils.formatDuration(elapsed * 1000)
        var time = 0L
        var done = 0
        var right = 0
        for (answer in opponent.userPkAnswerList) {
            // Durations are per answer and add up, in seconds like elapsed. Durations 5, 8 and 4
            // place the answers at 5 s, 13 s and 17 s, so at 14 s two are done.
            time += answer.duration
            if (time > elapsed) {
                // Answers count in list order, and counting stops at the first one not reached
                // yet.
                break
            }
            done++
            right += if (answer.result == 1) 1 else 0
        }
        binding.seekBar.progress = done
        binding.tvPkRightCount.text = right.toString()
    }

    private fun submit() {
        // Ignores taps while a save is pending. Both failure paths clear the flag so the user can
        // hand in again.
        if (submitting) {
            return
        }
        submitting = true
        // Adds the time on the shown question without changing the page.
        leave(current)
        val endTime = System.currentTimeMillis()
        // the questions answered: one left open is not a wrong answer
        val answers = wrappers.withIndex().filter { it.value.answers[0].optionAnswers.isNotEmpty() }.map { (i, wrapper) ->
            UserPkRecordInfo().apply {
                questionId = wrapper.questionId
                result = if (isRight(wrapper)) 1 else 0
                // Milliseconds become whole seconds, rounded down: 2900 ms gives 2.
                duration = (spent[i] / 1000).toInt()
            }
        }
        // Counted over all questions, answered or not, since an unanswered one is never right.
        val correct = rightCount()
        val opDuration = opponent.userPkAnswerList.sumOf { it.duration }
        // Wall-clock seconds since the page opened, not the sum of spent. This is compared with
        // the opponent's summed durations.
        val seconds = ((endTime - startTime) / 1000).toInt()
        // 1 won, 0 lost, 2 a draw: more right answers win, as many in less time too
        val result = when {
            // 7 right against 6 gives 1. At 6 each, 90 s against 95 s gives 1. Equal counts and
            // equal seconds give 2.
            correct != opponent.correctNum -> if (correct > opponent.correctNum) 1 else 0
            seconds != opDuration -> if (seconds < opDuration) 1 else 0
            else -> 2
        }
        val categoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, 0)
        ApiFactory.getInstance().jApi.saveUserPkRecord(UserHelper.getAuthorization(), categoryId, startTime, endTime,
            Gson().toJson(answers), homework.exerciseInfo?.id ?: 0, 0, opponent.id.toLong(), result, correct)
            .toSubscribe(subscriptions, this, { res ->
                if (res.isSuccessful) {
                    ChallengeReportActivity.start(this, categoryId, res.data, intent.getStringExtra(EXTRA_PAGE_TITLE) ?: "", false)
                    finish()
                } else {
                    submitting = false
                    ToastUtil.showPlainMessage(this, res.messageWithoutCode)
                }
            }, {
                submitting = false
                ToastUtil.showPlainMessage(this, "提交失败")
            })
    }

    override fun onDestroy() {
        // Stops the once-a-second tick before the page goes away.
        binding.root.removeCallbacks(tick)
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_CATEGORY_ID = "extra_category_id"
        private const val EXTRA_PAGE_TITLE = "extra_page_title"
        private const val EXTRA_HOMEWORK = "extra_homework"
        private const val EXTRA_OPPONENT = "extra_opponent"

        @JvmStatic
        fun start(activity: Activity, categoryId: Int, pageTitle: String, homework: Homework, opponent: OpPkAnswerInfo) {
            val intent = Intent(activity, ChallengePkExerciseActivity::class.java)
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId)
            intent.putExtra(EXTRA_PAGE_TITLE, pageTitle)
            intent.putExtra(EXTRA_HOMEWORK, homework)
            intent.putExtra(EXTRA_OPPONENT, opponent)
            activity.startActivity(intent)
        }
    }
}
