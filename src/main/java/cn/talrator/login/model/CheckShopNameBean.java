/*
 * result reads false until set, and message comes with it as text.
 */
package cn.talrator.login.model;

//同店名校验
public class CheckShopNameBean {
    private boolean result;
    private String message;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
