/*
 * Holds a paged list of role entries under _embedded.content, each with a role name, alias,
 * enabled flag, app id and self link, all as public Serializable fields.
 */
package cn.talrator.base.utils.bean;

import java.io.Serializable;
import java.util.List;

public class UserPermissionBean implements Serializable {
    public EmbeddedBean _embedded;

    public static class EmbeddedBean implements Serializable {
        public List<ContentBean> content;

        public static class ContentBean implements Serializable{

            /**
             * Typed Object, so serializing an entry works only if the object placed here is
             * serializable.
             */
            public Object memo;
            public String updateTime;
            public String roleName;  //角色名字
            public String alias;
            public int enabled;
            public String createTime;
            public String id;
            public int appId;
            public LinksBean _links;
            public int status;

            public static class LinksBean implements Serializable{
                public SelfBean self;

                public static class SelfBean implements Serializable{
                    public String href;
                }
            }
        }
    }
}
