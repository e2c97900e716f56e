package com.ixlelor.face.idcard;

/**
 * 身份证识别结果
 */
public class IDCardMsg {
    /**
     * Both default to ""; getIdCardMsg always sets non-empty values.
     */
    public String name = "";
    public String idNumber = "";
}
