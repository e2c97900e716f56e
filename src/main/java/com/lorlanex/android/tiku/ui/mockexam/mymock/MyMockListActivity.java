/*
 * Hosts the my-mock list fragment and gives the screen its title.
 */
package com.lorlanex.android.tiku.ui.mockexam.mymock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorlanex.android.tiku.ui.mockexam.FragmentContainerActivity;

public class MyMockListActivity extends FragmentContainerActivity {

    /**
     * Starts the screen with no extras; the fragment reads the category it needs from preferences.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyMockListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        return MyMockListFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // binding is created inside the superclass onCreate, so the title can only be set after
        // this call.
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitle("我的模考");
    }
}
