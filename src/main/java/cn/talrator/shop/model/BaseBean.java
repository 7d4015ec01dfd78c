/*
 * Carries a result code and message, both as strings. Nothing here interprets them, so callers
 * must compare re_code themselves.
 */
package cn.talrator.shop.model;

public class BaseBean {

    private String re_code;
    private String re_message;

    public String getRe_code() {
        return re_code;
    }

    public void setRe_code(String re_code) {
        this.re_code = re_code;
    }

    public String getRe_message() {
        return re_message;
    }

    public void setRe_message(String re_message) {
        this.re_message = re_message;
    }
}
