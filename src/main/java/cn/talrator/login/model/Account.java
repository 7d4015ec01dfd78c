/*
 * Holds the login response: status code, message, access and refresh tokens, and a profile whose
 * attributes carry the roles as one string.
 */
package cn.talrator.login.model;

import java.io.Serializable;

//登录返回的令牌
public class Account implements Serializable {
    private int code;
    private String message;
    private String access_token;
    private String refresh_token;
    private ProfileBean profile;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public ProfileBean getProfile() {
        return profile;
    }

    /**
     * The nested types implement Serializable too, or else serializing an Account with a profile
     * would fail with NotSerializableException.
     */
    public static class ProfileBean implements Serializable {
        private AttributesBean attributes;

        public AttributesBean getAttributes() {
            return attributes;
        }
    }

    public static class AttributesBean implements Serializable {
        private String roles;

        public String getRoles() {
            return roles;
        }
    }
}
