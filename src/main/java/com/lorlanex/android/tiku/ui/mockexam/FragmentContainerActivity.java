package com.lorlanex.android.tiku.ui.mockexam;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.databinding.ActivityFragmentContainerBinding;

/**
 * 承载单个 Fragment 的 Activity，子类通过 createFragment 提供内容
 */
public abstract class FragmentContainerActivity extends BaseActivity {

    protected ActivityFragmentContainerBinding binding;

    /**
     * The binding is inflated before the hooks run, so subclasses may use it in beforeSetContent,
     * afterSetContent, or after super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFragmentContainerBinding.inflate(LayoutInflater.from(this));
        beforeSetContent();
        setContentView(binding.getRoot());
        afterSetContent();
        // Puts the fragment into fl_container on every onCreate; on recreation with saved state it
        // replaces the restored one, whose listeners set in createFragment are gone.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container, createFragment());
        transaction.commit();
    }

    /**
     * Called once per onCreate to supply the fragment placed in the container.
     */
    protected abstract Fragment createFragment();

    protected void beforeSetContent() {

    }

    protected void afterSetContent() {

    }
}
