package cn.talsavia.qiyegou.goods.model;

import java.io.Serializable;
import java.util.List;

/**
 * A spec property of a goods list item and its values.
 */
public class SkuProperties implements Serializable {
    private String name;
    private List<String> values;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }
}
