/*
 * A dialog that shows a dotted page bar for jumping between questions and forwards the chosen
 * index to a PageSeekListener. Callers build its arguments with newArguments: the question count,
 * the current index and the X position of the answer-card icon. createSeekDialog reads them when
 * the dialog is built. onCreateDialog creates the dialog first and then applies the theme, because
 * applyTheme colours pageView, which createSeekDialog assigns. The theme is applied again in
 * onActivityCreated.
 */
package com.lorlanex.android.tiku.frg;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.DialogTopLine;
import com.lorlanex.android.tiku.common.ui.question.PageSeekBar;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.theme.ThemeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@SuppressLint("InflateParams")
public class PageSeekDialogFragment extends DialogFragment implements IThemable {
    private PageSeekBar seekBar;  // 题目分段圆点
    private DialogTopLine topLine;
    private PageSeekListener pageSeekListener;
    private int questionCount;
    private int arrayIndex;
    private View pageView;

    public interface PageSeekListener {
        void onPageChange(int index);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        applyTheme();
    }

    @Override
    public void applyTheme() {
        ThemePlugin tp = getThemePlugin();
        // pageView is set only in createSeekDialog, so this must run after the dialog has been
        // created.
        tp.applyBackgroundColor(pageView, R.color.common_white);
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    private void updateTheme(boolean arguments) {
        // Passing false also themes the dialog window. Passing true, as onCreateDialog does, only
        // recolours the background view.
        if (!arguments) {
            ThemeUtils.applyThemeToDialog(getActivity(), getDialog());
        }
        applyTheme();
    }

    private void updateThemeIfEnabled(boolean arguments) {
        //noinspection ConstantConditions
        if (isThemeEnable()) {
            updateTheme(arguments);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = createSeekDialog(savedInstanceState);
        // The window background is made fully transparent, so only the inflated layout is visible
        // over the translucent theme.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        updateThemeIfEnabled(true);
        return dialog;
    }


    /**
     * The keys written here must match those read in createSeekDialog. positionX places the top
     * line's centre under the answer-card icon.
     */
    public static Bundle newArguments(int questionCount, int arrayIndex, int positionX) {
        Bundle bundle = new Bundle();
        bundle.putInt("questionCount", questionCount);
        bundle.putInt("arrayIndex", arrayIndex);
        bundle.putInt("position_x", positionX);
        return bundle;
    }

    protected Dialog createSeekDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), getDialogTheme());
        dialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_page_seek, null));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View root = dialog.findViewById(R.id.container_root);

        // The root view fills the dialog, so a tap anywhere outside the inner content cancels it.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.cancel();
              SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        pageView = dialog.findViewById(R.id.view_bg);
        seekBar = (PageSeekBar) dialog.findViewById(R.id.page_seek_bar);
        seekBar.setOnPageChangeListener(new PageSeekBar.OnPageChangeListener() {
            @Override
            public void onPageChange(int index) {
                if (pageSeekListener != null) {
                    pageSeekListener.onPageChange(index);
                }
            }
        });
        topLine = (DialogTopLine) dialog.findViewById(R.id.dialog_top_line);

        // getArguments must be non-null. Missing keys fall back to 1 question, index 0 and x 0.
        questionCount = getArguments().getInt("questionCount", 1);
        arrayIndex = getArguments().getInt("arrayIndex", 0);
        int xPosition = getArguments().getInt("position_x", 0); // 答题卡图标在屏幕上的位置(X坐标)

        topLine.renderCenter(xPosition);

        // Rendering is posted to the seek bar's message queue, so it runs after dialog creation
        // returns rather than inside it.
        seekBar.post(new Runnable() {
            @Override
            public void run() {
                seekBar.render(arrayIndex, questionCount);
            }
        });

        return dialog;
    }


    /**
     * May be set at any time. Each page change checks it for null before forwarding.
     */
    public void setPageSeekListener(PageSeekListener pageSeekListener) {
        this.pageSeekListener = pageSeekListener;
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }

    protected int getDialogTheme() {
        return android.R.style.Theme_Translucent_NoTitleBar;
    }

    /**
     * This and the following lifecycle overrides call super first and then report the event to the
     * analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
      SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
      SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
      SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
      SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
