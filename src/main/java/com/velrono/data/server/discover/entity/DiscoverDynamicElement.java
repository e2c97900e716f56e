/*
 * Describes an item that can be inserted into post text and matched there again by its begin sign,
 * its pattern text and its end sign.
 */
package com.velrono.data.server.discover.entity;

/**
 * @描述 动态发布所需元素抽象
 */
public abstract class DiscoverDynamicElement {
    //元素id
    public abstract long getId();

    //元素插入编辑框时的对应文本
    public abstract String getInsertText();

    //模式匹配的开始标识
    public abstract String getBeginPatternSign();

    //模式匹配的结束标识，默认为空格字符
    public String getEndPatternSign() {
        return " ";
    }

    //元素的模式匹配文本
    public abstract String getPatternString();
}
