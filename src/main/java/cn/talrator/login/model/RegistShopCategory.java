/*
 * A selectable shop type or category, where select marks the row the adapter highlights.
 */
package cn.talrator.login.model;

//店铺类型、主营类目
public class RegistShopCategory {
    public String id;
    public String name;
    public String pcode;
    public boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
