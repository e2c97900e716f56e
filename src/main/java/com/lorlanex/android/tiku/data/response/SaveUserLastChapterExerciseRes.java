package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * 保存用户最后一次章节练习记录的结果
 */
public class SaveUserLastChapterExerciseRes extends BaseRes {
}
