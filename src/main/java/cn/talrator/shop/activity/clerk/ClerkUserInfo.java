/*
 * Serializable clerk account record: numeric ids, login and contact strings, timestamps held as
 * strings, an int status and version, and a list of jurisdiction strings.
 */
package cn.talrator.shop.activity.clerk;

import java.io.Serializable;
import java.util.List;

public class ClerkUserInfo implements Serializable {

    public int id;
    public int userId;
    public int platformId;
    public String name;
    public String password;
    public String phone;
    public String createTime;
    public String updateTime;
    public int status;
    public int version;
    public List<String> jurisdiction;

}
