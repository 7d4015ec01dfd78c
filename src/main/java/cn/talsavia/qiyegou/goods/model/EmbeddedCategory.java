package cn.talsavia.qiyegou.goods.model;

import java.io.Serializable;

/**
 * The category a goods belongs to (its id is idX).
 */
public class EmbeddedCategory implements Serializable {
    private String idX;
    private String name;

    public String getIdX() {
        return idX;
    }

    public void setIdX(String idX) {
        this.idX = idX;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
