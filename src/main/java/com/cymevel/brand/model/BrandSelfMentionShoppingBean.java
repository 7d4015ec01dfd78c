/*
 * Lists pick-up points near the group leader. They are nested as _embedded, then a list of rows,
 * and each row holds an address and a distance, both kept as text.
 */
package com.cymevel.brand.model;

import java.util.List;

/**
 * 团长附近的自提点
 */
public class BrandSelfMentionShoppingBean {

    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public static class EmbeddedBean {

        private List<CabinetNearByViewsBean> cabinetNearByViews;

        public List<CabinetNearByViewsBean> getCabinetNearByViews() {
            return cabinetNearByViews;
        }

        public static class CabinetNearByViewsBean {

            private String address;
            /**
             * Distance is a string, so comparing two values compares text, not numbers; parse it
             * first.
             */
            private String distance;

            public String getAddress() {
                return address;
            }

            public String getDistance() {
                return distance;
            }
        }
    }
}
