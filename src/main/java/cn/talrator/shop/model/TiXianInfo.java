/*
 * Nested response holding a list of account entries, each with account, type, bank, holder and
 * company names, plus an embedded shop record and a self link. Only public fields appear, grouped
 * in nested static classes that mirror the response structure level by level.
 */
package cn.talrator.shop.model;

import java.io.Serializable;
import java.util.List;

public class TiXianInfo implements Serializable {

    /**
     * An entry's shop link is reached through
     * _embedded.content[i]._embedded.shopInfo._links.self.href. Any level may be null, so each
     * step needs a check.
     */
    public EmbeddedBeanXX _embedded;

    public static class EmbeddedBeanXX {
        public List<ContentBean> content;
        public static class ContentBean {

            public EmbeddedBeanX _embedded;
            public LinksBeanX _links;
            public String id;
            public String params;
            /**
             * accountType is an int, while bankType and onlineBanName are strings.
             */
            public int accountType;
            public String createTime;
            public String account;
            public String name;
            public String onlineBanName;
            public String bankType;
            public String companyName;

            public static class EmbeddedBeanX {
                public ShopInfoBean shopInfo;

                public static class ShopInfoBean {

                    public LinksBean _links;
                    public String id;
                    public EmbeddedBean _embedded;

                    /**
                     * The shop's link set: platform, shop type, main business and self, each
                     * wrapping a single href.
                     */
                    public static class LinksBean {
                        public PlatformBean platform;
                        public ShopTypeBean shopType;
                        public MainBusinessBean mainBusiness;
                        public SelfBean self;

                        public static class PlatformBean {
                            public String href;
                        }

                        public static class ShopTypeBean {
                            public String href;
                        }

                        public static class MainBusinessBean {
                            public String href;
                        }

                        public static class SelfBean {
                            public String href;
                        }
                    }

                    /**
                     * Both lists are List<?>, so their elements have no declared type.
                     */
                    public static class EmbeddedBean {
                        public List<?> assuranceServices;
                        public List<?> postageInfoes;
                    }
                }
            }

            /**
             * The entry's own self link, kept apart from the shop's link set.
             */
            public static class LinksBeanX {

                public SelfBeanX self;

                public static class SelfBeanX {
                    public String href;
                }
            }
        }
    }


}
