package com.lorlanex.android.tiku.ui.home.index.model

import com.lorlanex.android.tiku.ui.home.index.response.UserClockInRes

//每日一练
class HomeDayExerciseModel {
    //打卡
    var clockInData = UserClockInRes.DataBean();
    //每日一言
    var slogan = "不积跬步，无以至千里。";
}
