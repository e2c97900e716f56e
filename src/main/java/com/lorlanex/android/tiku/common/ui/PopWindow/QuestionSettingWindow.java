/*
 * Shows a pop-up settings panel for the exercise screen, with controls for auto-switch,
 * show-answer, recitation, day/night theme and font size. Construction inflates the binding,
 * configures the window and wires the listeners. It then syncs the radio groups to the current
 * theme and font and themes the views, and only after that attaches the delegate. Each checkbox
 * click writes the new value to both PrefUtils and SettingManager so the stored and in-memory
 * settings stay in step, then reports to the delegate and dismisses the window. Theme changes
 * restyle the open window instead of closing it, and the public setters let the host change
 * settings without any delegate callback.
 */
package com.lorlanex.android.tiku.common.ui.PopWindow;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.lorlanex.android.platform.widgets.HqPopupWindow;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.databinding.ExerciseSettingLayoutBinding;
import com.lorlanex.android.tiku.storage.sp.PrefUtils;
import com.lorlanex.android.tiku.theme.FontPlugin;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.ui.exercise.SettingManager;
import com.lorlanex.android.tiku.utils.ScreenUtils;

/**
 * A popup window that ThemePlugin can restyle through the IThemable methods below; isThemeEnable
 * returns true, so it always takes part in theming.
 */
public class QuestionSettingWindow extends HqPopupWindow implements IThemable {


    /**
     * Receives the user's choices. It is set only when the delegate's own delegate() call runs at
     * the end of the constructor, so it is still null while init runs.
     */
    private QuestionSettingMenuPopupWindowDelegate delegate;
    /**
     * View binding for the settings layout; init creates it first, and every other method reaches
     * the views through it.
     */
    private ExerciseSettingLayoutBinding mBinding;

    /**
     * init runs before the delegate is attached, so nothing reached during init may call the
     * delegate; the theme listener's early return is what keeps the initial radio check from doing
     * so.
     */
    public QuestionSettingWindow(Context context, QuestionSettingMenuPopupWindowDelegate delegate) {
        super(context);
        init(context);
        delegate.delegate(this);
    }


    /**
     * Returns mContext, which this class does not declare, so it comes from the base class.
     */
    private Context getContext() {
        return mContext;
    }

    /**
     * 初始化view
     */
    private void initView() {
        View contentView = mBinding.getRoot();
        // Taps that land on the root itself rather than on one of its controls close the window.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Checkbox states are read from stored preferences each time the view is built, not from
        // SettingManager.
        mBinding.exerciseSettingCbRecitation.setChecked(PrefUtils.INSTANCE.isRecitation(getContext()));
        mBinding.exerciseSettingCbAutoSwitch.setChecked(PrefUtils.INSTANCE.isAutoSwitch(getContext()));
        mBinding.exerciseSettingCbShowAnswer.setChecked(PrefUtils.INSTANCE.isShowAnswer(getContext()));

        //自动切题
        mBinding.exerciseSettingCbAutoSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When onClick runs, the checkbox has already toggled, so isChecked gives the new
                // value the user just chose.
                boolean check = ((AppCompatCheckBox) v).isChecked();
                PrefUtils.INSTANCE.setAutoSwitch(v.getContext(), check);
                SettingManager.getInstance().setAutoSwitch(check);
                delegate.onDisplayListAutoSwitchChecked(check);
                dismiss();
            }
        });

        //展示答案
        mBinding.exerciseSettingCbShowAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean showAnswer = ((AppCompatCheckBox) v).isChecked();
                PrefUtils.INSTANCE.setShowAnswer(v.getContext(), showAnswer);
                SettingManager.getInstance().setShowAnswer(showAnswer);
                delegate.onDisplayListShowAnswerChecked(showAnswer);
                dismiss();
            }
        });

        mBinding.exerciseSettingCbRecitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning recitation on forces auto-switch and show-answer off in both stores and
                // locks their checkboxes. Turning it off only re-enables them and leaves them
                // unchecked, so each must be switched back on by hand.
                boolean recitationChecked = ((AppCompatCheckBox) v).isChecked();
                PrefUtils.INSTANCE.setRecitation(v.getContext(), recitationChecked);
                SettingManager.getInstance().setRecitation(recitationChecked);
                if (recitationChecked) {
                    SettingManager.getInstance().setAutoSwitch(false);
                    PrefUtils.INSTANCE.setAutoSwitch(v.getContext(), false);
                    SettingManager.getInstance().setShowAnswer(false);
                    PrefUtils.INSTANCE.setShowAnswer(v.getContext(), false);

                    // setChecked does not run the checkboxes' click listeners, so the delegate
                    // learns of these forced changes only through onSettingRecitationChecked.
                    mBinding.exerciseSettingCbAutoSwitch.setChecked(false);
                    mBinding.exerciseSettingCbShowAnswer.setChecked(false);

                    mBinding.exerciseSettingCbAutoSwitch.setEnabled(false);
                    mBinding.exerciseSettingCbShowAnswer.setEnabled(false);
                } else {
                    mBinding.exerciseSettingCbAutoSwitch.setEnabled(true);
                    mBinding.exerciseSettingCbShowAnswer.setEnabled(true);
                }
                // Reported after the stores and the views are updated, so the delegate sees the
                // final state.
                delegate.onSettingRecitationChecked(recitationChecked);
                dismiss();
            }
        });

        //日间/夜间模式
        mBinding.exerciseSettingRgDayNight
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // When the theme already matches, returning early skips a redundant
                        // setTheme and delegate call. init's check of the current theme's button
                        // relies on this, because the delegate is still null at that point.
                        if (checkedId == R.id.exercise_setting_rb_day) {
                            if (ThemePlugin.getInstance().getTheme() == ThemePlugin.THEME.DAY) {
                                return;
                            }
                            ThemePlugin.getInstance().setTheme(ThemePlugin.THEME.DAY);
                            delegate.onRadioButtonDayClick();
                            // Restyles this window in place; unlike the other controls, switching
                            // the theme leaves the window open.
                            applyTheme();
                        } else if (checkedId == R.id.exercise_setting_rb_night) {
                            if (ThemePlugin.getInstance().getTheme() == ThemePlugin.THEME.NIGHT) {
                                return;
                            }
                            ThemePlugin.getInstance().setTheme(ThemePlugin.THEME.NIGHT);
                            delegate.onRadioButtonNightClick();
                            applyTheme();
                        }
                    }
                });
        mBinding.exerciseSettingRbFontSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Font sizes map to small 14, medium 16 and large 19; init reads the stored size
                // back using the same numbers.
                FontPlugin.getInstance().setFontSize(14);
                delegate.onDisplayListSizeSmallClick();
                dismiss();
            }
        });
        mBinding.exerciseSettingRbFontMedium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FontPlugin.getInstance().setFontSize(16);
                delegate.onDisplayListSizeNormalClick();
                dismiss();
            }
        });
        mBinding.exerciseSettingRbFontLarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FontPlugin.getInstance().setFontSize(19);
                delegate.onDisplayListSizeBigClick();
                dismiss();
            }
        });

        resetFontSize();
    }

    private void resetFontSize() {
    }

    @Override
    protected void configWindow(View contentView) {
        // Width comes from getWindowWidth; on Android 7.0 and later the height is set separately
        // in showAsDropDown.
        this.setWidth(getWindowWidth());
        this.setContentView(contentView);
        this.setOutsideTouchable(true);
        // An ACTION_OUTSIDE touch dismisses the window and is consumed. Returning false for every
        // other event lets it reach the window's views normally.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        // A style id of zero or less means no custom animation, so the window keeps its default
        // transition.
        int animationStyle = onSetupAnimationStyle();
        if (animationStyle > 0) {
            this.setAnimationStyle(animationStyle);
        }
        //添加pop窗口关闭事件
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Returns the background to alpha 1 however the window was closed, whether by
                // outside touch, back key or a setting click.
                setBackgroundAlpha(1f);
            }
        });

        // 设置按键监听
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key closes the window and is consumed; other keys pass through
                // untouched.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    protected void init(Context context) {
        mBinding = ExerciseSettingLayoutBinding.inflate(LayoutInflater.from(context));

        // The theme and font checks below come after initView, so the radio listeners already
        // exist when check is called. For the day/night group this is harmless only because its
        // listener returns early when the theme matches.
        configWindow(mBinding.getRoot());
        initView();

        if (ThemePlugin.getInstance().getTheme() == ThemePlugin.THEME.DAY) {
            mBinding.exerciseSettingRgDayNight.check(R.id.exercise_setting_rb_day);
        } else {
            mBinding.exerciseSettingRgDayNight.check(R.id.exercise_setting_rb_night);
        }


        // The font buttons use click listeners, which check does not fire, so this only sets the
        // selection. Any size other than 14 or 16 selects the large button.
        if (FontPlugin.getInstance().getFontSize() == 14) {
            mBinding.exerciseSettingRgFont.check(R.id.exercise_setting_rb_font_small);
        } else if (FontPlugin.getInstance().getFontSize() == 16) {
            mBinding.exerciseSettingRgFont.check(R.id.exercise_setting_rb_font_medium);
        } else {
            mBinding.exerciseSettingRgFont.check(R.id.exercise_setting_rb_font_large);
        }
        // Themes all views once at the end, so the first display matches the current theme.
        applyTheme();
    }

    @Override
    public void applyTheme() {
        // This method is rerun after each day/night switch, so a view added to the layout needs
        // its own line here to be restyled along with the rest.
        ThemePlugin.getInstance().applyBackground(mBinding.llContainer, R.color.dn_exercise_bg_setting_window);
        ThemePlugin.getInstance().applyBackground(mBinding.exerciseSettingRgFont, R.drawable.shape_question_mode_bg);
        ThemePlugin.getInstance().applyBackground(mBinding.exerciseSettingRgDayNight, R.drawable.shape_question_mode_bg);

        ThemePlugin.getInstance().applyCompoundDrawable(mBinding.tvFontSizeLabel,
                R.mipmap.dn_exercise_ic_setting_font);
        ThemePlugin.getInstance().applyCompoundDrawable(mBinding.tvDayNightLabel,
                R.mipmap.dn_exercise_ic_setting_dark_light);
        ThemePlugin.getInstance().applyTextColor(mBinding.tvFontSizeLabel, R.color.dn_exercise_setting_window_text);
        ThemePlugin.getInstance().applyTextColor(mBinding.tvDayNightLabel, R.color.dn_exercise_setting_window_text);

        ThemePlugin.getInstance().setCompoundDrawables(mBinding.exerciseSettingCbAutoSwitch,
                R.mipmap.dn_exercise_ic_setting_auto_switch, 0,
                R.drawable.selector_question_more_auto_switch, 0);
        ThemePlugin.getInstance().applyTextColor(mBinding.exerciseSettingCbAutoSwitch, R.color.dn_exercise_setting_window_text);
        ThemePlugin.getInstance().setCompoundDrawables(mBinding.exerciseSettingCbShowAnswer,
                R.mipmap.dn_exercise_ic_setting_show_answer, 0,
                R.drawable.selector_question_more_auto_switch, 0);
        ThemePlugin.getInstance().applyTextColor(mBinding.exerciseSettingCbShowAnswer, R.color.dn_exercise_setting_window_text);
        ThemePlugin.getInstance().setCompoundDrawables(mBinding.exerciseSettingCbRecitation,
                R.mipmap.dn_exercise_ic_setting_recitation, 0,
                R.drawable.selector_question_more_auto_switch, 0);
        ThemePlugin.getInstance().applyTextColor(mBinding.exerciseSettingCbRecitation, R.color.dn_exercise_setting_window_text);

        ThemePlugin.getInstance().applyTextColor(mBinding.exerciseSettingRbFontSmall, R.color.dn_exercise_setting_window_rb_text);
        ThemePlugin.getInstance().applyTextColor(mBinding.exerciseSettingRbFontMedium, R.color.dn_exercise_setting_window_rb_text);
        ThemePlugin.getInstance().applyTextColor(mBinding.exerciseSettingRbFontLarge, R.color.dn_exercise_setting_window_rb_text);
        ThemePlugin.getInstance().applyTextColor(mBinding.exerciseSettingRbDay, R.color.dn_exercise_setting_window_rb_text);
        ThemePlugin.getInstance().applyTextColor(mBinding.exerciseSettingRbNight, R.color.dn_exercise_setting_window_rb_text);
        ThemePlugin.getInstance().applyBackground(mBinding.exerciseSettingRbFontSmall, R.drawable.selector_question_day_checkbox);
        ThemePlugin.getInstance().applyBackground(mBinding.exerciseSettingRbFontMedium, R.drawable.selector_question_day_checkbox);
        ThemePlugin.getInstance().applyBackground(mBinding.exerciseSettingRbFontLarge, R.drawable.selector_question_day_checkbox);
        ThemePlugin.getInstance().applyBackground(mBinding.exerciseSettingRbDay, R.drawable.selector_question_day_checkbox);
        ThemePlugin.getInstance().applyBackground(mBinding.exerciseSettingRbNight, R.drawable.selector_question_day_checkbox);

        ThemePlugin.getInstance().applyBackground(mBinding.vDividerAutoSwitch, R.color.question_setting_menu_divider_color);
        ThemePlugin.getInstance().applyBackground(mBinding.vDividerDayNight, R.color.question_setting_menu_divider_color);
        ThemePlugin.getInstance().applyBackground(mBinding.vDividerRecitation, R.color.question_setting_menu_divider_color);
        ThemePlugin.getInstance().applyBackground(mBinding.vDividerShowAnswer, R.color.question_setting_menu_divider_color);
    }


    /**
     * Host-side setter: it updates the view, the preferences and SettingManager together, but
     * calls no delegate method and does not dismiss. setChecked also does not fire the checkbox's
     * click listener.
     */
    public void setAutoSwitch(boolean isChecked) {
        mBinding.exerciseSettingCbAutoSwitch.setChecked(isChecked);
        PrefUtils.INSTANCE.setAutoSwitch(getContext(), isChecked);
        SettingManager.getInstance().setAutoSwitch(isChecked);
    }

    public void setShowAnswer(boolean isChecked) {
        mBinding.exerciseSettingCbShowAnswer.setChecked(isChecked);
        PrefUtils.INSTANCE.setShowAnswer(getContext(), isChecked);
        SettingManager.getInstance().setShowAnswer(isChecked);
    }

    /**
     * Unlike a user click, this does not clear or disable auto-switch and show-answer, and it does
     * not touch their enabled state.
     */
    public void setRecitation(boolean isChecked) {
        mBinding.exerciseSettingCbRecitation.setChecked(isChecked);
        PrefUtils.INSTANCE.setRecitation(getContext(), isChecked);
        SettingManager.getInstance().setRecitation(isChecked);
    }

    /**
     * The row is hidden together with its divider. GONE rather than INVISIBLE lets the remaining
     * rows close the gap.
     */
    public void toggleRecitationView(boolean show) {
        if (show) {
            mBinding.exerciseSettingCbRecitation.setVisibility(View.VISIBLE);
            mBinding.vDividerRecitation.setVisibility(View.VISIBLE);

        } else {
            mBinding.exerciseSettingCbRecitation.setVisibility(View.GONE);
            mBinding.vDividerRecitation.setVisibility(View.GONE);
        }
    }

    public void toggleAutoSwitchView(boolean show) {
        if (show) {
            mBinding.exerciseSettingCbAutoSwitch.setVisibility(View.VISIBLE);
            mBinding.vDividerAutoSwitch.setVisibility(View.VISIBLE);

        } else {
            mBinding.exerciseSettingCbAutoSwitch.setVisibility(View.GONE);
            mBinding.vDividerAutoSwitch.setVisibility(View.GONE);
        }
    }

    public void toggleShowAnswerView(boolean show) {
        if (show) {
            mBinding.exerciseSettingCbShowAnswer.setVisibility(View.VISIBLE);
            mBinding.vDividerShowAnswer.setVisibility(View.VISIBLE);

        } else {
            mBinding.exerciseSettingCbShowAnswer.setVisibility(View.GONE);
            mBinding.vDividerShowAnswer.setVisibility(View.GONE);
        }
    }


    @Override
    public void showAsDropDown(View anchor) {
        // From Android 7.0 on, the window height is computed by hand so it fills the screen below
        // the anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0及以上：手动计算高度并显示在锚点下方
            int location[] = new int[2];
            anchor.getLocationOnScreen(location);
            // y is the anchor's bottom edge in screen coordinates. For example, an anchor with top
            // 200 and height 100 gives y = 300; with a content height of 1800, the window is 1500
            // tall and shown at x 0, y 300.
            int y = location[1] + anchor.getHeight();
            this.setHeight(ScreenUtils.getScreenContentHeight(getContext()) - y);
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, y);
        } else {
            //7.0以前的处理
            super.showAsDropDown(anchor);
        }
    }

    /**
     * Replaces any earlier delegate; the constructor reaches it through the delegate's delegate()
     * method.
     */
    public void setDelegate(QuestionSettingMenuPopupWindowDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Callbacks to the host screen. A subclass attaches itself by calling delegate(window), which
     * the constructor does with the delegate it is given.
     */
    public abstract static class QuestionSettingMenuPopupWindowDelegate {
        public void delegate(QuestionSettingWindow popupWindow) {
            popupWindow.setDelegate(this);
        }

        public abstract void onDisplayListCollectClick();
        public abstract boolean getCollectStatus();

        //改错文查阅
        public abstract void onDisplayListRectifyClick();

        public abstract void onDisplayListAutoSwitchChecked(boolean checked);

        public abstract void onDisplayListShowAnswerChecked(boolean checked);

        /**
         * Has an empty default body, so only subclasses that react to recitation changes need to
         * override it.
         */
        public void onSettingRecitationChecked(boolean checked) {
        }

        //字体大小
        public abstract void onDisplayListSizeSmallClick();

        //字体大小
        public abstract void onDisplayListSizeNormalClick();

        //字体大小
        public abstract void onDisplayListSizeBigClick();

        //日间模式
        public abstract void onRadioButtonDayClick();

        //夜间模式
        public abstract void onRadioButtonNightClick();
    }
}
