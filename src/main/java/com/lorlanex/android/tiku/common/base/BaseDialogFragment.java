package com.lorlanex.android.tiku.common.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 以 DialogFragment 显示的对话框：子类给出布局、标题和主题
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract int getLayoutId();

    protected String getTitle() {
        return null;
    }

    protected int getThemeStyle() {
        return 0;
    }

    /**
     * 对话框创建后调用，子类可再调整
     */
    protected void onDialogCreated(Dialog dialog) {
        if (getTitle() != null) {
            dialog.setTitle(getTitle());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(getTitle() != null ? STYLE_NORMAL : STYLE_NO_TITLE, getThemeStyle());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        onDialogCreated(dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }
}
