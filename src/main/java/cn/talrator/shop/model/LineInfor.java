/*
 * A serializable delivery line with plain getters and setters.
 */
package cn.talrator.shop.model;

import java.io.Serializable;

/**
 * A delivery line: id, name and type ("1" = the default line).
 */
public class LineInfor implements Serializable {

    private String id;
    private String lineName;
    /**
     * The type is text, so checking for the default line means comparing it with the string "1",
     * not the number 1.
     */
    private String lineType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getLineType() {
        return lineType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }
}
