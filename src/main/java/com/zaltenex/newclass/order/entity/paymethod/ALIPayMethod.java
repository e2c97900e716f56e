/*
 * Pay method whose getType always returns 2, the code that sets it apart from the other PayMethod
 * subclasses.
 */
package com.zaltenex.newclass.order.entity.paymethod;

public class ALIPayMethod extends PayMethod {

    public ALIPayMethod(String name) {
        super(name);
    }

    @Override
    public int getType() {
        return 2;
    }

}
