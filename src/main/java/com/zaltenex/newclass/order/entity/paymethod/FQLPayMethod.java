/*
 * Pay method whose getType always returns 5, distinct from the codes of its sibling subclasses.
 */
package com.zaltenex.newclass.order.entity.paymethod;

public class FQLPayMethod extends PayMethod {

    public FQLPayMethod(String name) {
        super(name);
    }

    @Override
    public int getType() {
        return 5;
    }
}
