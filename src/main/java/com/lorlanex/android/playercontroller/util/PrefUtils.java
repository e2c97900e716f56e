/*
 * Reads and writes player settings in the private "player" SharedPreferences file: video
 * definition, playback speed position, and a QR code show count kept per course.
 */
package com.lorlanex.android.playercontroller.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {

    public static SharedPreferences getPlayerPrefs(Context context){
        return context.getSharedPreferences("player", Context.MODE_PRIVATE);
    }

    public static void setVideoDefinition(Context context, int resolution){
        getPlayerPrefs(context).edit().putInt("video_definition",resolution).apply();
    }

    public static void setQrcodeShowCount(Context context, int courseId, int count){
        // Each course gets its own key by appending its id, so course 7 writes
        // key_course_qrcode_show_count_7; apply() saves asynchronously.
        getPlayerPrefs(context).edit().putInt("key_course_qrcode_show_count_"+ courseId,count).apply();
    }

    public static void setMediaPlaySpeed(Context context, int position){
        getPlayerPrefs(context).edit().putInt("media_play_speed",position).apply();
    }

    public static int getMediaPlaySpeed(Context context){
        // Unset values read as 1 here and 2 for definition, while an unset QR count reads as 0.
        return getPlayerPrefs(context).getInt("media_play_speed",1);
    }

    public  static int getVideoDefinition(Context context){
        return getPlayerPrefs(context).getInt("video_definition", 2);
    }

    public static int getQrcodeShowCount(Context context,int courseId){
        return getPlayerPrefs(context).getInt("key_course_qrcode_show_count_"+ courseId,0);
    }
}
