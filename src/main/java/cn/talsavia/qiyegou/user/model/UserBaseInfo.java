package cn.talsavia.qiyegou.user.model;


/**
 * The signed-in mall user (uuc/users): names, phone and the avatar in use.
 */
public class UserBaseInfo {

    private String id;
    private String shopId;
    private String name;
    private String userName;
    private String phone;
    private DefaultIconBean defaultIcon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public DefaultIconBean getDefaultIcon() {
        return defaultIcon;
    }

    public void setDefaultIcon(DefaultIconBean defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public static class DefaultIconBean {

        private String id;
        private String icon;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
