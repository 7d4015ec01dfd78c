/*
 * Holds a record pairing a bind shop with a factory shop, each described by the same five
 * attributes (id, mobile, name, type code and type name), plus a group, the record's id, status,
 * version, flags and time stamps. Each setter stores its argument as given with no checks, and
 * each getter returns the field unchanged.
 */
package cn.talrator.base.utils.bean;

import java.io.Serializable;

/**
 * Java serialization derives the stream version from the class shape because no serialVersionUID
 * is declared, so adding, removing or retyping a field stops earlier serialized copies from
 * loading.
 */
public class BindShopInfo implements Serializable {

    /**
     * isExist and isDefault start false and status and version start 0 until set, so a fresh
     * instance looks the same as one explicitly set to those values.
     */
    private boolean isExist;
    private String bindShopId;
    private String bindShopMobile;
    private String bindShopName;
    private String bindShopTypeCode;
    private String bindShopTypeName;
    /**
     * Times are kept as the raw strings passed to the setters; nothing here parses or orders them.
     */
    private String createTime;
    /**
     * The factory fields mirror the bind fields one to one, but nothing links them, so each pair
     * is set separately.
     */
    private String factoryShopId;
    private String factoryShopMobile;
    private String factoryShopName;
    private String factoryShopTypeCode;
    private String factoryShopTypeName;
    private String groupId;
    private String groupName;
    /**
     * The record's own identifier, separate from bindShopId and factoryShopId.
     */
    private String id;
    private boolean isDefault;
    private int status;
    private String updateTime;
    private int version;

    public void setIsExist(boolean isExist){
        this.isExist=isExist;
    }

    public boolean getIsExist() {
        return this.isExist;
    }

    public void setBindShopId(String bindShopId){
        this.bindShopId=bindShopId;
    }

    public String getBindShopId() {
        return this.bindShopId;
    }

    public void setBindShopMobile(String bindShopMobile){
        this.bindShopMobile=bindShopMobile;
    }

    public String getBindShopMobile() {
        return this.bindShopMobile;
    }

    public void setBindShopName(String bindShopName){
        this.bindShopName=bindShopName;
    }

    public String getBindShopName() {
        return this.bindShopName;
    }

    public void setBindShopTypeCode(String bindShopTypeCode){
        this.bindShopTypeCode=bindShopTypeCode;
    }

    public String getBindShopTypeCode() {
        return this.bindShopTypeCode;
    }

    public void setBindShopTypeName(String bindShopTypeName){
        this.bindShopTypeName=bindShopTypeName;
    }

    public String getBindShopTypeName() {
        return this.bindShopTypeName;
    }

    public void setCreateTime(String createTime){
        this.createTime=createTime;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setFactoryShopId(String factoryShopId){
        this.factoryShopId=factoryShopId;
    }

    public String getFactoryShopId() {
        return this.factoryShopId;
    }

    public void setFactoryShopMobile(String factoryShopMobile){
        this.factoryShopMobile=factoryShopMobile;
    }

    public String getFactoryShopMobile() {
        return this.factoryShopMobile;
    }

    public void setFactoryShopName(String factoryShopName){
        this.factoryShopName=factoryShopName;
    }

    public String getFactoryShopName() {
        return this.factoryShopName;
    }

    public void setFactoryShopTypeCode(String factoryShopTypeCode){
        this.factoryShopTypeCode=factoryShopTypeCode;
    }

    public String getFactoryShopTypeCode() {
        return this.factoryShopTypeCode;
    }

    public void setFactoryShopTypeName(String factoryShopTypeName){
        this.factoryShopTypeName=factoryShopTypeName;
    }

    public String getFactoryShopTypeName() {
        return this.factoryShopTypeName;
    }

    public void setGroupId(String groupId){
        this.groupId=groupId;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupName(String groupName){
        this.groupName=groupName;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setId(String id){
        this.id=id;
    }

    public String getId() {
        return this.id;
    }

    public void setIsDefault(boolean isDefault){
        this.isDefault=isDefault;
    }

    public boolean getIsDefault() {
        return this.isDefault;
    }

    public void setStatus(int status){
        this.status=status;
    }

    public int getStatus() {
        return this.status;
    }

    public void setUpdateTime(String updateTime){
        this.updateTime=updateTime;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setVersion(int version){
        this.version=version;
    }

    public int getVersion() {
        return this.version;
    }

}
