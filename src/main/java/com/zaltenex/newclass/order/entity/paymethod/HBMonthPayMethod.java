/*
 * Pay method whose getType always returns 7, the code that identifies it among the PayMethod
 * subclasses.
 */
package com.zaltenex.newclass.order.entity.paymethod;

public class HBMonthPayMethod extends PayMethod {
    public HBMonthPayMethod(String name) {
        super(name);
    }

    @Override
    public int getType() {
        return 7;
    }
}
