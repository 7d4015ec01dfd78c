/*
 * Holds one photo list item with a local path, a remote URL, and flags for loading and the add
 * entry.
 */
package com.cymevel.brand.model;

import java.io.Serializable;

public class BrandMerchantPhotoBean implements Serializable {
    public String imgerFilePaht;//图片本地路径
    public String imgerUrl;//图片路径
    public boolean isLoading = false;//加载中图片
    public boolean isAdd = true;//是否是添加
}
