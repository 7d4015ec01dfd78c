/*
 * Response wrapper whose only field is an inner Embedded that carries the erpLines list of
 * LineInfor entries.
 */
package cn.talrator.shop.model;

import java.util.List;

/**
 * describe: 配送线路响应（参照HAL 文档）
 */

public class LineModle {

    private Embedded _embedded;

    public Embedded get_embedded() {
        return _embedded;
    }


    public void set_embedded(Embedded embedded) {
        _embedded = embedded;
    }


    /**
     * Non-static inner class, so each instance belongs to an enclosing LineModle; inside this file
     * the name shadows the top-level Embedded model.
     */
    public class Embedded {
        private List<LineInfor> erpLines;

        public List<LineInfor> getErpLines() {
            return erpLines;
        }

        public void setErpLines(List<LineInfor> erpLines) {
            this.erpLines = erpLines;
        }


    }


}
