/*
 * Shows a placeholder page with an optional hint text and a strip the height of the status bar,
 * coloured from the fragment's arguments. init reads "hint" and "bankground" from the argument
 * bundle, sizes the strip, then colours it; view fields are bound in onCreateView and released in
 * onDestroyView.
 */
package com.example.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.talrator.merchant.library.mvp.view.fagments.BaseFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.home.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

@Route(path = "/ModuleHome/fragment/bank_fragment")
public class BlankFragment extends BaseFragment {

    @BindView(R.id.tv_hint)
    TextView mTvHint;

    Unbinder unbinder;
    @BindView(R.id.view_stute)
    View mViewStute;

    @Override
    protected int setView() {
        return R.layout.fragment_blank;
    }

    @Override
    protected void init() {
        // The fragment must be created with an arguments bundle, since a null getArguments makes
        // this call throw; an empty or absent hint leaves the layout's own text.
        String hint = getArguments().getString("hint");
        if (!TextUtils.isEmpty(hint)) {
            mTvHint.setText(hint);
        }
        // -1 marks "no colour given"; any negative value falls back to main_color in
        // setTitleColor.
        int bankground = getArguments().getInt("bankground", -1);
        initTitle();
        setTitleColor(bankground);
    }
    private void initTitle() {
        ViewGroup.LayoutParams params = mViewStute.getLayoutParams();
        params.height = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        mViewStute.setLayoutParams(params);
    }
    /**
     * bankground is used as a colour resource id rather than a colour value, because it goes to
     * setBackgroundResource.
     */
    private void setTitleColor(int bankground) {
        if (bankground < 0) {
            mViewStute.setBackgroundResource(R.color.main_color);
        } else {
            mViewStute.setBackgroundResource(bankground);

        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear the bound view references.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
