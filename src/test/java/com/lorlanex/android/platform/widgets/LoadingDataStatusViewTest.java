package com.lorlanex.android.platform.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.exception.HqException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoadingDataStatusViewTest {

    /** A tap retries only on an error page: not while loading, not on an empty page. */
    @Test
    public void tapRetriesOnlyAfterAnError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDataStatusView status = new LoadingDataStatusView(activity);
        int[] retries = new int[1];
        status.setOnClickListener(v -> retries[0]++);
        View area = status.findViewById(R.id.rl_no_data);

        status.showLoading();
        area.performClick();
        assertEquals(0, retries[0]);

        status.showErrorFromThrowable(new HqException(5, "boom"));
        assertEquals("获取数据异常(5)，点击屏幕刷新", status.getTvErrorPageDesc().getText().toString());
        assertEquals(View.GONE, status.findViewById(R.id.ll_progress_container).getVisibility());
        area.performClick();
        assertEquals(1, retries[0]);

        status.showEmptyState();
        area.performClick();
        assertEquals(1, retries[0]);
    }

    /** A message shown after loading replaces the spinner with its icon and text. */
    @Test
    public void messageAfterLoadingHidesTheSpinner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDataStatusView status = new LoadingDataStatusView(activity);

        status.showLoading();
        status.showIconAndText(R.mipmap.platform_empty, "暂无内容");

        assertEquals(View.GONE, status.findViewById(R.id.ll_progress_container).getVisibility());
        assertEquals(View.VISIBLE, status.getIvErrorPage().getVisibility());
        assertEquals(View.VISIBLE, status.getTvErrorPageDesc().getVisibility());
        assertEquals("暂无内容", status.getTvErrorPageDesc().getText().toString());
    }
}
