/*
 * Page wrapper that holds a list of line shops. The outer class carries only that list, with a
 * getter and a setter. Each LineSleft row is read-only and Serializable, so a single shop can be
 * passed on by itself; the page class does not implement Serializable.
 */
package cn.talrator.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the shops (pickup points or factory shops) on a delivery line.
 */
public class SleftModle {

    /**
     * Null until it is set or filled; getContent returns this same list, not a copy.
     */
    private List<LineSleft> content;

    public List<LineSleft> getContent() {
        return content;
    }

    public void setContent(List<LineSleft> content) {
        this.content = content;
    }

    /**
     * A shop on a line; businessStatus "1" open, "0" not open, else closed.
     */
    public static class LineSleft implements Serializable {
        private String id;
        private String lineId;
        private String lineName;
        private String shopName;
        private String shopHolder;
        private String shopMobile;
        private String address;
        /**
         * Kept as text rather than a number, so compare it with "1" and "0" as strings.
         */
        private String businessStatus;

        public String getId() {
            return id;
        }

        public String getLineId() {
            return lineId;
        }

        public String getLineName() {
            return lineName;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopHolder() {
            return shopHolder;
        }

        public String getShopMobile() {
            return shopMobile;
        }

        public String getAddress() {
            return address;
        }

        public String getBusinessStatus() {
            return businessStatus;
        }
    }
}
