/*
 * Serializable city entry with an int id and status and string names and coordinates, plus a
 * _links.self href.
 */
package cn.talrator.shop.model;

import java.io.Serializable;

public class CityModelNew implements Serializable {

    public int id;
    public String cityCode;
    public String code;
    public String name;
    public String pinYin;
    public String shortName;
    public String mergerName;
    public String levelType;
    public String latitude;
    public String longitude;
    public String zipCode;
    /**
     * pcode and the two timestamps are typed Object, so their runtime type depends on how the
     * object is filled. They must hold Serializable values, or serialization fails.
     */
    public Object pcode;
    public Object createTime;
    public Object updateTime;
    public int status;
    public LinksBean _links;

    public static class LinksBean implements Serializable {

        public SelfBean self;

        public static class SelfBean implements Serializable {

            public String href;
        }
    }
}
