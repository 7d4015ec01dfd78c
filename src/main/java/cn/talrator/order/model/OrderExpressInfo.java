/*
 * Models a response carrying an order's operation log: re_code and re_message report the outcome,
 * and re_result wraps an _embedded content list. Each entry records an info text, the operator id,
 * an IP address, a creation date, a status and a self link href.
 */
package cn.talrator.order.model;

import java.io.Serializable;
import java.util.List;

public class OrderExpressInfo implements Serializable {

    public int re_code;
    public String re_message;
    public ReResultBean re_result;

    public static class ReResultBean {

        public EmbeddedBean _embedded;

        public static class EmbeddedBean {

            public List<ContentBean> content;

            public static class ContentBean {

                public String id;
                public String info;
                public String operateId;
                public Object operateLink;
                public String ip;
                public String createDate;
                public String status;
                public LinksBean _links;

                public static class LinksBean {

                    public SelfBean self;

                    public static class SelfBean {

                        public String href;
                    }
                }
            }
        }
    }
}
