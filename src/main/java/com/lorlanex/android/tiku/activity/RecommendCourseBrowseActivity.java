package com.lorlanex.android.tiku.activity;

import com.lorlanex.android.tiku.ui.browse.BrowseActivity;

/**
 * Browser page of a course promotion (推荐课程活动页): shown like any in-app web page.
 */
public class RecommendCourseBrowseActivity extends BrowseActivity {
}
