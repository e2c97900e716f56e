/*
 * Keys a throwable by its top stack frame, joining line number, class name and method name. Throws
 * from the same spot therefore count as one error whatever their messages.
 */
package com.ixlelor.b;

/**
 * <pre>
 *     desc   :错误指纹 - 判断相同错误，这里相同的依据是栈顶的行号、类名与方法名相同
 * </pre>
 */
public class ThrowableFingerprint implements ErrorFingerprint{
    Throwable throwable;

    public ThrowableFingerprint(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public String fingerprint() {
        if (throwable == null) return "";
        StackTraceElement[] stackTraceElements = throwable.getStackTrace();
        if (stackTraceElements == null || stackTraceElements.length == 0 ) return "";
        StackTraceElement stackTraceElement = stackTraceElements[0];
        return stackTraceElement.getLineNumber() + stackTraceElement.getClassName() + stackTraceElement.getMethodName();
    }
}
