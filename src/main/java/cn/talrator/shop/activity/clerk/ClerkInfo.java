/*
 * Serializable clerk row for the switch list: an id, two display strings, and a Boolean on/off
 * status that the constructor overwrites with its argument.
 */
package cn.talrator.shop.activity.clerk;

import java.io.Serializable;

public class ClerkInfo implements Serializable {
    public String id;
    public String app_name;
    public String app_auth_descri;
    public Boolean status=false;

    public  ClerkInfo(String id ,String app_name,String app_auth_descri,Boolean status){

        this.id =id;
        this.app_name=app_name;
        this.app_auth_descri=app_auth_descri;
        this.status=status;

    }


}
