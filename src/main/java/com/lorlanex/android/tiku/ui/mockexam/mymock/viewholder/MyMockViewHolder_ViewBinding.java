/*
 * Looks up the holder's name text and arrow image by id and assigns them to its fields; unbind
 * clears both and may be called only once.
 */
package com.lorlanex.android.tiku.ui.mockexam.mymock.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

public class MyMockViewHolder_ViewBinding implements Unbinder {

    private MyMockViewHolder target;

    @UiThread
    public MyMockViewHolder_ViewBinding(MyMockViewHolder target, View source) {
        this.target = target;
        // Fails with an exception naming the field if the row layout lacks the view or holds it as
        // another type.
        target.mTvMockName = Utils.findRequiredViewAsType(source, R.id.tv_mock_name, "field 'mTvMockName'", TextView.class);
        target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMockViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvMockName = null;
        target.mIvArrow = null;
    }
}
