/*
 * Upload result: a list of strings, of which callers read only the first.
 */
package cn.talrator.merchant.library.mvp.model.bean;

import java.util.List;

public class UserIcon {
    public List<String> data;
}
