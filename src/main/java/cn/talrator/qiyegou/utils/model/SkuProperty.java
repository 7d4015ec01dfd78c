/*
 * A named property with an id and a list of values, each value bean holding its own id and text,
 * all set and read through plain accessors.
 */
package cn.talrator.qiyegou.utils.model;

import java.util.List;

/**
 * One spec property of a goods (e.g. colour) with its selectable values.
 */
public class SkuProperty {

    private String id;
    private String name;
    /**
     * Null until set; the getter returns the list as stored.
     */
    private List<PropertyValuesBean> propertyValues;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PropertyValuesBean> getPropertyValues() {
        return propertyValues;
    }

    public void setPropertyValues(List<PropertyValuesBean> propertyValues) {
        this.propertyValues = propertyValues;
    }

    /**
     * Its id is a separate field from the owning SkuProperty's id; nothing here links the two.
     */
    public static class PropertyValuesBean {

        private String id;
        private String propertyValue;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPropertyValue() {
            return propertyValue;
        }

        public void setPropertyValue(String propertyValue) {
            this.propertyValue = propertyValue;
        }
    }
}
