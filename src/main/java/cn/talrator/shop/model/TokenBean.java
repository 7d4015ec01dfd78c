/*
 * Read-only pair of tokens: both fields have only getters, so the values come from whatever fills
 * the fields directly.
 */
package cn.talrator.shop.model;

/**
 * Tokens answered by lgn/verCodeToken4change.
 */
public class TokenBean {

    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
