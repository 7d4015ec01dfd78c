/*
 * Wraps a page of orders whose _embedded section lists them under orderInfoes as
 * OrderListModelFactory objects.
 */
package cn.talrator.order.model;

import java.io.Serializable;
import java.util.List;

public class OrderListNewModel2 implements Serializable{

    public EmbeddedBean _embedded;

    public static class EmbeddedBean implements Serializable {
        public List<OrderListModelFactory> orderInfoes;

    }
}
