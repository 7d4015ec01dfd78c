/*
 * Serializable wrapper holding the content list of PartnerContent entries; the list is null until
 * setContent is called.
 */
package cn.talrator.shop.model;

import java.io.Serializable;
import java.util.List;

public  class PartnerEmbedded implements Serializable {


    private List<PartnerContent> content;

    public void setContent(List<PartnerContent> content) {
        this.content = content;
    }

    public List<PartnerContent> getContent() {
        return content;
    }

}
