// Stand-in for Android-PickerView (com.bigkoo.pickerview), a library no registry serves: written
// from the project's callers. Up to three linked wheels (e.g. province / city / county): the
// second wheel shows the list of the first wheel's choice, the third that of the second's;
// confirm reports the three chosen positions.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private static class ListAdapter implements WheelAdapter {
        private final List<?> mItems;

        ListAdapter(List<?> items) {
            mItems = items == null ? Collections.emptyList() : items;
        }

        @Override
        public int getItemsCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int index) {
            return index >= 0 && index < mItems.size() ? mItems.get(index) : "";
        }

        @Override
        public int indexOf(Object o) {
            return mItems.indexOf(o);
        }
    }

    private final OnOptionsSelectListener mListener;
    private final WheelView[] mWheels = new WheelView[3];
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int titleColor, int submitColor, int cancelColor, float textSizeSp) {
        super(context, false);
        mListener = listener;
        addTitleBar(title, titleColor, submitColor, cancelColor);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < mWheels.length; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(false);
            if (textSizeSp > 0) {
                wheel.setTextSize(textSizeSp);
            }
            mWheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        mRoot.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWheels[0].setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillSecond(index, 0);
            }
        });
        mWheels[1].setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillThird(mWheels[0].getCurrentItem(), index, 0);
            }
        });
    }

    /** The lists of the three wheels; options2/options3 are indexed by the choices before them (null hides a wheel). */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        mWheels[0].setAdapter(new ListAdapter(options1));
        mWheels[0].setCurrentItem(0);
        mWheels[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        mWheels[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fillSecond(0, 0);
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private void fillSecond(int first, int second) {
        if (mOptions2 == null) {
            return;
        }
        mWheels[1].setAdapter(new ListAdapter(at(mOptions2, first)));
        mWheels[1].setCurrentItem(second);
        fillThird(first, second, 0);
    }

    private void fillThird(int first, int second, int third) {
        if (mOptions3 == null) {
            return;
        }
        mWheels[2].setAdapter(new ListAdapter(at(at(mOptions3, first), second)));
        mWheels[2].setCurrentItem(third);
    }

    /** Shows these positions. */
    public void setSelectOptions(int option1, int option2, int option3) {
        mWheels[0].setCurrentItem(option1);
        fillSecond(option1, option2);
        fillThird(option1, option2, option3);
    }

    @Override
    protected void onSubmit(View clicked) {
        if (mListener != null) {
            mListener.onOptionsSelect(mWheels[0].getCurrentItem(),
                    mOptions2 == null ? -1 : mWheels[1].getCurrentItem(),
                    mOptions3 == null ? -1 : mWheels[2].getCurrentItem(), clicked);
        }
    }
}
