/*
 * Models an express carrier lookup result: re_code and re_message report the outcome, and
 * re_result wraps an _embedded content list. Each entry holds the carrier's id, code, name, phone,
 * initial and a self link href.
 */
package cn.talrator.order.model;

import java.io.Serializable;
import java.util.List;

public class ExpressInfoNew implements Serializable {

    public int re_code;
    public String re_message;
    public ReResultBean re_result;



    public static class ReResultBean {

        public EmbeddedBean _embedded;

        public static class EmbeddedBean {

            public List<ContentBean> content;

            public static class ContentBean {

                public String id;
                public String exCode;
                public String exName;
                /**
                 * exTel is typed Object, unlike the string fields beside it, so it needs a type
                 * check before use.
                 */
                public Object exTel;
                public String initial;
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
