package com.lorlanex.android.platform.widgets.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.contrarywind.adapter.MyArrayWheelAdapter;
import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.databinding.DialogWheelviewSelectDataBinding;

import java.util.List;

/**
 * 底部滚轮选择一项数据，点"确定"回调所选位置
 */
public class WheelViewSelectDataDialog<T> extends Dialog {

    /**
     * position is an index into the list given to the constructor.
     */
    public interface OnSelecteDataListener {
        void onSelectData(int position);
    }

    private final DialogWheelviewSelectDataBinding binding;
    private OnSelecteDataListener onSelectDataListener;

    public WheelViewSelectDataDialog(@NonNull Context context, List<T> data) {
        super(context, R.style.bottom_dialog);
        // Inflated here rather than in onCreate, so setCyclic, setCurrentItem and the adapter work
        // before show(). onCreate only attaches the root.
        binding = DialogWheelviewSelectDataBinding.inflate(getLayoutInflater());
        binding.wheelviewLearnTime.setAdapter(new MyArrayWheelAdapter<>(data));
    }

    public void setCyclic(boolean cyclic) {
        binding.wheelviewLearnTime.setCyclic(cyclic);
    }

    public void setCurrentItem(int position) {
        binding.wheelviewLearnTime.setCurrentItem(position);
    }

    public void setOnSelectDataListener(OnSelecteDataListener listener) {
        this.onSelectDataListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Cancel dismisses without any callback.
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvSure.setOnClickListener(v -> {
            // Dismisses first, then reads the wheel, which the binding still holds after
            // dismissal.
            dismiss();
            // No listener set means a confirm just closes the dialog.
            if (onSelectDataListener != null) {
                onSelectDataListener.onSelectData(binding.wheelviewLearnTime.getCurrentItem());
            }
        });
    }
}
