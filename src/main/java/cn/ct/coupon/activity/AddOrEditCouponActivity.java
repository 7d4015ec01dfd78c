/*
 * Screen for creating or editing a coupon. Layout views are bound into the fields below by the
 * binding class, with the layout supplied by setLayoutResID. In the code shown, two views react to
 * clicks. The back icon leaves the screen, and the coupon-name text opens an input dialog whose
 * confirmed text is shown as the name.
 */
package cn.ct.coupon.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ct.coupon.R;
import cn.ct.coupon.R2;
import cn.ct.coupon.view.CouponNameDialog;
import cn.talrator.base.utils.myInterface.OnPositiveClickListener;
import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;

public class AddOrEditCouponActivity extends BaseActivity {

    private static final int CHECK_CATEGORY = 1001;
    private static final int CHECK_GOODS = 1002;
    /**
     * The binding class assigns these fields directly, so they must stay non-private. Each id must
     * exist in the layout, or binding throws at startup.
     */
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_coupon_name)
    TextView mTvName;
    @BindView(R2.id.et_number)
    EditText mEtNumber;
    @BindView(R2.id.et_condition)
    EditText mEtCondition;
    @BindView(R2.id.rg_type)
    RadioGroup mRgType;
    @BindView(R2.id.rb_cut)
    RadioButton mRbCut;
    @BindView(R2.id.rb_discount)
    RadioButton mRbDiscount;
    @BindView(R2.id.et_cut)
    EditText mEtCut;
    @BindView(R2.id.et_single_number)
    EditText mEtSingleNumber;
    @BindView(R2.id.rg_time)
    RadioGroup mRgTime;
    @BindView(R2.id.rb_time_1)
    RadioButton mRbTime1;
    @BindView(R2.id.rb_time_2)
    RadioButton mRbTime2;
    @BindView(R2.id.et_day)
    EditText mEtDay;
    @BindView(R2.id.tv_date_start)
    TextView mTvDateStart;
    @BindView(R2.id.tv_date_end)
    TextView mTvDateEnd;
    @BindView(R2.id.switch_create_link)
    Switch mSwitchCreateLink;
    @BindView(R2.id.switch_add_to_center)
    Switch mSwitchAddToCenter;
    @BindView(R2.id.switch_new_user)
    Switch mSwitchNewUser;
    @BindView(R2.id.switch_simultaneously)
    Switch mSwitchSimultaneously;
    @BindView(R2.id.switch_category)
    Switch mSwitchCategory;
    @BindView(R2.id.tv_check_category)
    TextView mTvCheckCategory;
    @BindView(R2.id.fl_check_category)
    FrameLayout mFlCheckCategory;
    @BindView(R2.id.switch_goods)
    Switch mSwitchGoods;
    @BindView(R2.id.tv_check_goods)
    TextView mTvCheckGoods;
    @BindView(R2.id.fl_check_goods)
    FrameLayout mFlCheckGoods;
    @BindView(R2.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R2.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R2.id.tv_coupon_type_0)
    TextView mTvCouponType0;
    @BindView(R2.id.tv_coupon_type)
    TextView mTvCouponType;

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected int setLayoutResID() {
        // Every id bound for this activity is looked up inside this layout.
        return R.layout.activity_add_or_edit_coupon;
    }


    /**
     * The annotation takes R2 ids because it needs compile-time constants. The body compares R.id
     * values because R ids in a library module are not final, which is also why if/else is used
     * instead of a switch.
     */
    @OnClick({R2.id.iv_back, R2.id.tv_coupon_name})
    public void OnViewClick(View view) {
        if(view.getId() == R.id.iv_back){
            onBackPressed();
        }else if(view.getId() == R.id.tv_coupon_name){
            // A new dialog is built on each tap. Its positive listener only updates mTvName, so
            // the entered name lives only in that view.
            CouponNameDialog dialog = new CouponNameDialog(this);
            dialog.setOnPositiveClickListener(new OnPositiveClickListener() {
                @Override
                public void onPositiveClick(DialogInterface dialog, String input) {
                    mTvName.setText(input);
                }
            });
            dialog.show();
        }
    }
}
