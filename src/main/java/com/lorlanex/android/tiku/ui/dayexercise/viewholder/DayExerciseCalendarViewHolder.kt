/*
 * Shows a month calendar of a box's daily-exercise clock-ins, with the current streak, a
 * participant count with random avatars, a reminder switch, and a row for the selected day's
 * homework. onBindViewHolder turns the model's clock records into calendar marks and a per-day
 * lookup, both keyed by the library Calendar's toString. onCalendarSelect reads that lookup to
 * fill the homework row and to tag the action button. The button's click handler then uses that
 * tag and the fields set during binding. The switch persists the box's open state before it
 * updates the alarm and the system calendar reminders, because both steps read the count of open
 * boxes.
 */
package com.lorlanex.android.tiku.ui.dayexercise.viewholder

import android.Manifest
import android.app.Activity
import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.bumptech.glide.Glide
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.utils.RandomUtils
import com.lorlanex.android.platform.utils.SwitchUtil
import com.lorlanex.android.platform.utils.permission.CalendarReminderUtils
import com.lorlanex.android.platform.utils.permission.PermissionUtil
import com.lorlanex.android.platform.widgets.BulletinDialog
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.activity.exercise.DayExerciseActivity
import com.lorlanex.android.tiku.data.dayexercise.entity.UserClockHomeworkInfo
import com.lorlanex.android.tiku.data.dayexercise.entity.UserClockInfo
import com.lorlanex.android.tiku.databinding.LayoutDayExerciseCalendarBinding
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.dayexercise.model.DayExerciseCalendarModel
import com.lorlanex.android.tiku.ui.mockexam.detail.model.MockCalendarInfo
import com.lorlanex.android.tiku.ui.report.DayExerciseReportActivity
import com.lorlanex.android.tiku.utils.CalendarUtil
import com.lorlanex.android.tiku.utils.alarm.AlarmUtils
import com.lorlanex.android.tiku.utils.alarm.DayExerciseClockCheckUtils
import kotlin.math.min

/**
 * boxId is the key under which the switch stores and reads this box's reminder-open state.
 */
class DayExerciseCalendarViewHolder(
        val listener:DayExerciseCalendarListener? = null,
        val binding: LayoutDayExerciseCalendarBinding,
        val boxId:Long
): BaseViewHolder<DayExerciseCalendarModel>(binding.root), CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnCalendarInterceptListener{

    /**
     * onMonthChanged is called only once, from init, with the current month. onMonthChange below
     * is empty, so later page changes are not forwarded. onCalendarSelected receives every
     * selection before this class handles it.
     */
    interface  DayExerciseCalendarListener {
        fun onMonthChanged(year: Int, month: Int)
        fun onCalendarSelected(calendar: Calendar?, isClick: Boolean)
    }

    /**
     * Both maps share one key per day and are filled together. mClockInfo decides whether a day is
     * already known. Nothing removes entries, so days from earlier binds stay marked.
     */
    private var mScheme: MutableMap<String, Calendar> = LinkedHashMap()
    private var mClockInfo: MutableMap<String, UserClockInfo> = LinkedHashMap()

    /**
     * clockStatus holds the model's categoryId, practiceType its secondCategoryId, and clockDays
     * the streak length. They are passed on when an exercise or report is opened.
     */
    var clockStatus: Int = 0
    var practiceType: Int = 0
    var clockDays: Int = 0
    /**
     * This starts as the construction time and is replaced only when the selected day has
     * homework.
     */
    var clockTime: Long = System.currentTimeMillis()
    var subjectName = ""
    var practiceName = ""

    init {
        val year = binding.calendarView.curYear
        val month = binding.calendarView.curMonth
        val day = binding.calendarView.curDay
        CalendarUtil.getMonthDaysCount(year, month)
        listener?.onMonthChanged(year, month)
        binding.tvDay.text = day.toString()
        binding.tvMonth.text = getMonthName(month)
        // Selection is limited to the span from day 1 of the current month to today. For example,
        // if today is the 15th, only days 1 to 15 of this month can be picked.
        binding.calendarView.setRange(year, (month), 1, year, month, day)

        // The initial state is set before the listener is attached, so restoring it does not
        // re-run the alarm or reminder logic.
        binding.switchAlarm.isChecked = DayExerciseClockCheckUtils.isClockOpen(itemView.context, boxId)
        // The open-box set is updated first, so the count read in updateAlarm and
        // handleAddCalendarEvent already reflects this change.
        binding.switchAlarm.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                DayExerciseClockCheckUtils.saveClockOpenBoxId(buttonView.context, boxId)
            }else{
                DayExerciseClockCheckUtils.removeClockOpenId(buttonView.context,boxId)
            }
            updateAlarm(isChecked, buttonView.context)

            handleAddCalendarEvent(isChecked, buttonView.context)
        }

        binding.calendarView.scrollToCurrent()
        binding.calendarView.setOnCalendarSelectListener(this)
        binding.calendarView.setOnCalendarInterceptListener(this)
        binding.calendarView.setOnMonthChangeListener(this)

        SwitchUtil.styleSwitchWithHex(
                binding.root.context,
                binding.switchAlarm,
                "#344089",
                "#366DE8"
        )

        // The tag is set by onCalendarSelect. A positive userHomeWorkId opens that day's report.
        // Otherwise, including when there is no tag, the click starts the daily exercise.
        binding.tvExercise.setOnClickListener {
            if (it.tag != null) {
                val info = it.tag as UserClockHomeworkInfo
                if (info.userHomeWorkId > 0) {
                    DayExerciseReportActivity.start(
                            binding.root.context,
                            info.homeWorkId.toString(), info.userHomeWorkId
                            .toString(), clockStatus, info.daysCount, clockTime
                    )
                    return@setOnClickListener
                }
            }
            DayExerciseActivity.start(binding.root.context,0, clockStatus, practiceType, clockDays, "打卡日历")
        }
    }

    /**
     * When switched on, the alarm is cancelled and then created again. When switched off, it is
     * cancelled only if no box still has its reminder open, because these calls take no box id.
     */
    private fun updateAlarm(isChecked: Boolean, context: Context) {
        if(isChecked) {
            AlarmUtils.cancelAlarm(context)
            AlarmUtils.createDayExerciseAlarm(context)
        }else if (DayExerciseClockCheckUtils.isClockOpenCount(context) == 0) {
            AlarmUtils.cancelAlarm(context)
        }
    }

    /**
     * All three avatar slots are hidden first, so a smaller count from a later bind leaves no
     * stale images visible.
     */
    private fun loadImages(count: Int) {
        binding.image1.visibility = GONE
        binding.image2.visibility = GONE
        binding.image3.visibility = GONE
        if (count == 0) { // 隐藏
            binding.imagesLayout.visibility = GONE
            binding.image4.visibility = GONE
        } else {
            binding.imagesLayout.visibility = VISIBLE
            binding.image4.visibility = VISIBLE
            val imageViews = arrayOf(binding.image1, binding.image2, binding.image3)
            // Only as many slots as the returned array has entries become visible, asking for at
            // most three.
            val imageIndex: IntArray = RandomUtils.randomNumbers(50, min(3, count))
            for (i in imageIndex.indices) {
                imageViews[i]?.visibility = VISIBLE
                imageViews[i]?.apply {
                    // The random index plus one forms the image number in the loaded path.
                    Glide.with(itemView.context)
                            .load("http://www.static.example/images/ai/" + (imageIndex[i] + 1) + ".png")
                            .centerCrop()
                            .into(this)
                }
            }
        }
    }

    /**
     * month is 1-based, so 3 maps to array[2]. A month above 12 returns an empty string.
     */
    fun getMonthName(month: Int):String{
        val array = arrayOf("一月","二月","三月","四月","五月","六月","七月","八月","九月","十月","十一月","十二月")
        return if(month -1 < array.size){
            array[month - 1]
        }else{
            ""
        }
    }

    /**
     * With zero open boxes, reminders carrying DAY_EXERCISE_TITLE are cleared when permission
     * allows. With permission, reminders are created only when exactly one box is open, and
     * further boxes add none. Without permission, an explanation dialog is shown unless the stored
     * denial flag stops it.
     */
    fun handleAddCalendarEvent(isChecked: Boolean, context: Context?) {
        if (context == null) return
        val isGranted = PermissionUtil.isCalendarPermissionGranted(context)
        val size = DayExerciseClockCheckUtils.isClockOpenCount(context)
        //1.没有开启提醒的科目时，清除日历中的提醒
        //开启多科目时，则只有开启提醒第一个课程数据时进行判断处理
        if (size == 0) {
            if (isGranted) {
                CalendarReminderUtils.clearReminders(context, DAY_EXERCISE_TITLE)
            }
            return
        }

        //2.判断是否有日历权限
        if (isGranted) { //有日历权限
            if (size == 1) {
                createReminders(context) //进行提示
            }
        } else {
            // The Activity is needed for the rationale check and for the dialog's string resource.
            val activity = context as Activity
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_CALENDAR)
            //用户拒绝之后，判断是否点击不再提醒
            if (!isGranted && !shouldShowRationale) {
                // When the rationale would not be shown and this stored flag is true, the method
                // returns without a dialog.
                val isCalendarGranted = EduPrefStore.getInstance().isLiveCalendarPermissionDenied
                if (isCalendarGranted) return
            }
            //没有授权时弹出日历权限说明框
            val dialog = BulletinDialog(context)
                    .setTitle("日历提醒")
                    .setMessage(activity.resources.getString(R.string.calendar_permission_request_tips))
                    .setPositiveButton("好的")
                    .setOnPositiveClick(AddCalendarRemindersOnClick(context))
            dialog.show()
        }
    }

    override fun onBindViewHolder(context: Context?, model: DayExerciseCalendarModel?, position: Int) {

        // The current selection is captured before the marks are rebuilt, so the view can return
        // to it after binding.
        val selectCalendar = binding.calendarView.selectedCalendar
        model?.apply {
           clockStatus = model.categoryId
           practiceType = model.secondCategoryId
           subjectName = model.pageTitle
            val clockInfo = model.userClockInData
            clockInfo?.apply {
                binding.tvDaysClock.text = days.toString()
                clockDays = days
                binding.tvClockPeople.text = count.toString()+"人已成功打卡"
                // An empty practiceName in new data keeps the value from an earlier bind.
                if((practiceName ?: "").length > 0){
                    this@DayExerciseCalendarViewHolder.practiceName = this.practiceName
                }
                loadImages(count)
            }
            val userClockInfoList = model.userClockInfoList
            userClockInfoList?.apply {
                forEach {
                    // java.util.Calendar months start at 0, hence the +1. A clock-in in January
                    // gives MONTH 0, which becomes month 1.
                    val cal: java.util.Calendar = java.util.Calendar.getInstance()
                    cal.timeInMillis = it.clockInTime
                    // The scheme type is 101 for records with isContinueSevenDays set and 100
                    // otherwise.
                    val localCal = buildCalendar(
                            cal.get(java.util.Calendar.YEAR),
                            cal.get(java.util.Calendar.MONTH) + 1,
                            cal.get(java.util.Calendar.DAY_OF_MONTH),
                            if(it.isContinueSevenDays) 101 else 100
                    )
                    // Only the first record for a day is kept. Later records for the same date are
                    // ignored, even across binds.
                    if(mClockInfo[localCal.toString()] == null){
                        mScheme[localCal.toString()] = localCal
                        mClockInfo[localCal.toString()] = it
                    }
                }
            }
            //设置日 月 年
            binding.calendarView.scrollToCalendar(selectCalendar.year, selectCalendar.month, selectCalendar.day)
            // The whole accumulated map is pushed on each bind, not only the new days.
            binding.calendarView.setSchemeDate(mScheme)
        }

    }

    /**
     * The marker has empty text and a white color. Its type travels in an added Calendar.Scheme,
     * and its toString becomes the key that onCalendarSelect looks up.
     */
    private fun buildCalendar(year: Int, month: Int, day: Int, scheme: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = ""
        // mContext comes from BaseViewHolder.
        calendar.schemeColor = mContext.resources.getColor(R.color.white)
        val calendarScheme = Calendar.Scheme()
        calendarScheme.type = scheme
        calendar.addScheme(calendarScheme)
        return calendar
    }

    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        listener?.onCalendarSelected(calendar, isClick)
        // The key is built the same way as in onBindViewHolder, so a selected day finds its record
        // only if that toString matches.
        val localCal: Calendar = calendar!!
        val info = mClockInfo[localCal.toString()]

        val homeworkInfo: UserClockHomeworkInfo? = info?.userClockHomeworkInfo
        homeworkInfo?.apply {
            //有练习
            binding.tvExercise.isEnabled = true
            binding.tvExercise.tag = this
            binding.tvPaperName.text = homeWorkName
            // This stores the homework's clockTime in the holder field that the report launch
            // reads.
            this@DayExerciseCalendarViewHolder.clockTime = clockTime
            binding.homeworkLayout.visibility = VISIBLE
            binding.tvExercise.isEnabled = true
            // This uses the same positive-id rule as the click handler, so the label matches what
            // the click opens.
            if(userHomeWorkId > 0){
                binding.tvExercise.text = "查看报告"
            }else{
                binding.tvExercise.text = "开始练习"
            }
        }?:run {
            // With no homework for the day, isCurrentDay decides the state: when true, the practice name
            // (if any) can be started; otherwise the row shows the subject's daily practice with
            // the button disabled.
            if (localCal.isCurrentDay) {
                if(practiceName.isEmpty()){//没有练习名称时隐藏
                    binding.homeworkLayout.visibility = GONE
                }else{
                    binding.homeworkLayout.visibility = VISIBLE
                    binding.tvExercise.text = "开始练习"
                    binding.tvExercise.isEnabled = true
                    binding.tvPaperName.text = practiceName
                }
            } else {
                binding.homeworkLayout.visibility = VISIBLE
                binding.tvExercise.isEnabled = false
                binding.tvExercise.text = "开始练习"
                binding.tvPaperName.text = subjectName + "每日一练"
            }
        }

        // The paper name is measured with a StaticLayout at the TextView's measured width. Two
        // lines centre the button vertically in homework_layout. One line aligns its bottom with
        // the name and unsets the top constraint, since -1 is ConstraintLayout's UNSET. Three or
        // more lines leave the constraints unchanged.
        if (binding.tvExercise.layoutParams == null) {
            return
        }
        //根据已知数据设置布局样式
        val layoutParams = binding.tvExercise.layoutParams
        if (layoutParams !is ConstraintLayout.LayoutParams) {
            return
        }
        val lp = binding.tvExercise.layoutParams as ConstraintLayout.LayoutParams
        val source = binding.tvPaperName.text
        val tvPaint = binding.tvPaperName.paint
        val width = binding.tvPaperName.measuredWidth
        val staticLayout = StaticLayout(source, tvPaint,width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f,false)
        if (staticLayout.lineCount == 1 || staticLayout.lineCount == 2) {
            if (staticLayout.lineCount == 2) {
                lp.topToTop = R.id.homework_layout
                lp.bottomToBottom = R.id.homework_layout
            } else {
                lp.bottomToBottom = R.id.tv_paper_name
                lp.topToTop = -1
            }
            binding.tvExercise.layoutParams = lp
        }
    }

    override fun onMonthChange(year: Int, month: Int) {

    }

    /**
     * Returning false lets every in-range date be selected.
     */
    override fun onCalendarIntercept(calendar: Calendar?): Boolean {
        return false
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    override fun onCalendarInterceptClick(calendar: Calendar?, isClick: Boolean) {
    }

    companion object {
        /**
         * One title is used both to clear and to add events, so each clear removes the batch from
         * the previous creation.
         */
        const val DAY_EXERCISE_TITLE = "每日一练打卡"

        /**
         * createReminders clears the earlier batch, then adds seven daily events at 09:00:00, each
         * ending one minute later.
         */
        @JvmStatic
        @JvmOverloads
        fun createReminders(context: Context) {
            CalendarReminderUtils.clearReminders(context, DAY_EXERCISE_TITLE)
            val calendar = java.util.Calendar.getInstance()
            calendar[java.util.Calendar.HOUR_OF_DAY] = 9
            calendar[java.util.Calendar.MINUTE] = 0
            calendar[java.util.Calendar.SECOND] = 0
            val todayTime: Long = calendar.timeInMillis
            for (i in 0..6) {
                // The offsets in milliseconds stay within Int range, up to 7 × 86400000 =
                // 604800000. If the time is 10:00, the 09:00 mark has passed, so events fall on
                // days +1 to +7. At 08:00 they fall on days 0 to 6.
                val startTime: Long = todayTime + if (System.currentTimeMillis() > todayTime) (i + 1) * 86400000 else i * 86400000
                val info = MockCalendarInfo(DAY_EXERCISE_TITLE, "快来快题库打卡练习吧", startTime, startTime + 60 * 1000, 10, true)
                CalendarReminderUtils.addReminder(context, info.title, info.description, info.reminderTime, info.endTime, info.remind, info.previousMinutesval)
            }
        }
    }
}
