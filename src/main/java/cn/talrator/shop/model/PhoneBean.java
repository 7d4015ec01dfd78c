package cn.talrator.shop.model;

/**
 * A dictionary entry (service phone): description holds the number shown and dialled.
 */
public class PhoneBean {

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
