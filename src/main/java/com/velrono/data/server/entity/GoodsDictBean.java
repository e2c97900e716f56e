/*
 * A dictionary entry holding key, label and value strings, plus constants for known key names. All
 * three fields are private with getters and setters, and the value stays a String even for flags
 * such as the sample's "1", so callers must parse it.
 */
package com.velrono.data.server.entity;

public class GoodsDictBean {

    public static final String KEY_EXPOSURE_TIMES = "key_exposure_times";  //元气街头展示次数
    public static final String KEY_QUESTIONNAIRE = "questionnaire";  //问卷调查
    public static final String KEY_INVOICE_WAY = "invoice_way";  //增加发票领取方式
    /**
     * "key": "invoice_way",
     * "label": "是否支持电子发票",
     * "value": "1"
     */
    private String dictValue;
    private String label;
    private String dictKey;

    public String getDictKey() {
        return dictKey;
    }

    public void setDictKey(String dictKey) {
        this.dictKey = dictKey;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
