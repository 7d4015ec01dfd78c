/*
 * Holds one nullable Integer count marked with the @LiveData annotation.
 */
package cn.talrator.qiyegou.utils.model;

import com.zl.weilu.saber.annotation.LiveData;

public class MessageNum {
    @LiveData
    Integer num;
}
