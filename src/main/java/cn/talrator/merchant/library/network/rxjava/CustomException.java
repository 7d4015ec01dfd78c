/*
 * Checked exception for failures the app raises itself. ExceptionHandle reports its message
 * unchanged, with code CUSTOM_ERROR (1007).
 */
package cn.talrator.merchant.library.network.rxjava;

/**
 * 自定义异常
 */
public class CustomException extends Exception {
    public CustomException(String message) {
        super(message);
    }
}
