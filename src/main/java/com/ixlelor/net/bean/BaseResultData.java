package com.ixlelor.net.bean;

/**
 * 接口返回结果基类
 */
public abstract class BaseResultData {
    /**
     * 业务结果码，0为成功
     */
    public int result = -1;
    /**
     * 业务结果说明
     */
    public String resInfo = "";

    /**
     * 解析响应体
     *
     * @return 业务是否成功
     */
    public abstract boolean parse(String body) throws Exception;
}
