/*
 * Wraps one mock-subject bean as a list item; type() asks the shared MyMockTypeFactory for the
 * item's type, passing the model itself.
 */
package com.lorlanex.android.tiku.ui.mockexam.mymock.model;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.tiku.base.factory.MyMockTypeFactory;
import com.lorlanex.android.tiku.base.model.BaseModel;
import com.lorlanex.android.tiku.data.mockexam.bean.MockSubjectListDataBean;

public class MyMockModel extends BaseModel<MockSubjectListDataBean> implements Visitable {

    public MyMockModel(MockSubjectListDataBean data) {
        super(data);
    }

    @Override
    public int type() {
        return MyMockTypeFactory.getInstance().myMockType(this);
    }
}
