/*
 * Wraps a list of CityModelNew under _embedded.content. Either level is null unless set, so check
 * both before iterating.
 */
package cn.talrator.shop.model;

import java.io.Serializable;
import java.util.List;

public class CityModelNewOut implements Serializable {

    public EmbeddedBean _embedded;

    public static class EmbeddedBean implements Serializable {
        public List<CityModelNew> content;
    }
}
