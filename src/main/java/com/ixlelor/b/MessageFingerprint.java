/*
 * Keys a text error by its first 50 characters, so messages that differ only after that point
 * count as the same error.
 */
package com.ixlelor.b;

/**
 * <pre>
 *     desc   :错误指纹 - 判断相同错误，这里相同的依据是前50个字符
 * </pre>
 */
public class MessageFingerprint implements ErrorFingerprint{
    String message = "";
    public MessageFingerprint(String message) {
        this.message = message;
    }

    @Override
    public String fingerprint() {
        //取出前50个字符判断是否相同错误
        if (message == null) return "";
        // A 120-character message yields its first 50 characters, shorter ones are used whole, and
        // null gives "".
        return message.length() > 50 ? message.substring(0,50) : message;
    }
}
