/*
 * Three public strings returned for a submitted order: an id, a child order id and a price.
 */
package cn.talsavia.qiyegou.order.model;

public class SubmitResult {
    
    public String id;
    public String childOrderId;
    public String price;
}
