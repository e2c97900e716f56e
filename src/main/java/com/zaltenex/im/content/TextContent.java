/*
 * Text payload of type TEXT whose text can be replaced after creation through its setter.
 */
package com.zaltenex.im.content;

//文本
public class TextContent extends Content {

    private CharSequence text;

    public TextContent(CharSequence text) {
        super(ContentType.TEXT);
        this.text = text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }
    public CharSequence getText(){
        return text;
    }
}
