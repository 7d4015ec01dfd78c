/*
 * Wraps a list of CommissionLog entries under _embedded. The list sits behind a getter and setter,
 * while _embedded itself is a public field.
 */
package cn.talrator.shop.model;

import java.util.List;

/**
 * 佣金Info
 */

public class CommissionLogInfo {

    public EmbeddedBean _embedded;

    public static class EmbeddedBean {
        /**
         * Null until set, so readers of getBrokerageItemVoes() must handle null as well as an
         * empty list.
         */
        private List<CommissionLog> brokerageItemVoes;

        public List<CommissionLog> getBrokerageItemVoes() {
            return brokerageItemVoes;
        }

        public void setBrokerageItemVoes(List<CommissionLog> brokerageItemVoes) {
            this.brokerageItemVoes = brokerageItemVoes;
        }
    }
}
