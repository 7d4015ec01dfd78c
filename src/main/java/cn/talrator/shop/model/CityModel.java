/*
 * Serializable city entry in which every field, including id and status, is a string.
 */
package cn.talrator.shop.model;

import java.io.Serializable;

public class CityModel implements Serializable {

    public String id;
    public String citycode;
    public String center;
    public String name;
    public String province_name;
    public String province_adcode;
    public String pin;
    public String status;
}
