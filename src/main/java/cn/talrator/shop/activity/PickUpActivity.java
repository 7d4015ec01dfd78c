/*
 * Lets the user type a pick-up code and opens the matching order page in an in-app web screen.
 * init sizes the status-bar placeholder and sets the code field's font. It also adds a watcher
 * that switches the search button's background, then focuses the field. A search click builds a
 * query string from the code and the stored account name, then routes to the web activity with the
 * full address.
 */
package cn.talrator.shop.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.adapter.PickUpPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

@Route(path = "/ShopModule/activity/pickUp")
public class PickUpActivity extends BaseMVPActivity<PickUpMVPView, PickUpPresenter> implements PickUpMVPView {

    @BindView(R2.id.view_stute)
    View mViewStute;
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.et_code)
    EditText mEtCode;
    @BindView(R2.id.btn_search)
    Button mBtnSearch;

    @Override
    protected PickUpPresenter createPresenter() {
        return new PickUpPresenter();
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_pick_up;
    }


    /**
     * Stretches the placeholder view to the status bar's height so the content below it starts
     * under the bar.
     */
    private void initTitle() {
        //设置状态栏高度
        ViewGroup.LayoutParams params = mViewStute.getLayoutParams();
        params.height = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        mViewStute.setLayoutParams(params);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTitle();

        // Typeface.createFromAsset throws if fonts/AVGARDM.TTF is not present in the assets
        // folder.
        mEtCode.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/AVGARDM.TTF"));
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The background only reflects whether any text is present; it does not enable or
                // disable the button.
                if (editable.length() > 0) {
                    mBtnSearch.setBackgroundResource(R.drawable.bg_btn_pick_up);
                } else {
                    mBtnSearch.setBackgroundResource(R.drawable.bg_btn_pick_up_normal);
                }
            }
        });
        mEtCode.requestFocus();

    }

    @Override
    protected int statusBarColor() {
        return R.color.pick_up_bg;
    }

    @OnClick({R2.id.title_back, R2.id.btn_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        } else if (view.getId() == R.id.btn_search) {
            // Nothing is sent while the field is empty; the code itself is trimmed before it goes
            // into the query.
            if (mEtCode.getText().length() == 0) {
                return;
            }
            StringBuilder url = new StringBuilder();
            String phone = ShopPreferences.getPreferences().getAccountName();
            url.append("code=" + mEtCode.getText().toString().trim());
            // username and phone both take the stored account name, and both are left out when no
            // name is stored. Example: code "AB12" with no account name gives
            // "code=AB12&type=1&query_type=1".
            if(!TextUtils.isEmpty(phone)){
                url.append("&username=" + phone);
                url.append("&phone=" +phone);
            }
            url.append("&type=" + "1");
            url.append("&query_type=1");

            // The web screen receives base URL + "qrc/order/code?" + the query as its address,
            // with an empty title and fresh set to false.
            ARouter.getInstance().build("/solitaire/activity/ReleaseGroupBuying_share_html_x5")
                    .withBoolean("fresh", false)
                    .withBoolean("issetTitle", true)
                    .withString("title", "")
                    .withString("Url", SqrRepositoryManager.BASEURL + "qrc/order/code?" + url.toString())
                    .navigation();

        }
    }
}
