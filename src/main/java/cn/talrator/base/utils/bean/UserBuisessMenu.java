/*
 * Models a shop's business menu: the shop id and, nested under _embedded, a list of business
 * settings. Unlike the outer class, each setting has setters for name, type, sort and isCollect. A
 * screen can therefore reorder entries or switch them on and off in an object it already holds,
 * without building a new one.
 */
package cn.talrator.base.utils.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The businesses of a shop (its home tabs and tools): each with type, name, sort order and
 * whether the shop has it switched on (isCollect).
 */
public class UserBuisessMenu implements Serializable {
    private String shopId;
    /**
     * Nothing here initializes _embedded or its list, so callers should check both for null before
     * reaching get_embedded().getShopProfessionSettings().
     */
    private EmbeddedBean _embedded;

    public String getShopId() {
        return shopId;
    }

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public static class EmbeddedBean implements Serializable {
        private List<ShopProfessionSettingsBean> shopProfessionSettings;

        public List<ShopProfessionSettingsBean> getShopProfessionSettings() {
            return shopProfessionSettings;
        }

        public static class ShopProfessionSettingsBean implements Serializable {
            private String id;
            private String name;
            private int type;
            private int sort;
            /**
             * Read with isIsCollect and written with setIsCollect; as a primitive it is false
             * until set.
             */
            private boolean isCollect;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public boolean isIsCollect() {
                return isCollect;
            }

            public void setIsCollect(boolean isCollect) {
                this.isCollect = isCollect;
            }
        }
    }
}
