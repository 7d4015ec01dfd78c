/*
 * Serializable description record holding text content, a share URL, and images both as photo
 * beans and as raw strings.
 */
package com.cymevel.brand.model;

import java.io.Serializable;
import java.util.List;

public class SolitaireExplainBean implements Serializable {
    public String id;
    public String shareUrl;
    public List<BrandMerchantPhotoBean> imgs;
    public String[] imageList;
    public String content;
}
