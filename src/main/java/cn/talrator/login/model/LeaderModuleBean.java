/*
 * Wraps a list of LeaderBean under _embedded.content. Both getters return the stored reference as
 * it is, and each returns null until set.
 */
package cn.talrator.login.model;

import java.util.List;

public class LeaderModuleBean {

    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {
        private List<LeaderBean> content;

        public List<LeaderBean> getContent() {
            return content;
        }

        public void setContent(List<LeaderBean> content) {
            this.content = content;
        }

    }
}
