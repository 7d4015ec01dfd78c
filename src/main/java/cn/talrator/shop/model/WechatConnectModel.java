/*
 * Connection data: a qr string and a list of linked users, each with an int id, a nickname and an
 * icon. The list is null until it is set.
 */
package cn.talrator.shop.model;

import java.io.Serializable;
import java.util.List;

public class WechatConnectModel  implements Serializable {

    public String qr;
    public List<MpWechatUserBean> mp_wechat_user;

    public static class MpWechatUserBean {

        public int id;
        public String nickname;
        public String icon;
    }
}
