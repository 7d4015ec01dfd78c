/*
 * Holds the first registration step's shop name, logo, class, service and category as Strings.
 */
package cn.talrator.login.model;

import java.io.Serializable;

public class RegistFirstModule implements Serializable{

    public String logo;
    public String name;
    public String shop_class;
    public String shop_class_name;
    public String shop_service;
    public String shop_category;
    public String shop_category_name;
}
