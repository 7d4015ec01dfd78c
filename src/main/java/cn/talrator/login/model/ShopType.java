/*
 * Wraps a list of RegistShopCategory under _embedded.content. EmbeddedBean has no toString, so
 * this output shows only its default object form.
 */
package cn.talrator.login.model;

import java.util.List;

//店铺类型
public class ShopType {
    public EmbeddedBean _embedded;

    public static class EmbeddedBean {

        public List<RegistShopCategory> content;

    }

    @Override
    public String toString() {
        return "ShopType{" +
                "_embedded=" + _embedded +
                '}';
    }
}
