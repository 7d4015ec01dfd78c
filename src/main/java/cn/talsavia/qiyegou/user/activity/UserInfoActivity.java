/*
 * Shows the merchant's profile screen. The logo and name come from a UserInfo passed in the
 * starting intent or, when none is passed, from a shop-info request whose reply arrives in
 * getShopInfo. Tapping the name opens a text editor screen, and its result is pushed to the
 * presenter. Tapping the avatar lets the user take or pick a photo, which is cropped into one
 * fixed file, displayed and uploaded; the upload reply is handed back to the presenter as the new
 * icon. Both presenters are created together in createPresenter and wrapped by one PowerPresenter,
 * and the other rows just open further screens.
 */
package cn.talsavia.qiyegou.user.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.mvp.presenter.BaseUpLoadPresenter;
import cn.talrator.merchant.library.mvp.presenter.PowerPresenter;
import cn.talrator.merchant.library.mvp.view.BaseUpLoadMvpView;
import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talrator.qiyegou.utils.base.FileUtils;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.utils.app.DialogUtils;
import cn.talrator.utils.app.IntentUtil;
import cn.talrator.utils.glide.GlideApp;
import cn.talrator.utils.glide.GlideUtils;
import cn.talrator.utils.permission.PermissionUtil;
import cn.talrator.utils.permission.RxPermissions;
import cn.talrator.utils.permission.provider.FileProvider7;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.user.R;
import cn.talsavia.qiyegou.user.R2;
import cn.talsavia.qiyegou.user.model.UserInfo;
import cn.talsavia.qiyegou.user.presenter.UserInfoPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.io.File;

@Route(path = "/QYG_User_Module/activity/userInfo")
public class UserInfoActivity extends BaseQYGActivity<MvpView, PowerPresenter> implements UserInfoMvpView, BaseUpLoadMvpView {
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.user_icon)
    QMUIRadiusImageView mUserIcon;
    @BindView(R2.id.im_user_shop_name)
    TextView mImUserShopName;
    @BindView(R2.id.ll_name)
    LinearLayout mLlName;
    @BindView(R2.id.tv_invoice_audit)
    TextView mTvInvoiceAudit;
    @BindView(R2.id.tv_address_manage)
    TextView mTvAddressManage;
    @BindView(R2.id.im_change_password)
    TextView mTvChangePassword;
    @BindView(R2.id.im_user_fwjl)
    TextView mImUserFwjl;
    @BindView(R2.id.ll_user_icon)
    LinearLayout mLiUserIcon;
    /**
     * Both are assigned only in createPresenter, and init and the click handlers dereference them,
     * so createPresenter must have run before init.
     */
    private UserInfoPresenter mUserInfoPresenter;
    private BaseUpLoadPresenter mBaseUpLoadPresenter;
    /**
     * This file is both the camera's capture target and the crop output. Each avatar tap reassigns
     * it to the same userimg.jpg path, so a crop overwrites the photo it was made from.
     */
    private File mImgFile;
    /**
     * Null until supplied by the intent or by getShopInfo; setUserInfo skips rendering while it is
     * null.
     */
    UserInfo userInfo;

    /**
     * Request codes for the three image steps. They only need to differ from each other and from
     * 10 and 141, which onActivityResult also checks.
     */
    private final int CODE_GALLERY = 0X15D;
    private final int CODE_CAMERA = 0X26B;
    private final int CODE_ZOOM = 0X278;

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_user_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        // Parcelable extra under the key "userInfo"; when it is absent, the shop info is fetched
        // remotely instead.
        userInfo = getIntent().getParcelableExtra("userInfo");
        if (userInfo == null) {
            // Asynchronous: the view is filled later, when the presenter calls getShopInfo.
            mUserInfoPresenter.getShopInfo();
        } else {
            setUserInfo();
        }
    }

    private void setUserInfo() {
        if (userInfo != null) {
            GlideUtils.loadImageView2(this, userInfo.logo, mUserIcon);
            mImUserShopName.setText(userInfo.name);
        }
    }

    private void initView() {
        mTitleName.setText("企业信息");
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // When the isThreeInOne preference is set, the change-password row is hidden, so its
        // listener below never fires.
        if (Preferences.getPreferences().isThreeInOne()) mTvChangePassword.setVisibility(View.GONE);

        mTvAddressManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserInfoActivity.this, AddressManageActivity.class));
            }
        });

        mLlName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserInfoActivity.this, SetNumberTextActivity.class);
                // Passes the currently displayed name as the starting text; the edited value comes
                // back under request code 10.
                intent.putExtra("type", 0);
                intent.putExtra("data", mImUserShopName.getText().toString());
                startActivityForResult(intent, 10);
            }
        });
        mTvInvoiceAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterCommonUtils.startNoParameterActivity("/QYG_Order_Module/activity/invoiceAudit");//开票查询
            }
        });

        mTvChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0x8D is 141 in decimal, the code onActivityResult checks to close this screen
                // after the password screen returns RESULT_OK.
                RouterCommonUtils.getARouter("/QYG_Login_Module/activity/changePassword").navigation(UserInfoActivity.this, 0x8D);
            }
        });
        mImUserFwjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserInfoActivity.this, ServiceManagerActivity.class));
            }
        });
        mLiUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar changes are only offered to a logged-in user; otherwise the tap does
                // nothing.
                if (SystemUtils.isLogin()) {
                    updateHeadImg();
                }
            }
        });
    }

    private void updateHeadImg() {
        // Fixed path under the app's external files directory, so repeated changes reuse and
        // overwrite one file.
        mImgFile = FileUtils.makeFile(getExternalFilesDir(null) + "/userimg" + ".jpg");
        DialogUtils dialogUtils = new DialogUtils(this, R.string.user_info_img_title, R.string.user_info_img_from,
                R.string.user_info_img_from_gallery, R.string.user_info_img_from_camera);
        dialogUtils.setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {

            @Override
            public void onLeftClick() {
                // The gallery (left button) needs storage permissions only; the camera branch also
                // asks for CAMERA.
                PermissionUtil.with(UserInfoActivity.this)
                        .setRxPermissions(new RxPermissions(UserInfoActivity.this))
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .callBack(new PermissionUtil.RequestPermission() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                startActivityForResult(IntentUtil.getGalleryIntent(), CODE_GALLERY);
                            }

                            @Override
                            public void onRequestPermissionFailure() {

                            }
                        })
                        .build();
            }

            @Override
            public void onRightClick() {
                PermissionUtil.with(UserInfoActivity.this)
                        .setRxPermissions(new RxPermissions(UserInfoActivity.this))
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .callBack(new PermissionUtil.RequestPermission() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                // The camera writes its capture into mImgFile, which the
                                // CODE_CAMERA branch later checks for.
                                Intent cameraIntent = IntentUtil.getCameraIntent(UserInfoActivity.this, mImgFile);
                                startActivityForResult(cameraIntent, CODE_CAMERA);
                            }

                            @Override
                            public void onRequestPermissionFailure() {

                            }
                        })
                        .build();
            }
        });
    }

    private void startPhotoZoom(Uri uri, Uri outPut) {
        // The cropper reads from uri and writes its result to outPut; completion returns under
        // CODE_ZOOM.
        startActivityForResult(IntentUtil.getClipperIntent(uri, outPut), CODE_ZOOM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelled or failed results from any screen change
        // nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 10) {
                    // The edited name is read back from the extra named "type". An empty value
                    // shows a toast and returns before the label or the server copy is updated.
                    String name = data.getStringExtra("type");
                    if (TextUtils.isEmpty(name)) {
                        showToast("请输入有效名称");
                        return;
                    }
                    mImUserShopName.setText(name);
                    mUserInfoPresenter.updateShopInfo(name);
                }
                // 141 equals the 0x8D code used to open the change-password screen.
                if (requestCode == 141) {
                    finish();
                }
                //相册
                if (requestCode == CODE_GALLERY) {
                    if (null != data) {
                        // On Android 10 and later without legacy storage, the picked content URI
                        // goes to the cropper as is. Otherwise it is resolved to a file and
                        // re-exposed through FileProvider7.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
                            startPhotoZoom(data.getData(), Uri.fromFile(mImgFile));
                        } else {
                            startPhotoZoom(FileProvider7.getUriForFile(this, FileUtils.uri2File(this, data.getData())), Uri.fromFile(mImgFile));
                        }
                    }

                }
                //相机
                else if (requestCode == CODE_CAMERA) {
                    // Crops only when the camera actually produced the file; the captured file is
                    // both the input and the output of the crop.
                    if (mImgFile.exists()) {
                        startPhotoZoom(FileProvider7.getUriForFile(this, mImgFile), Uri.fromFile(mImgFile));
                    }
                } else if (requestCode == CODE_ZOOM) {
                    // Shows the cropped file locally at once, then uploads it; uploadSuccess
                    // continues the chain.
                    GlideApp.with(this).load(mImgFile).into(mUserIcon);
                    mBaseUpLoadPresenter.uploadImage(mImgFile.getPath(), 100);
                }
                break;
        }
    }

    @Override
    protected PowerPresenter createPresenter() {
        // Creates both presenters and registers them with one PowerPresenter, which is returned to
        // the base class. This is the only place the two presenter fields are set.
        PowerPresenter powerPresenter = new PowerPresenter(UserInfoActivity.this);
        mUserInfoPresenter = new UserInfoPresenter();
        mBaseUpLoadPresenter = new BaseUpLoadPresenter();
        powerPresenter.requestPresenter(new BasePresenter[]{mUserInfoPresenter, mBaseUpLoadPresenter});
        return powerPresenter;
    }


    @Override
    public void getShopInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        setUserInfo();
    }

    @Override
    public void uploadSuccess(String object) {
        // The upload result string is passed on as the new icon through the profile presenter.
        mUserInfoPresenter.setUserIcon(object);
    }
}
