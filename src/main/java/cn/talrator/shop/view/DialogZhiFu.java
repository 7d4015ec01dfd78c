/*
 * Shows an SMS verification dialog for the phone number given at construction, with the number
 * masked on screen. A code is only requested when the user taps dialog_getcode; sendYzcode creates
 * a TimeCount and starts it once the request succeeds. The confirm button stays grey and
 * unclickable until more than three characters are typed. validateOK then checks the code and, on
 * a "0000" result, passes it to the validateSMS callback and closes the dialog.
 */
package cn.talrator.shop.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.base.utils.BaseUserPermissApi;
import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.network.RepositoryManager;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.R;
import cn.talrator.shop.activity.AccountSecurityActivity;
import cn.talrator.utils.app.ToastUtils;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付验证码
 */
public class DialogZhiFu extends Dialog  {
    TextView merchant_dialog_tixian_text,dialog_getcode;
    String phone;
    Context context;
    public RepositoryManager mManager;
    public BaseUserPermissApi baseUserPermissApi;
    Button dialog_ok;
    EditText edit_code;
    ImageView  import_password2_shan;
    /**
     * Set by sendYzcode before each request goes out; it is null until the code button is first
     * tapped, hence the check in the close handler.
     */
    TimeCount tc;

    public DialogZhiFu(@NonNull Context context, String phone) {
        super(context, R.style.commonDialog);
        mManager = MyApplication.getInstance().getRepositoryManager();
        this.phone=phone;
        this.context=context;
        // The service is obtained in the constructor, so it is ready before onCreate wires the
        // listeners.
        baseUserPermissApi = mManager.obtainRetrofitService(BaseUserPermissApi.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sms_verification);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = QMUIDisplayHelper.getScreenWidth(getContext());
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initView();
        addListener();
    }
    private void  initView(){
        merchant_dialog_tixian_text=findViewById(R.id.merchant_dialog_tixian_text);
        dialog_getcode =findViewById(R.id.dialog_getcode);
        dialog_ok =findViewById(R.id.dialog_ok);
        edit_code =findViewById(R.id.edit_code);
        import_password2_shan=findViewById(R.id.import_password2_shan);
        if (!TextUtils.isEmpty(phone)) {
            // Each run of eleven digits is masked in the middle, e.g. 12345678901 becomes
            // 123****8901; a number that does not fit the pattern is shown unchanged, and an empty
            // one leaves the text view as it was.
            String sub = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            merchant_dialog_tixian_text.setText("短信验证码将发送至密保手机" +sub);
        }
    }

    private void addListener(){
        dialog_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendYzcode();
            }
        });
        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateOK();
            }
        });
        // Runs after dialog_ok's listener is registered, because setOnClickListener makes a view
        // clickable; calling it afterwards leaves the button grey and unclickable until enough is
        // typed.
        testingInputBox();

        edit_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                testingInputBox();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        import_password2_shan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tc != null) {
                    tc.cancel();
                }
                dismiss();
            }
        });


    }

    /**
     * 获取验证码的方法
     */
    private void sendYzcode() {
        // context must be an AccountSecurityActivity, or this cast throws; the timer is built
        // before the request but only started in the success handler.
        tc = new TimeCount(120000, 1000, (AccountSecurityActivity) context, dialog_getcode);
        baseUserPermissApi.getSms(phone,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String s) {
                        tc.start();
                    }


                });

    }
    private void testingInputBox(){
        // At four or more characters the button turns #0db8f6 and becomes clickable, otherwise it
        // turns #cccccc and is unclickable; spaces count towards the length.
        if (edit_code.getText().toString().length()>3){
            dialog_ok.setBackgroundColor(Color.parseColor("#0db8f6"));
            dialog_ok.setClickable(true);
        }else {
            dialog_ok.setBackgroundColor(Color.parseColor("#cccccc"));
            dialog_ok.setClickable(false);
        }
    }
    private void validateOK(){
      // The code is sent untrimmed and without its own length check, so it relies on the clickable
      // state set by testingInputBox.
      final  String code=edit_code.getText().toString();
        baseUserPermissApi.shopPaypwdSmsCheck(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String response) {
                        try {
                            if(new JSONObject(response).optString("result").equals("0000")){
                                // validatesms must have been set through setValidatesms before a
                                // successful reply arrives, since it is called without a null
                                // check; dismiss follows the callback.
                                validatesms.validateSuccess(code);
                                dismiss();
                            }else{
                                ToastUtils.makeTextShort("短信验证失败");
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON is only logged; the dialog stays open
                            // with no message.
                            e.printStackTrace();
                        }

                    }
                });
    }

    public interface validateSMS{
        void validateSuccess(String code);
    }
    validateSMS validatesms;
    public void setValidatesms(validateSMS validatesms) {
        this.validatesms = validatesms;
    }
}
