// Stand-in for Android-PickerView (com.bigkoo.pickerview), a library no registry serves: written
// from the project's callers (one-letter setters are declared as the project calls them, each
// saying what the stand-in does with it). Collects the options of an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private String mTitle;
    private int mTitleColor = Color.BLACK;
    private int mSubmitColor = Color.rgb(0x05, 0x7d, 0xff);
    private int mCancelColor = Color.rgb(0x05, 0x7d, 0xff);
    private float mTextSizeSp;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        mTitle = title;
        return this;
    }

    /** Called by the project as e(color): the colour of the confirm and cancel texts. */
    public OptionsPickerBuilder e(int color) {
        mSubmitColor = color;
        mCancelColor = color;
        return this;
    }

    /** Called by the project as j(color): the title colour. */
    public OptionsPickerBuilder j(int color) {
        mTitleColor = color;
        return this;
    }

    /** Called by the project as d(size): the size of the wheels' texts, sp. */
    public OptionsPickerBuilder d(int sizeSp) {
        mTextSizeSp = sizeSp;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mContext, mListener, mTitle, mTitleColor, mSubmitColor, mCancelColor, mTextSizeSp);
    }
}
