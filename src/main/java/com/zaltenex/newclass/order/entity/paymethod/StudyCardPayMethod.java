/*
 * Pay method whose getType always returns 6, unlike any other shown subclass.
 */
package com.zaltenex.newclass.order.entity.paymethod;

public class StudyCardPayMethod extends PayMethod {
    public StudyCardPayMethod(String name) {
        super(name);
    }

    @Override
    public int getType() {
        return 6;
    }
}
