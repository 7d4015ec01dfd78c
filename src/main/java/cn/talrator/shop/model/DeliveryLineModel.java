/*
 * Describes one delivery batch: a total, a batchId, its goods, its lines and its pick-up points.
 * toString prints a debug form that lists the lines through Line.toString. Line is an inner class
 * holding a line's dates, name, shop id and type name.
 */
package cn.talrator.shop.model;

import java.util.List;

public class DeliveryLineModel {

    private int total;
    private String batchId;
    private List<DeliveryGoods> goods;
    private List<Line> lines;
    /**
     * Not included in toString below.
     */
    private List<DeliveryPickUpPointModel> deliveryPickUpPointModel;

    public List<DeliveryGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<DeliveryGoods> goods) {
        this.goods = goods;
    }

    public List<DeliveryPickUpPointModel> getDeliveryPickUpPointModel() {
        return deliveryPickUpPointModel;
    }

    public void setDeliveryPickUpPointModel(List<DeliveryPickUpPointModel> deliveryPickUpPointModel) {
        this.deliveryPickUpPointModel = deliveryPickUpPointModel;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public List<Line> getLines() {
        return lines;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    /**
     * Concatenation turns nulls into "null"; a fresh model prints DeliveryLineModel{total=0,
     * batchId='null', goods=null, lines=null}.
     */
    @Override
    public String toString() {
        // Lists are appended with their own toString, which calls Line.toString for each element.
        return "DeliveryLineModel{" +
                "total=" + total +
                ", batchId='" + batchId + '\'' +
                ", goods=" + goods +
                ", lines=" + lines +
                '}';
    }

    /**
     * Declared non-static, so a Line can only be created through an enclosing DeliveryLineModel
     * instance, as in model.new Line().
     */
    public class Line {
        private String modifiedDate;
        private String createDate;
        /**
         * Has no getter or setter and is left out of toString.
         */
        private String id;
        private String lineName;
        private String shopId;
        private String linlineTypeeName;

        @Override
        public String toString() {
            // A Line with only lineName "A" set prints Line{modifiedDate='null',
            // createDate='null', lineName='A', shopId='null', linlineTypeeName='null'}.
            return "Line{" +
                    "modifiedDate='" + modifiedDate + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", lineName='" + lineName + '\'' +
                    ", shopId='" + shopId + '\'' +
                    ", linlineTypeeName='" + linlineTypeeName + '\'' +
                    '}';
        }

        public String getModifiedDate() {
            return modifiedDate;
        }

        public void setModifiedDate(String modifiedDate) {
            this.modifiedDate = modifiedDate;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getLineName() {
            return lineName;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getLinlineTypeeName() {
            return linlineTypeeName;
        }

        public void setLinlineTypeeName(String linlineTypeeName) {
            this.linlineTypeeName = linlineTypeeName;
        }
    }
}
