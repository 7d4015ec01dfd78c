/*
 * Models a two-level goods category tree: each top-level entry has an id, a name, a checked flag
 * and a list of SonBean children with their own id, name and checked flag. Both classes implement
 * Serializable, so the whole tree, children included, can pass through Java serialization as long
 * as the list implementation is itself serializable.
 */
package cn.talrator.goods.moudle;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类：一级分类及其子分类（son）
 */
public class GoodsTypes implements Serializable {

    /**
     * id and name are public as well as reachable through accessors, so direct field writes bypass
     * the setters.
     */
    public String id;
    public String name;
    private List<SonBean> son;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SonBean> getSon() {
        return son;
    }

    public void setSon(List<SonBean> son) {
        this.son = son;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * 子分类
     */
    public static class SonBean implements Serializable {
        /**
         * A child's checked flag is separate from its parent's; no code here keeps the two in
         * step.
         */
        private String id;
        private String name;
        private boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
