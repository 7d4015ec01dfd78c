/*
 * Serializable clerk list. Each item in _embedded.content holds a clerk's fields, a jurisdiction
 * string list, self and platform hrefs, and an embedded shopInfo with its own links and lists.
 */
package cn.talrator.shop.model;

import java.io.Serializable;
import java.util.List;

public class ClerkOutNewInfo implements Serializable{

    public EmbeddedBeanXX _embedded;

    /**
     * Outer level; content is null unless set.
     */
    public static class EmbeddedBeanXX implements Serializable{
        public List<ContentBean> content;

        public static class ContentBean implements Serializable{


            /**
             * Clerk-level links use the X-suffixed classes, keeping them apart from the
             * same-shaped shop-level classes below.
             */
            public LinksBeanX _links;
            public String id;
            public String createTime;
            public String updateTime;
            public String platformId;
            public int version;
            public int status;
            public String name;
            public String phone;
            public String userId;
            public List<String> jurisdiction;
            public String password;
            /**
             * The nested shopInfo goes through this extra level, mirroring the _embedded shape
             * used at the outer level.
             */
            public EmbeddedBeanX _embedded;

            public static class EmbeddedBeanX implements Serializable{

                public ShopInfoBean shopInfo;

                public static class ShopInfoBean implements Serializable{

                    public LinksBean _links;
                    public String id;
                    public EmbeddedBean _embedded;


                    /**
                     * Both lists are untyped (List<?>), so elements need casting on read and must
                     * be Serializable for the whole object to serialize.
                     */
                    public static class EmbeddedBean implements Serializable {
                        public List<?> assuranceServices;
                        public List<?> postageInfoes;
                    }

                    /**
                     * Four link entries, each with a single href string.
                     */
                    public static class LinksBean implements Serializable {

                        public PlatformBean platform;
                        public ShopTypeBean shopType;
                        public MainBusinessBean mainBusiness;
                        public SelfBean self;

                        public static class PlatformBean implements Serializable {
                            public String href;
                        }


                        public static class MainBusinessBean implements Serializable{
                            public String href;
                        }

                        public static class ShopTypeBean implements Serializable{
                            public String href;
                        }


                        public static class SelfBean implements Serializable{
                            public String href;
                        }
                    }
                }
            }

            /**
             * Clerk-level links holding only self and platform.
             */
            public static class LinksBeanX implements Serializable{
                public SelfBeanX self;
                public PlatformBeanX platform;

                public static class SelfBeanX implements Serializable{
                    public String href;
                }


                public static class PlatformBeanX implements Serializable{
                    public String href;
                }
            }
        }
    }
}
