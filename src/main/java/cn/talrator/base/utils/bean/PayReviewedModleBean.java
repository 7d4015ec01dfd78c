/*
 * Wrapper for a paged response whose _embedded object holds a content list of PayReviewedBean
 * records; getters hand back the stored objects themselves, and nothing here copies them or checks
 * for null.
 */
package cn.talrator.base.utils.bean;

import java.util.List;

public class PayReviewedModleBean {
    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {
        private List<PayReviewedBean> content;

        public List<PayReviewedBean> getContent() {
            return content;
        }

        public void setContent(List<PayReviewedBean> content) {
            this.content = content;
        }
    }
}
