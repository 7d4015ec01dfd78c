/*
 * Serializable holder for a list of ModuleContent items, stored and returned by reference through
 * setContent and getContent.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;
import java.util.List;

public class ModuleEmbedded implements Serializable {

    private List<ModuleContent> content;

    public void setContent(List<ModuleContent> content) {
        this.content = content;
    }

    public List<ModuleContent> getContent() {
        return content;
    }

}
