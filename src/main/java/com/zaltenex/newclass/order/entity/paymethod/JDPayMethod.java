package com.zaltenex.newclass.order.entity.paymethod;

/**
 * Payment method that also carries an account number, null until set.
 */
public class JDPayMethod extends PayMethod {
    private String accountNo;

    public JDPayMethod(String name) {
        super(name);
    }

    public void setAccountNo(String ano){
        accountNo = ano;
    }

    public String getAccountNo(){
        return accountNo;
    }

    @Override
    public int getType() {
        // Type code 4, distinct from the other payment method codes.
        return 4;
    }
}
