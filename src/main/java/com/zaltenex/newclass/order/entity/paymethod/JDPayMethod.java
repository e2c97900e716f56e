package com.zaltenex.newclass.order.entity.paymethod;

/**
 * JD pay method; it also carries the tip text shown under it (the JD IOU offer), null until set.
 */
public class JDPayMethod extends PayMethod {
    private String accountNo;

    public JDPayMethod(String name) {
        super(name);
    }

    public void setTips(String ano){
        accountNo = ano;
    }

    public String getJdPayTips(){
        return accountNo;
    }

    @Override
    public int getType() {
        // Type code 4, distinct from the other payment method codes.
        return 4;
    }
}
