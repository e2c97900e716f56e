/*
 * Stateless list item whose only content is its type, the sc_course_empty_layout resource id.
 */
package com.lorlanex.android.tiku.mycourse.model;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.tiku.R;

public class StudyCenterBuyCourseModel implements Visitable {
    @Override
    public int type() {
        return R.layout.sc_course_empty_layout;
    }
}
