/*
 * Camera tile for student streams: sets the student placeholder, white color, camera icon and
 * close button, and calls onPrepare.
 */
package com.zaltenex.edu.app.camera.view;

import android.content.Context;

import com.zaltenex.edu.R;

public class StudentCameraView extends CameraView {

    public StudentCameraView(Context context) {
        super(context);
        setHolder(R.drawable.lc_content_type_camera_student);
        setColor(getResources().getColor(R.color.lc_white));
        setIcon(R.drawable.lc_btn_content_camera);
        onPrepare();
        setLeftButton(R.drawable.lc_btn_close_3);
    }
}
