/*
 * Holds one list of LineInfor entries behind a getter and setter. The list is stored and returned
 * as given and is null until set.
 */
package cn.talrator.shop.model;

import java.util.List;

public class TabLineModle {

    private List<LineInfor> line;

    public List<LineInfor> getLine() {
        return line;
    }

    public void setLine(List<LineInfor> line) {
        this.line = line;
    }

}
