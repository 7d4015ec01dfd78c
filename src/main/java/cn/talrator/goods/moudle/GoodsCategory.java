/*
 * Wrapper for a category list whose entries reuse GoodsTypes.SonBean under _embedded.content.
 * Unlike its sibling models, it is not Serializable.
 */
package cn.talrator.goods.moudle;

import java.util.List;

public class GoodsCategory {

    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {
        /**
         * Stays null until it is set or filled in by a deserializer.
         */
        private List<GoodsTypes.SonBean> content;

        public List<GoodsTypes.SonBean> getContent() {
            return content;
        }

        public void setContent(List<GoodsTypes.SonBean> content) {
            this.content = content;
        }
    }
}
