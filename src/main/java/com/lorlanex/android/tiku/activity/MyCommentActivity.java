package com.lorlanex.android.tiku.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.databinding.ActMyCommentBinding;
import com.lorlanex.android.tiku.frg.CommentNotRemarkFragment;
import com.lorlanex.android.tiku.frg.CommentOfQuestionFragment;
import com.lorlanex.android.tiku.frg.CommentReplyFragment;

/**
 * 我的评论: my comments on questions, the replies to them, and the courses not yet rated. The
 * tab titles show the counts that the lists report.
 */
public class MyCommentActivity extends BaseActivity {

    /**
     * Order must match the fragments array and the tab indices given to TabCountListener.
     */
    private static final String[] TITLES = {"题目评论", "回复我的", "待评价"};

    private ActMyCommentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActMyCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("我的评论");
        final CommentOfQuestionFragment questionFragment = CommentOfQuestionFragment.newInstance();
        // Tabs 0 and 1 only. The not-rated tab has no count listener, so its title never shows a
        // count.
        questionFragment.setCommentCountListener(new TabCountListener(0));
        final CommentReplyFragment replyFragment = CommentReplyFragment.newInstance();
        replyFragment.setCommentCountListener(new TabCountListener(1));
        final Fragment[] fragments = {questionFragment, replyFragment, CommentNotRemarkFragment.newInstance()};
        // The limit equals the page count, so every page stays attached once created. Count
        // callbacks can then update titles of tabs not on screen.
        binding.viewPager.setOffscreenPageLimit(fragments.length);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // Tabs start from getPageTitle, so counts appear only after a listener fires.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /** Shows a list's comment count in its tab title. */
    private class TabCountListener implements OnCommentCountChangeListener {
        private final int tab;

        TabCountListener(int tab) {
            this.tab = tab;
        }

        @Override
        public void onCommentCountChanged(int count) {
            com.google.android.material.tabs.TabLayout.Tab t = binding.tabLayout.getTabAt(tab);
            if (t != null) {
                // A zero or negative count shows the bare title. A count of 5 shows "题目评论(5)".
                t.setText(count > 0 ? TITLES[tab] + "(" + count + ")" : TITLES[tab]);
            }
        }
    }

    public interface OnCommentCountChangeListener {
        void onCommentCountChanged(int count);
    }
}
