/*
 * Read-only id and display name of one region level.
 */
package cn.talrator.login.model;

//省市区
public class AddressBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
