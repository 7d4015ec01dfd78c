/*
 * Shows an SMS code dialog that requests a code for the number stored under "security_message" as
 * soon as it is created, then checks what the user types against the server. onCreate finds the
 * views, builds mApi and wires the listeners before calling getCode, whose success handler
 * restyles both buttons and starts a TimeCountNew with them. The confirm button calls checkCode,
 * which hands a "0000" result to the OnPositiveClickListener and closes the dialog. The close icon
 * asks for confirmation and, if accepted, also finishes the host BaseActivity.
 */
package cn.talrator.shop.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.base.utils.BaseUserPermissApi;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.merchant.library.network.RepositoryManager;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.R;
import cn.talrator.utils.app.DialogUtils;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.app.ToastUtils;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

// 验证码
public class DialogTiXian extends Dialog {
    /**
     * Receives the entered code after the server accepts it; with a valid-length code but no
     * listener set, a confirm tap sends no request.
     */
    OnPositiveClickListener onPositiveClickListener;
    ImageView import_password2_shan;
    /**
     * Holds the latest countdown created by getCode; it is null until the first SMS request
     * succeeds, which is why both close paths check it before cancel.
     */
    TimeCountNew timeCount;
    private TextView dialog_getcode, dialog_ok, merchant_dialog_tixian_text;
    EditText editText;
    BaseUserPermissApi mApi;
    RepositoryManager mManager;
    /**
     * Phone number used for both the SMS request and the check; it is read from preferences in
     * onCreate.
     */
    String mobi = "";
    Context context;
    BaseActivity activity;

    public DialogTiXian(Context context, BaseActivity activity) {
        super(context, R.style.commonDialog);
        this.context = context;
        this.activity = activity;
        // Only the repository manager is fetched here; the Retrofit service is obtained in
        // onCreate, so getCode and checkCode rely on onCreate having run.
        mManager = MyApplication.getInstance().getRepositoryManager();
    }

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_merchant_dialog_tixian);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = QMUIDisplayHelper.getScreenWidth(getContext());
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        mApi = mManager.obtainRetrofitService(BaseUserPermissApi.class);
        editText = findViewById(R.id.edit_code);
        dialog_getcode = findViewById(R.id.dialog_getcode);
        dialog_ok = findViewById(R.id.dialog_ok);
        merchant_dialog_tixian_text = findViewById(R.id.merchant_dialog_tixian_text);
        mobi = ShopPreferences.getPreferences().getString("security_message");
        // Numbers longer than seven characters keep the first three characters and everything from
        // index 7, e.g. 12345678901 becomes 123****8901; shorter or empty values leave the text
        // view unchanged.
        if (!TextUtils.isEmpty(mobi) && mobi.length() > 7) {
            // mask the digits at positions 3..6
            merchant_dialog_tixian_text.setText("已发短信验证码至" + mobi.substring(0, 3) + "****" + mobi.substring(7));
        }
        import_password2_shan = findViewById(R.id.import_password2_shan);
        import_password2_shan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon only opens a confirmation; its left button does nothing, so the
                // dialog stays open.
                DialogUtils dialogUtils = new DialogUtils(activity, "是否放弃添加提现账户", "确定");
                dialogUtils.setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        if (timeCount != null) {
                            timeCount.cancel();
                        }
                        dismiss();
                        // Finishing the host activity means accepting this prompt leaves the whole
                        // screen, unlike the cancel button below, which only closes the dialog.
                        activity.finish();
                    }
                });
            }
        });
        dialog_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();

            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At five or more characters the confirm button gets the active style and becomes
                // clickable; four or fewer restore the hollow style, with white text in both
                // cases.
                if (DialogTiXian.this.editText.getText().toString().length() > 4) {
                    dialog_ok.setBackground(context.getResources().getDrawable(R.drawable.shop_btn_point));
                    dialog_ok.setTextColor(context.getResources().getColor(R.color.white));
                    dialog_ok.setClickable(true);
                } else {
                    dialog_ok.setClickable(false);
                    dialog_ok.setBackground(context.getResources().getDrawable(R.drawable.shop_btn_hollow2));
                    dialog_ok.setTextColor(context.getResources().getColor(R.color.white));
                }
            }
        });
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeCount != null) {
                    timeCount.cancel();
                }
                dismiss();
            }
        });
        // Registering this listener also marks the view clickable, so until the text watcher first
        // runs, the checks inside are what turn away short codes.
        findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String code = editText.getText().toString().trim();
                // The code is trimmed before the length test, so surrounding spaces do not count
                // towards the four-character minimum.
                if (StringUtils.isEmpty(code) || code.length() < 4) {
                    ToastUtils.makeTextShort("请输入验证码");
                } else {
                    if (onPositiveClickListener != null) {
                        checkCode(mobi, code);
                    }
                }
            }
        });
        // The first SMS goes out as soon as the dialog is created, after every view and mApi are
        // in place, because the success handler touches both buttons.
        getCode();
    }

    private void getCode() {
        mApi.getSms(mobi, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String s) {
                dialog_ok.setBackground(activity.getResources().getDrawable(R.drawable.shop_btn_hollow2));
                dialog_ok.setTextColor(activity.getResources().getColor(R.color.white));
                dialog_getcode.setBackground(activity.getResources().getDrawable(R.drawable.shop_btn_hollow2));
                dialog_getcode.setTextColor(activity.getResources().getColor(R.color.white));
                // Each success builds a fresh TimeCountNew from 120000, 1000 and both buttons, and
                // stores it so the close paths can cancel it.
                timeCount = new TimeCountNew(120000, 1000, activity, dialog_getcode, dialog_ok);
                timeCount.start();
            }
        });
    }

    /**
     * Sends the phone number and typed code for verification; only a JSON reply whose "result" is
     * the string "0000" counts as success.
     */
    private void checkCode(String text, final String value) {
        mApi.shopPaypwdSmsCheck(text, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optString("result").equals("0000")) {
                        // The listener is called before dismiss, with the code and an empty third
                        // argument; on any other result the dialog stays open with a toast.
                        onPositiveClickListener.onPositiveClick(DialogTiXian.this, value, "");
                        dismiss();
                    } else {
                        ToastUtils.makeTextShort("短信验证失败");
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged, so the user sees no toast and
                    // the dialog remains open.
                    e.printStackTrace();
                }
            }
        });
    }

}
