package cn.talrator.merchant.library.mvp.model.bean;

/**
 * A picked place: the map search fills it, the location list marks one as selected and hands it
 * back as JSON ("merchant_location").
 */
public class Location {
    private String title;
    private String address;
    private double latitude;
    private double longitude;
    private boolean selected;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
