/*
 * Pay method whose getType always returns 1, the lowest of the codes used by the shown subclasses.
 */
package com.zaltenex.newclass.order.entity.paymethod;

public class WXPayMethod extends PayMethod {

    public WXPayMethod(String name) {
        super(name);
    }

    @Override
    public int getType() {
        return 1;
    }
}
