/*
 * Runs the first registration step for a shop, or the data-completion step when a dataStep extra
 * is present. init reads the extras, then initView sets the title and asks the presenter for audit
 * data and, for the "kuaidi" step, category data; storeData and shopCategoryData are the view
 * callbacks that prefill the form. The user picks a service with the radio group, a shop type and
 * main category through DialogRegistChoose, and a logo through pick, crop and upload, while a
 * channel arrives by event bus. The next button has the presenter check the shop name, and
 * shopNameAdopt then runs submitSuccess, which either logs in or opens AuditDataSecondActivity
 * with every chosen value.
 */
package cn.talrator.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.base.utils.presenter.QGJBaseUpLoadMvpPresenter;
import cn.talrator.login.R;
import cn.talrator.login.R2;
import cn.talrator.login.model.ChannelContentBean;
import cn.talrator.login.model.CheckRegistModule;
import cn.talrator.login.model.RegistFirstModule;
import cn.talrator.login.model.RegistShopCategory;
import cn.talrator.login.presenter.RegisterNewFistPresenter;
import cn.talrator.login.view.DialogRegistChannelChoose;
import cn.talrator.login.view.DialogRegistChoose;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.utils.glide.GlideUtils;
import cn.talrator.utils.permission.provider.FileProvider7;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.io.File;

import org.simple.eventbus.Subscriber;

/**
 * ARouter opens this screen by this path string, so callers need no class reference.
 */
@Route(path = "/LoginModule/activity/registerNewFist")
public class RegisterNewFistActivity extends BaseMVPActivity<RegisterNewFistMvpView, RegisterNewFistPresenter> implements RegisterNewFistMvpView, View.OnClickListener {
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.merchant_logo_img)
    QMUIRadiusImageView mMerchantLogoImg;
    @BindView(R2.id.merchant_shop_regist_name)
    EditText mMerchantShopRegistName;
    @BindView(R2.id.merchant_shop_regist_name_text)
    TextView mMerchantShopRegistNameText;
    @BindView(R2.id.regist_group_dianshang)
    RadioButton mRegistGroupDianshang;
    @BindView(R2.id.regist_group_louxiaxiaodian)
    RadioButton mRegistGroupLouxiaxiaodian;
    @BindView(R2.id.regist_group)
    RadioGroup mRadioGroup;
    @BindView(R2.id.merchant_shop_type)
    TextView mMerchantShopType;
    @BindView(R2.id.merchant_shop_type_lin)
    LinearLayout mMerchantShopTypeLin;
    @BindView(R2.id.merchant_shop_category_text)
    TextView mMerchantShopCategoryText;
    @BindView(R2.id.merchant_shop_category)
    LinearLayout mMerchantShopCategory;
    @BindView(R2.id.im_register_first_next)
    TextView mImRegisterFirstNext;
    /**
     * Service code forwarded as the "id" extra: the radio listener sets 101, 102 or 103, and 101
     * also makes showShopServiecDialog pass shop-type flag "1" instead of "2".
     */
    private String id_2 = "101";
    /**
     * Logo location forwarded as the "logo" extra; set from prefilled data, then replaced by the
     * path given to uploadSuccess.
     */
    private String logoPath;
    /**
     * Chosen main category id; null until a type "2" dialog choice, and cleared on every service
     * switch and before each shop-type dialog.
     */
    private String mainBusinessId;
    private String name = "";
    /**
     * Copied from storeData and forwarded unchanged as the "isCompact" extra.
     */
    private boolean isCompact = false;
    /**
     * Read from the "from" extra with default 1 and forwarded unchanged.
     */
    private int from = 1;
    /**
     * Null or empty for plain registration; any other value switches the title, and "kuaidi" also
     * requests category data and makes submitSuccess log in instead of moving on.
     */
    private String dataStep = "";
    /**
     * Shop type id: the radio listener sets 340, 44 or 385, and a type "1" dialog choice
     * overwrites it.
     */
    private String shopTypeId = "385";
    @BindView(R2.id.merchant_shop_channel_text)
    TextView mMerchantShopChannelText;
    @BindView(R2.id.merchant_shop_channel_root)
    LinearLayout mMerchantShopChannelRoot;
    /**
     * Set only by selectedSuccess; while null, isNextValid receives null and the "channelBeanCode"
     * extra is null.
     */
    private ChannelContentBean.EmbeddedBean.ChannelBean channelBean;
    /**
     * Kept from storeData and forwarded whole as the "CheckRegistModule" extra, or null if no data
     * came.
     */
    private CheckRegistModule registFirstModule;
    private DialogRegistChannelChoose dialogRegistChannelChoose;
    /**
     * Target of the current image pick; only 100, the logo, is used, and both the crop result and
     * uploadSuccess act only for 100.
     */
    private int imageWhich = 100;
    /**
     * First the picked image path, then the crop output path that updateImage receives.
     */
    private String imagePath;

    @Override
    protected int setLayoutResID() {
        return R.layout.login_activity_user_regist_new_first;
    }

    /**
     * Extras are read before initView because the title and the category request both depend on
     * dataStep.
     */
    @Override
    protected void init(Bundle bundle) {
        Intent intent = getIntent();
        from = intent.getIntExtra("from", 1);
        dataStep = intent.getStringExtra("dataStep");
        initView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != dialogRegistChannelChoose && dialogRegistChannelChoose.isShowing()) {
            dialogRegistChannelChoose.dismiss();
        }
        dialogRegistChannelChoose = null;
    }

    @Override
    protected RegisterNewFistPresenter createPresenter() {
        return new RegisterNewFistPresenter();
    }

    /**
     * Any non-empty dataStep selects the completion title; only "kuaidi" adds the category
     * request.
     */
    private void initView() {
        if (!TextUtils.isEmpty(dataStep)) {
            mTitleName.setText("资料补全");
        } else {
            mTitleName.setText("第一步");
        }
        mTitleBack.setOnClickListener(this);
        mPresenter.getAuditData();
        if (!TextUtils.isEmpty(dataStep) && dataStep.equals("kuaidi")) {
            mPresenter.getShopCategoryData();
        }
    }

    private void setListener() {
        // Every service switch clears the category text and mainBusinessId and resets id_2 and
        // shopTypeId, so no choice made under the old service survives.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Online-service branch: id_2 101, shopTypeId 340, type text emptied and its row
                // shown so a type must be picked.
                if (checkedId == R.id.regist_group_dianshang) {
                    QMUIKeyboardHelper.hideKeyboard(mMerchantShopRegistName);
                    mMerchantShopCategoryText.setText("");
                    mainBusinessId = null;
                    mMerchantShopType.setText("");
                    id_2 = "101";
                    shopTypeId = "340";
                    mMerchantShopTypeLin.setVisibility(View.VISIBLE);
                    mMerchantShopChannelRoot.setVisibility(View.GONE);
                } else if (checkedId == R.id.regist_group_louxiaxiaodian) {
                    QMUIKeyboardHelper.hideKeyboard(mMerchantShopRegistName);
                    mMerchantShopCategoryText.setText("");
                    mainBusinessId = null;
                    mMerchantShopType.setText("楼下小店");
                    id_2 = "102";
                    shopTypeId = "44";
                    mMerchantShopTypeLin.setVisibility(View.GONE);
                    mMerchantShopChannelRoot.setVisibility(View.GONE);
                } else if (checkedId == R.id.regist_group_proxy) {
                    QMUIKeyboardHelper.hideKeyboard(mMerchantShopRegistName);
                    mMerchantShopCategoryText.setText("");
                    mainBusinessId = null;
                    mMerchantShopType.setText("");
                    id_2 = "103";
                    shopTypeId = "385";
                    mMerchantShopTypeLin.setVisibility(View.GONE);
                    mMerchantShopChannelRoot.setVisibility(View.GONE);
                }
            }
        });
        // watcher keeps the name at 14 characters or fewer and updates the counter.
        mMerchantShopRegistName.addTextChangedListener(watcher);
        mMerchantShopCategory.setOnClickListener(this);
        mImRegisterFirstNext.setOnClickListener(this);
        mMerchantLogoImg.setOnClickListener(this);
        mMerchantShopTypeLin.setOnClickListener(this);
        mMerchantShopChannelText.setOnClickListener(this);
    }

    /**
     * type "1" picks a shop type and "2" a main category; the dialog also gets the current type
     * text, and the listener dismisses it and writes the choice into the matching id field and
     * label.
     */
    public void showShopServiecDialog(final String type) {
        String shopTypeFlag = "2";
        if (id_2.equals("101")) {
            shopTypeFlag = "1";
        }
        final DialogRegistChoose dialogRegistChoose = new DialogRegistChoose(this, type, mMerchantShopType.getText().toString(), shopTypeFlag);
        dialogRegistChoose.show();
        dialogRegistChoose.SetOnExpressChooseListener(new DialogRegistChoose.OnDialogExpressChooseListener() {
            @Override
            public void OnExpressChoose(RegistShopCategory category) {
                if (dialogRegistChoose != null) {
                    dialogRegistChoose.dismiss();
                }
                if (type.equals("2")) {
                    mainBusinessId = category.getId();
                    mMerchantShopCategoryText.setText(category.getName() + "");
                } else if (type.equals("1")) {
                    // The main category was cleared in onClick before this dialog opened, so no
                    // category stays paired with the new type.
                    shopTypeId = category.getId();
                    mMerchantShopType.setText(category.getName());
                    mMerchantShopTypeLin.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.merchant_shop_type_lin) {
            //店铺类型
            mMerchantShopCategoryText.setText("");
            // A new shop type makes the old main category meaningless, so it is cleared before the
            // dialog opens.
            mainBusinessId = null;
            showShopServiecDialog("1");
        } else if (id == R.id.merchant_shop_category) {
            //选择 主营类型
            if (TextUtils.isEmpty(mMerchantShopType.getText().toString()) && !mMerchantShopType.getText().toString().equals("楼下小店")) {
                showToast("请先选择店铺类型");
            } else {
                // Reached once any type text is present, including the fixed label written by the
                // 102 branch.
                showShopServiecDialog("2");
            }
        } else if (id == R.id.im_register_first_next) {
            //下一步
            name = mMerchantShopRegistName.getText().toString();
            // Only emptiness is checked here; watcher already caps the length at 14.
            if (TextUtils.isEmpty(name)) {
                showToast("请填写店铺名称");
                return;
            }
            // The saved account's shopId goes with the name, or an empty string when no account is
            // saved; shopNameAdopt is the view callback for an accepted name.
            Account account = ShopPreferences.getPreferences().getAccount();
            if (account != null) {
                mPresenter.checkShopName(name, account.shopId);
            } else {
                mPresenter.checkShopName(name, "");
            }
        } else if (id == R.id.merchant_logo_img) {
            // 100 marks the pick as the logo, the value onActivityResult and uploadSuccess test.
            getMultiPhoto(100);
        } else if (id == R.id.merchant_shop_channel_text) {

        }
    }

    /**
     * imageWhich is stored before the presenter starts the picker, because the later result
     * callbacks read it.
     */
    private void getMultiPhoto(int imageWhich) {
        this.imageWhich = imageWhich;
        mPresenter.getSinglePhoto(this);
    }

    /**
     * Two stages: a REQUEST_IMAGE result takes the first selected path and starts the crop, and a
     * TAILOR_SIGN_REQUEST_IMAGE result for the logo uploads the cropped file at imagePath.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == QGJBaseUpLoadMvpPresenter.REQUEST_IMAGE && resultCode == RESULT_OK) {
            //多图裁剪
            imagePath = data.getStringArrayListExtra("select_result").get(0);
            if (!TextUtils.isEmpty(imagePath)) {
                // The crop reads the picked image and writes to a file of the app's own, so the
                // picked image stays as it was. imagePath then names that file, which the later
                // upload sends.
                File logo = new File(getExternalFilesDir(null), "shop_logo.jpg");
                cropImageUri(FileProvider7.getUriForFile(getContext(), new File(imagePath)), Uri.fromFile(logo), QGJBaseUpLoadMvpPresenter.TAILOR_SIGN_REQUEST_IMAGE, this);
                imagePath = logo.getPath();
            }
        } else if (requestCode == QGJBaseUpLoadMvpPresenter.TAILOR_SIGN_REQUEST_IMAGE && resultCode == RESULT_OK && imageWhich == 100) {
            //更新店铺logo
            mPresenter.updateImage(imagePath);
        }

    }

    /**
     * 裁剪拍摄的照片可显示的范围
     */
    public static void cropImageUri(Uri uri, Uri imageUri, int code, Activity context) {
        // Asks the system crop action for a 1:1 crop scaled to 300x300, with the result returned
        // to context under the given request code.
        Intent intent = new Intent();
        intent.setAction("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);

        //  授予对目标文件的读和写权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The source is a FileProvider content URI, so the crop app needs a read grant for it
            // and a write grant for the output.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("noFaceDetection", true); // no face detection
                // With EXTRA_OUTPUT set the crop writes JPEG into imageUri, which is why
                // return-data is false on this path.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
            intent.putExtra("return-data", false);
        } else {
            // 在开启的Activity返回数据
            intent.putExtra("return-data", true);
        }
        context.startActivityForResult(intent, code);
    }

    @Override
    public void submitSuccess() {
        // The "kuaidi" completion logs in directly. Otherwise the next screen opens only when
        // isNextValid returns true.
        if (!TextUtils.isEmpty(dataStep) && dataStep.equals("kuaidi")) {
            mPresenter.toLogin();
        } else {
            // isNextValid receives every chosen value; when it returns true, all of them plus the
            // fixed regType "0" and platformId "101" go to AuditDataSecondActivity, and this
            // screen stays open.
            if (mPresenter.isNextValid(id_2, shopTypeId, mainBusinessId, logoPath, name, channelBean)) {
                Intent intent = new Intent(this, AuditDataSecondActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("from", from);
                intent.putExtra("isCompact", isCompact);
                intent.putExtra("id", id_2);
                intent.putExtra("logo", logoPath);
                intent.putExtra("regType", "0");
                intent.putExtra("shopTypeId", shopTypeId);
                intent.putExtra("mainBusinessId", mainBusinessId);
                intent.putExtra("channelBeanCode", channelBean != null ? channelBean.getCode() : null);
                intent.putExtra("platformId", "101");
                intent.putExtra("CheckRegistModule", registFirstModule);
                startActivity(intent);
            }
        }
    }

    @Override
    public void loginSuccess() {
        // Ends this screen once login is reported successful.
        finish();
    }

    /**
     * 检查店铺名称 ok
     */
    @Override
    public void shopNameAdopt() {
        // An accepted name continues on the same path as a direct submitSuccess call.
        submitSuccess();
    }

    /**
     * Keeps the shop name to at most 14 characters and shows the count as "n/14".
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Deleting here fires afterTextChanged again, and that pass finds length 14 and only
            // updates the counter. Example: pasting 20 characters removes positions 14 to 20 and
            // shows "14/14".
            if (s.length() > 14) {
                s.delete(14, s.length());
            }
            mMerchantShopRegistNameText.setText(s.length() + "/14");
        }
    };

    @Override
    public void shopCategoryData(RegistFirstModule module) {
        // Unchecking both buttons first makes the following setChecked(true) a real change, so the
        // radio group's listener runs its resets before the saved type and category texts are
        // written over them.
        if (module != null) {
            logoPath = module.logo;
            name = module.name;
            mRegistGroupDianshang.setChecked(false);
            mRegistGroupLouxiaxiaodian.setChecked(false);
            GlideUtils.loadImageView(this, logoPath, mMerchantLogoImg);
            mMerchantShopRegistName.setText(name);
            // Only "101" means the online service; with it the listener leaves shopTypeId 340 and
            // mainBusinessId null, and any other value gets the fixed-type ids 102 and 44.
            if (module.shop_service.equals("101")) {
                mRegistGroupDianshang.setChecked(true);
                mMerchantShopType.setText(module.shop_class_name);
                mMerchantShopTypeLin.setVisibility(View.VISIBLE);
                mMerchantShopCategoryText.setText(module.shop_category_name);
            } else {
                mRegistGroupLouxiaxiaodian.setChecked(true);
                mMerchantShopTypeLin.setVisibility(View.GONE);
                mMerchantShopCategoryText.setText(module.shop_category_name);
            }
        }
    }

    @Override
    public void storeData(CheckRegistModule registFirstModule) {
        // Keeps the whole module for the next screen and prefills logo and name; setting the name
        // runs watcher, so a name over 14 characters is cut in the field while the name field of
        // this class keeps it whole until the next button reads the field again.
        if (registFirstModule != null) {
            this.registFirstModule = registFirstModule;
            logoPath = registFirstModule.logo;
            name = registFirstModule.name;
            isCompact = registFirstModule.isCompact;
            GlideUtils.loadImageView(this, logoPath, mMerchantLogoImg);
            mMerchantShopRegistName.setText(name);
        }
    }

    @Override
    public void uploadSuccess(String path) {
        // Only a logo upload replaces logoPath, the value later forwarded as the "logo" extra.
        if (imageWhich == 100) {
            logoPath = path;
            GlideUtils.loadImageView(this, logoPath, mMerchantLogoImg);
        }
    }

    /**
     * Fires on the "ChannelSelectedSuccess" event tag. The chosen channel is passed to
     * isNextValid.
     */
    @Subscriber(tag = "ChannelSelectedSuccess")
    public void selectedSuccess(ChannelContentBean.EmbeddedBean.ChannelBean channelBean) {
        this.channelBean = channelBean;
        mMerchantShopChannelText.setText(channelBean.getName());
    }

    /**
     * A String posted under "close_GuidancePageActivity" ends this screen as well; the payload is
     * not read.
     */
    @Subscriber(tag = "close_GuidancePageActivity")
    public void selectedSuccess(String close) {
        finish();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

}
