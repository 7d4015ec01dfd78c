/*
 * Wrapper for a paged response whose _embedded object holds a content list of PartnerShopBean;
 * getters hand back the stored objects themselves, not copies.
 */
package cn.talrator.base.utils.bean;

import java.util.List;

public class PartnerSiteBean {

    private EmbeddedBeanX _embedded;

    public EmbeddedBeanX get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBeanX _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBeanX {
        private List<PartnerShopBean> content;

        public List<PartnerShopBean> getContent() {
            return content;
        }

        public void setContent(List<PartnerShopBean> content) {
            this.content = content;
        }
    }

}
