package com.lorlanex.android.tiku.common.ui.PopWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.lorlanex.android.tiku.databinding.ViewQuestionNumSelectBinding;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

/**
 * 弹窗的内容：选择每次练习的题数（5~35），保存后记入偏好设置
 */
public class QuestionNumSelectPopupWindow extends FrameLayout {

    public interface QuestionNumSelectClickListener {
        void onSaveClickListener();
    }

    /**
     * Must match mButtons in length and order, because the same index reads both.
     */
    private static final int[] NUMS = {5, 10, 15, 20, 25, 30, 35};

    private final ViewQuestionNumSelectBinding mBinding;
    private final Button[] mButtons;
    private QuestionNumSelectClickListener mListener;
    private int mSelectedNum;

    public QuestionNumSelectPopupWindow(Context context) {
        super(context);
        mBinding = ViewQuestionNumSelectBinding.inflate(LayoutInflater.from(context), this, true);
        mButtons = new Button[]{mBinding.requestNum5, mBinding.requestNum10, mBinding.requestNum15,
                mBinding.requestNum20, mBinding.requestNum25, mBinding.requestNum30, mBinding.requestNum35};
        // A stored value not in NUMS leaves no button selected.
        mSelectedNum = EduPrefStore.getInstance().getSelectQuestionNum(context);
        for (int i = 0; i < mButtons.length; i++) {
            // Copied into a final local so each click listener keeps its own number.
            final int num = NUMS[i];
            mButtons[i].setText(String.valueOf(num));
            mButtons[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The choice stays in memory until the save button stores it.
                    mSelectedNum = num;
                    refreshSelection();
                }
            });
        }
        refreshSelection();
        mBinding.requestNumSave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the listener runs, so the listener reads the new value.
                EduPrefStore.getInstance().setSelectQuestionNum(getContext(), mSelectedNum);
                if (mListener != null) {
                    mListener.onSaveClickListener();
                }
            }
        });
    }

    private void refreshSelection() {
        for (int i = 0; i < mButtons.length; i++) {
            mButtons[i].setSelected(NUMS[i] == mSelectedNum);
        }
    }

    public void setOnQuestionNumSelectClickListener(QuestionNumSelectClickListener listener) {
        mListener = listener;
    }
}
