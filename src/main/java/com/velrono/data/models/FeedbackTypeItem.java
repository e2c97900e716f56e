package com.velrono.data.models;

/**
 * Kind of feedback the user picked: type 1 or 2 selects the feedback channel, name is shown and
 * sent with the text, productCode tells the product the feedback is about.
 */
public class FeedbackTypeItem {
    public int type;
    public String name;
    public int productCode;

    /**
     * The values are stored as given; nothing checks that type is 1 or 2.
     */
    public FeedbackTypeItem(int type, String name, int productCode) {
        this.type = type;
        this.name = name;
        this.productCode = productCode;
    }
}
