/*
 * List item holding one teacher entry from SCGoodsBean, reported under the teacher item layout id.
 * The teacher is null until setTeacher is called.
 */
package com.lorlanex.android.tiku.mycourse.model;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.mycourse.entity.SCGoodsBean;

public class StudyCenterTeacherModel implements Visitable {

    private SCGoodsBean.TeachersBean teacher;

    @Override
    public int type() {
        return R.layout.sc_teacher_item;
    }

    public SCGoodsBean.TeachersBean getTeacher() {
        return teacher;
    }

    public void setTeacher(SCGoodsBean.TeachersBean teacher) {
        this.teacher = teacher;
    }
}
