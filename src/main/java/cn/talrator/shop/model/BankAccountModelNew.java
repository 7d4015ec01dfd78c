/*
 * Serializable bank-account record whose account type and status each pair an int id with a
 * display name.
 */
package cn.talrator.shop.model;

import java.io.Serializable;

public class BankAccountModelNew implements Serializable {

    public String acc;
    public String id;
    public String name;
    public int uid;
    public String bankType;
    public String onlineBanName;
    public String params;
    public String companyName;
    /**
     * Both nested classes implement Serializable. Without that, serializing the outer object would
     * throw NotSerializableException.
     */
    public AccTypeBean acc_type;
    public StatusBean status;

    public static class AccTypeBean implements Serializable {

        public int id;
        public String name;
    }

    public static class StatusBean implements Serializable {

        public int id;
        public String name;
    }
}
