/*
 * Inflates a row of six speed buttons and maps each button to an index, a playback rate and a
 * label taken from two parallel static arrays. One shared click listener highlights the tapped
 * button and works out its index. It calls the onSpeedIndexChanged hook for subclasses, then
 * reports the rate and label to the registered listener. selectedView holds the highlighted button
 * and starts null, so setCurrentSelectedView or setSelectedView must run first for later taps to
 * clear the old highlight.
 */
package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class  BaseVideoPlaySpeedView extends RelativeLayout {

    /**
     * 速度
     */
    public static float[] speedValues = new float[]{0.8f, 1.0f, 1.2f, 1.3f, 1.5f, 2.0f};

    /**
     * Labels match speedValues by index, and both arrays follow the order of the six button ids:
     * index 4 is button speed_5, rate 1.5f, label "1.5X".
     */
    public static String[] speedLabels = new String[]{"0.8X", "1.0X", "1.2X", "1.3X", "1.5X", "2.0X"};

    /**
     * The button currently shown as selected. A tap moves the highlight to the new button only
     * while this is non-null.
     */
    private View selectedView;
    private OnCourseVideoSpeedItemClickListener itemClickListener;


    /**
     * Goes through the two-argument constructor, which inflates the layout and wires the buttons.
     */
    public BaseVideoPlaySpeedView(Context context) {
        this(context, null);
    }

    /**
     * 设置默认速度
     */
    public void setCurrentSelectedView(int index) {
        // Index 0..5 picks button speed_1..speed_6. Any other index leaves selectedView as it was
        // and just marks it selected again. Other buttons are not cleared here, so this is meant
        // for setting the initial highlight.
        switch (index) {
            case 0:
                selectedView = findViewById(R.id.course_horizontal_play_speed_1);
                break;
            case 1:
                selectedView = findViewById(R.id.course_horizontal_play_speed_2);
                break;
            case 2:
                selectedView = findViewById(R.id.course_horizontal_play_speed_3);
                break;
            case 3:
                selectedView = findViewById(R.id.course_horizontal_play_speed_4);
                break;
            case 4:
                selectedView = findViewById(R.id.course_horizontal_play_speed_5);
                break;
            case 5:
                selectedView = findViewById(R.id.course_horizontal_play_speed_6);
                break;
        }
        if (selectedView != null) {
            selectedView.setSelected(true);
        }
    }

    public void setOnCourseVideoSpeedItemClickListener(OnCourseVideoSpeedItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only records the view as the current selection and does not change its selected state. A
     * later tap clears this view's highlight.
     */
    public void setSelectedView(View selectedView) {
        this.selectedView = selectedView;
    }

    public BaseVideoPlaySpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view, so the findViewById calls below can find the six
        // buttons. Each id must exist in the layout, or setOnClickListener is called on null.
        LayoutInflater.from(context).inflate(R.layout.pc_course_horizontal_video_speed_layout, this, true);

        View speed1 = findViewById(R.id.course_horizontal_play_speed_1);
        View speed2 = findViewById(R.id.course_horizontal_play_speed_2);
        View speed3 = findViewById(R.id.course_horizontal_play_speed_3);
        View speed4 = findViewById(R.id.course_horizontal_play_speed_4);
        View speed5 = findViewById(R.id.course_horizontal_play_speed_5);
        View speed6 = findViewById(R.id.course_horizontal_play_speed_6);

        OnClickListener clickListener = new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The new button is highlighted first. The old one is cleared and replaced only
                // when one was recorded; with selectedView still null, the tapped button is not
                // remembered.
                v.setSelected(true);
                if (selectedView != null) {
                    selectedView.setSelected(false);
                    selectedView = v;
                }

                int id = v.getId();
                // Defaults to the 1.0X entry. The chain below overwrites it for each known button
                // id.
                float speed = speedValues[1];
                String speedLabel = speedLabels[1];

                int index = 1;
                // Example: a tap on speed_3 gives index 2, speed 1.2f and label "1.2X".
                if (id == R.id.course_horizontal_play_speed_1) {
                    index = 0;
                    speed = speedValues[0];
                    speedLabel = speedLabels[0];
                } else if (id == R.id.course_horizontal_play_speed_2) {
                    index = 1;
                    speed = speedValues[1];
                    speedLabel = speedLabels[1];
                } else if (id == R.id.course_horizontal_play_speed_3) {
                    index = 2;
                    speed = speedValues[2];
                    speedLabel = speedLabels[2];
                } else if (id == R.id.course_horizontal_play_speed_4) {
                    index = 3;
                    speed = speedValues[3];
                    speedLabel = speedLabels[3];
                } else if (id == R.id.course_horizontal_play_speed_5) {
                    index = 4;
                    speed = speedValues[4];
                    speedLabel = speedLabels[4];
                } else if (id == R.id.course_horizontal_play_speed_6) {
                    index = 5;
                    speed = speedValues[5];
                    speedLabel = speedLabels[5];
                } else {
                    index = 0;
                }
                // The subclass hook runs before the external listener is told, with the same
                // index.
                onSpeedIndexChanged(index);
                if (itemClickListener != null) {
                    itemClickListener.onSpeedItemClick(speed, speedLabel);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        speed1.setOnClickListener(clickListener);
        speed2.setOnClickListener(clickListener);
        speed3.setOnClickListener(clickListener);
        speed4.setOnClickListener(clickListener);
        speed5.setOnClickListener(clickListener);
        speed6.setOnClickListener(clickListener);
    }

    /**
     * No-op by default. Subclasses override it to react to the chosen index.
     */
    protected void onSpeedIndexChanged(int index) {
    }

    public interface OnCourseVideoSpeedItemClickListener {

        /**
         * speedModulus is the rate from speedValues and speedLabel the matching text, e.g. 2.0f
         * with "2.0X".
         */
        void onSpeedItemClick(float speedModulus, String speedLabel);
    }
}
