/*
 * Registers an empty fragment under an ARouter path so it can be created by route; it only
 * supplies its layout and does nothing in init.
 */
package cn.talrator.shop.fragment;

import cn.talrator.merchant.library.mvp.view.fagments.BaseFragment;
import cn.talrator.shop.R;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/ShopModule/fragment/blank")
public class blankFragment extends BaseFragment {
    @Override
    protected int setView() {
        return R.layout.fragment_blank;
    }

    @Override
    protected void init() {

    }
}
