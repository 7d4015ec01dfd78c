/*
 * Holds one delivery address: a name and phone, four region codes, two address text fields,
 * coordinates as strings and several int flags, extending HalRepresentation and marked
 * Serializable.
 */
package cn.talrator.qiyegou.utils.model;

import de.otto.edison.hal.HalRepresentation;
import java.io.Serializable;

/**
 * A delivery address of the mall user (uuc/user-addres). isDefault 0 marks the default address.
 */
public class UserAddress extends HalRepresentation implements Serializable {

    private String id;
    private String name;
    private String phone;
    /**
     * The region codes are strings, so any comparison or lookup works on their text form, not on
     * numbers.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private String townCode;
    /**
     * Two address text fields exist, address and addressDetails; each is set separately and
     * neither is built here from the other or from the codes.
     */
    private String address;
    private String addressDetails;
    /**
     * Latitude and longitude are text; any map or distance use must parse them first and handle
     * null when they are unset.
     */
    private String latitude;
    private String longitude;
    /**
     * Starts at 0 until set, and the class comment reads 0 as the default address, so a freshly
     * built object looks like the default one.
     */
    private int isDefault;
    /**
     * Like isDefault and status, starts at 0 until set; nothing here limits its values.
     */
    private int addressType;
    private int status;
    /**
     * Kept as text, unlike the int flags above it.
     */
    private String equipmentType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getAddressType() {
        return addressType;
    }

    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }
}
