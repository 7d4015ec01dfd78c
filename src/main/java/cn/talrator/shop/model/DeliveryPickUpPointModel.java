/*
 * A serializable pickup point of a delivery batch; its nested SelfMention and UserMessage types
 * are serializable too, so the whole tree can go into an Intent or Bundle. id, batchId, total and
 * userMessage have getters only, so only deserialization fills them. modifiedDate, selfMention and
 * batchGoodsList can also be replaced through setters.
 */
package cn.talrator.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * A pickup point of a delivery batch: the point (selfMention), its goods and the customers who
 * collect there.
 */
public class DeliveryPickUpPointModel implements Serializable {

    private String id;
    private String batchId;
    /**
     * total is an int, whereas each UserMessage num is text.
     */
    private int total;
    private String modifiedDate;
    private SelfMention selfMention;
    private List<DeliveryGoods> batchGoodsList;
    /**
     * Each entry pairs a customer with one goods name and count, so a customer with several goods
     * can appear more than once.
     */
    private List<UserMessage> userMessage;

    public String getId() {
        return id;
    }

    public String getBatchId() {
        return batchId;
    }

    public int getTotal() {
        return total;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public SelfMention getSelfMention() {
        return selfMention;
    }

    public void setSelfMention(SelfMention selfMention) {
        this.selfMention = selfMention;
    }

    public List<DeliveryGoods> getBatchGoodsList() {
        return batchGoodsList;
    }

    public void setBatchGoodsList(List<DeliveryGoods> batchGoodsList) {
        this.batchGoodsList = batchGoodsList;
    }

    public List<UserMessage> getUserMessage() {
        return userMessage;
    }

    /**
     * The pickup point shop, its parent shop and its line.
     */
    public static class SelfMention implements Serializable {
        /**
         * All four fields have getters only and are filled solely by deserialization.
         */
        private String shopName;
        private String shopHolder;
        private String pshopName;
        private String lineName;

        public String getShopName() {
            return shopName;
        }

        public String getShopHolder() {
            return shopHolder;
        }

        public String getPshopName() {
            return pshopName;
        }

        public String getLineName() {
            return lineName;
        }
    }

    /**
     * A customer collecting goods at the point.
     */
    public static class UserMessage implements Serializable {
        private String userName;
        private String phone;
        private String goodsName;
        /**
         * The quantity is kept as text and needs parsing before it can be summed.
         */
        private String num;

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getNum() {
            return num;
        }
    }
}
