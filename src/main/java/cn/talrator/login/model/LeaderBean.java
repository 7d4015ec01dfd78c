/*
 * Leader id, name and a masked mobile.
 */
package cn.talrator.login.model;

//团长
public class LeaderBean {
    private String id;
    private String name;
    private String mobile;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    //中间四位隐藏
    public String getDisposeMobile() {
        // A null mobile, or one shorter than 11 characters, comes back unmasked.
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        // Keeps the first three characters and everything from index 7 on, so 12345678901 becomes
        // 123****8901.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
