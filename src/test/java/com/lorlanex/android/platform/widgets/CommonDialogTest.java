package com.lorlanex.android.platform.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonDialogTest {

    /**
     * The confirm dialog shows its title, message and the two buttons it was given; each button
     * reports itself and closes the dialog, unless the right one was made to keep it open.
     */
    @Test
    public void buttonsReportAndCloseTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> clicks = new ArrayList<>();
        // Every button reports its `which` into clicks; the last assert checks their order across
        // all three dialogs.
        CommonDialog.OnButtonClickListener listener = (dialog, which) -> clicks.add(which);

        CommonDialog dialog = new CommonDialog.Builder(activity).setTitle("Tip").setMessage("Delete it?")
                .setNegativeButton("No", listener).setPositiveButton("Yes", listener).show();
        assertEquals("Tip", ((TextView) dialog.findViewById(R.id.common_dialog_tv_title)).getText().toString());
        assertEquals("Delete it?", ((TextView) dialog.findViewById(R.id.common_dialog_tv_message)).getText().toString());
        // Only a negative and a positive button were given, so the middle one is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.common_dialog_middle_button).getVisibility());
        dialog.getRightButton().performClick();
        assertFalse(dialog.isShowing());

        CommonDialog left = new CommonDialog.Builder(activity).setMessage("Leave?")
                .setNegativeButton("No", listener).setPositiveButton("Yes", listener).show();
        // No title was set, so the title view is hidden.
        assertEquals(View.GONE, left.findViewById(R.id.common_dialog_tv_title).getVisibility());
        left.findViewById(R.id.comment_dialog_left_button).performClick();
        assertFalse(left.isShowing());

        CommonDialog kept = new CommonDialog.Builder(activity).setMessage("Send code?")
                .setRightButtonDismissible("Send", listener, false).show();
        assertEquals(View.GONE, kept.findViewById(R.id.comment_dialog_left_button).getVisibility());
        kept.getRightButton().performClick();
        assertTrue(kept.isShowing());

        // Right (Yes), left (No), right (Send): the kept dialog still reported its click.
        assertEquals(java.util.Arrays.asList(CommonDialog.BUTTON_RIGHT, CommonDialog.BUTTON_LEFT, CommonDialog.BUTTON_RIGHT), clicks);
    }
}
