/*
 * Adds the my-mock-exam list item to the footer type factory, again using the layout id as its
 * view type, and exposes one shared instance.
 */
package com.lorlanex.android.tiku.base.factory;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ui.mockexam.mymock.model.MyMockModel;

public class MyMockTypeFactory extends BaseLoadMoreTypeFactory {

    public static final int myMockLayoutRes = R.layout.item_layout_my_mock_exam;

    public int myMockType(MyMockModel model) {
        return myMockLayoutRes;
    }


    /**
     * The holder class is initialized on the first getInstance call, so the instance is created
     * lazily and, under JVM class-initialization rules, only once.
     */
    private static class TypeFactoryHolder{
        private static MyMockTypeFactory INSTANCE = new MyMockTypeFactory();
    }

    public static MyMockTypeFactory getInstance() {
        return MyMockTypeFactory.TypeFactoryHolder.INSTANCE;
    }
}
