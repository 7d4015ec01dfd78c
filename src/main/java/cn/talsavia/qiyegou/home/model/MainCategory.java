/*
 * Serializable holder for a list of CategoryContent items; setContent stores the caller's list as
 * given and getContent returns it unchanged.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;
import java.util.List;

public class MainCategory implements Serializable {

    private List<CategoryContent> content;

    public void setContent(List<CategoryContent> content) {
        this.content = content;
    }

    public List<CategoryContent> getContent() {
        return content;
    }

}
