/*
 * Callback that receives the four chosen regions, from province down to street, in one call.
 */
package cn.talrator.qiyegou.utils.smarttop.widget;

import cn.talrator.qiyegou.utils.smarttop.bean.Regions;

public interface OnAddressSelectedListener {
    void onAddressSelected(Regions province, Regions city, Regions county, Regions street);
}
