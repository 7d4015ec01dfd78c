/*
 * Binds LeaderBean items into rows of the layout id given to the constructor. convert puts each
 * item's name into tv_user_name and its getDisposeMobile value into tv_user_phone.
 */
package cn.talrator.login.adapter;

import cn.talrator.login.R;
import cn.talrator.login.model.LeaderBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LeaderChooseListAdapter extends BaseQuickAdapter<LeaderBean, BaseViewHolder> {


    public LeaderChooseListAdapter(int layoutResId, List<LeaderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaderBean item) {
        helper.setText(R.id.tv_user_name, item.getName());
        helper.setText(R.id.tv_user_phone, item.getDisposeMobile());
    }
}
