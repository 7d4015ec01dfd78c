/*
 * Carries the customer-service phone text in one read-only description field.
 */
package cn.talrator.login.model;

//客服电话
public class PhoneBean {
    private String description;

    public String getDescription() {
        return description;
    }
}
