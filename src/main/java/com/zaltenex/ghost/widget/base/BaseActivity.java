package com.zaltenex.ghost.widget.base;

import android.app.Activity;

/**
 * Base of the classroom's activities.
 */
public class BaseActivity extends Activity {
}
