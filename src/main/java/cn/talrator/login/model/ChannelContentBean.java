/*
 * Mirrors a response shaped as _embedded.content, a list of channels that each have a code and a
 * name. Each level is null when absent, so get_embedded() and getContent() each need a null check
 * before use.
 */
package cn.talrator.login.model;

import java.util.List;

//渠道列表
public class ChannelContentBean {
    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public static class EmbeddedBean {
        private List<ChannelBean> content;

        public List<ChannelBean> getContent() {
            return content;
        }

        public static class ChannelBean {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
