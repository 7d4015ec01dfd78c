/*
 * Shows a bottom sheet where the user types a six-digit password on a custom keyboard, with
 * behaviour chosen by the "type" argument. Type "1" asks for the password twice and only hands it
 * on when both entries match; types "2", "3" and "5" hand it on as soon as six digits are in. The
 * result goes to the PasswordOK set in newInstace, else to a parent fragment or activity that
 * implements it; if none does, the sheet just closes. That receiver then calls validateSuccess,
 * validateFail, payFail or hint to reset the input and show the outcome.
 */
package cn.talrator.base.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.utils.routerUtils.RouterCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountSecurityDialog extends BottomSheetDialogFragment implements PasswordKeyboardView.IOnKeyboardListener {

    ImageView ivShan;
    PasswordView passwordView;
    PasswordKeyboardView passKey;
    TextView tvTitle;
    TextView tvHint;

    /**
     * Rebuilt from passwordList on every key press; passwordList holds one entry per key and never
     * grows past six.
     */
    private StringBuilder mValue;			// 输入的密码
    private List<String> passwordList;		// 密码集合
    /**
     * Only read in type "1": true while the first entry is collected, false during the confirming
     * entry.
     */
    private boolean isFirst = true;         // 第一次输入?
    private String firstPass = "";
    private String secondPass = "";
    /**
     * Shake effect on wrong input: moves 20 px left over 100 ms and repeats 4 times in reverse, so
     * it plays 5 passes (about 500 ms) in alternating directions.
     */
    TranslateAnimation animation;
    String type;
    boolean older = true;

    /**
     * The type travels in the arguments bundle, which the framework restores when it recreates the
     * fragment; passwordOK is a plain field and is not restored, which is why deliverPassword can
     * fall back to the parent fragment or activity.
     */
    public static AccountSecurityDialog newInstace(String type,PasswordOK passwordOK) {

        Bundle args = new Bundle();
        args.putString("type", type);
        AccountSecurityDialog fragment = new AccountSecurityDialog();
        fragment.setArguments(args);
        fragment.setPasswordOK(passwordOK);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_account_security, container);
        // initView must run before addListener, which uses ivShan and passKey.
        initView(view);
        addListener();
        return view;
    }

    private void initView(View view) {
        ivShan = view.findViewById(R.id.iv_shan);
        passwordView = view.findViewById(R.id.pwwied);
        passKey = view.findViewById(R.id.passkey);
        tvTitle = view.findViewById(R.id.tv_title);
        tvHint = view.findViewById(R.id.tv_hint);
        isFirst = true;
        // Assumes the fragment came from newInstace; without arguments this throws. A type not
        // listed below keeps the layout's own title.
        type = getArguments().getString("type");
        if ("1".equals(type)) {
            tvTitle.setText("输入支付密码");
        } else if ("2".equals(type)) {
            tvTitle.setText("输入原密码以验证身份");
        } else if ("3".equals(type)) {
            tvTitle.setText("输入支付密码");
            tvHint.setTextColor(Color.parseColor("#0db8f6"));
            tvHint.setText("忘记密码");
            // In type "3" only, the hint turns into a "forgot password" link that opens the
            // account security screen by route and closes this sheet.
            tvHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterCommonUtils.startNoParameterActivity("/ShopModule/activity/AccountSecurityActivity");
                    dismiss();
                }
            });
        }else if("5".equals(type)){
            tvTitle.setText("输入支付密码");
        }
        animation =
                new TranslateAnimation(0, -20, 0, 0);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        animation.setRepeatCount(4);
        animation.setRepeatMode(Animation.REVERSE);
    }

    private void addListener() {
        // The buffers are only created here, so no key event can be handled before onCreateView
        // has run.
        mValue = new StringBuilder();
        passwordList = new ArrayList<>();
        passKey.setIOnKeyboardListener(this);
        ivShan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "3" closes at once; every other type goes through the confirmation in
                // showCloseDialog.
                if(!"3".equals(type)){
                    showCloseDialog();
                }else {
                    dismiss();
                }
            }
        });
    }

    /**
     * 关闭提示
     */
    private void showCloseDialog() {
        // Confirmation is only asked for once something has been typed; an empty field closes the
        // sheet directly.
        if(!TextUtils.isEmpty(passwordView.getText().toString())) {
            String title;
            // Type "1" asks about setting the password, "2" about changing it, and any other type,
            // including "5", about deleting the account.
            if ("1".equals(type)) {
                title = "是否放弃设置密码？";
            } else if ("2".equals(type)) {
                title = "是否放弃修改密码？";
            } else {
                title = "是否放弃删除账号？";
            }
            SpannableString styledText = new SpannableString(title);
            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            new AlertDialog.Builder(getActivity()).setTitle(styledText)
                    .setItems(R.array
                                      .closeDialog, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Item 0 closes only the alert so typing can go on; item 1 closes the
                            // whole sheet. The order of R.array.closeDialog must match this.
                            switch (which) {
                                case 0:
                                    dialog.dismiss();
                                    break;
                                case 1:
                                    dismiss();
                                    break;
                            }
                        }
                    }).show();
        }else {
            dismiss();
        }
    }

    /**
     * Presses after the sixth digit are ignored until the list is cleared. For example, with three
     * digits "123" entered, pressing "4" adds it and shows "1234".
     */
    @Override
    public void onInsertKeyEvent(String text) {
        // 输入
        mValue.setLength(0);
        if (passwordList.size() < 6) {
            passwordList.add(text);
            for (int i = 0; i < passwordList.size(); i++) {
                mValue.append(passwordList.get(i));
            }
            passwordView.setText(mValue.toString());
            if(passwordList.size() == 6) {
                if ("1".equals(type)) {
                    tvHint.setText("");
                    // First round of type "1": for example, "123456" is saved in firstPass and the
                    // list is cleared, so the next six presses form the confirming entry.
                    if (isFirst) {
                        firstPass = mValue.toString();
                        passwordView.setText("");
                        passwordList.clear();
                        tvTitle.setText("再次输入支付密码");
                        isFirst = false;
                    } else {
                        secondPass = mValue.toString();
                        if (firstPass.equals(secondPass)) {
                            tvHint.setText("");
                            deliverPassword();
                        } else {
                            //两次不同
                            passwordList.clear();
                            passwordView.setText("");
                            secondPass = "";
                            tvHint.setText("两次密码不一致，请重新输入");
                            tvHint.setTextColor(Color.parseColor("#dd2727"));
                            passwordView.startAnimation(animation);
                        }
                    }
                } else if ("2".equals(type)) {
                    // The list is left full, so further presses do nothing until the receiver
                    // calls one of the reset methods below.
                    deliverPassword();
                }else if("3".equals(type)){
                    deliverPassword();
                }else if("5".equals(type)){
                    deliverPassword();
                }
            }


        }
    }


    /**
     * Looks for a receiver in this order: the callback from newInstace, then the parent fragment,
     * then the host activity.
     */
    private void deliverPassword() {
        PasswordOK callback = passwordOK;
        if (callback == null && getParentFragment() instanceof PasswordOK) {
            callback = (PasswordOK) getParentFragment();
        }
        if (callback == null && getActivity() instanceof PasswordOK) {
            callback = (PasswordOK) getActivity();
        }
        if (callback != null) {
            // Passes this dialog along so the receiver can call the reset methods or dismiss it.
            callback.passWord(mValue.toString(), type, AccountSecurityDialog.this);
        } else {
            dismiss();
        }
    }

    /**
     * Resets the type "1" flow to its first entry, clearing both saved entries, and shows that the
     * new password may not match the old one.
     */
    public void hint(){
        passwordList.clear();
        passwordView.setText("");
        isFirst = true;
        firstPass = "";
        secondPass = "";
        tvHint.setText("新旧密码不能相同，请重新输入");
        tvHint.setTextColor(Color.parseColor("#dd2727"));
        passwordView.startAnimation(animation);
    }
    @Override
    public void onDeleteKeyEvent() {
        mValue.setLength(0);
        if (passwordList.size() != 0) {
            passwordList.remove(passwordList.size() - 1);
            for (int i = 0; i < passwordList.size(); i++) {
                mValue.append(passwordList.get(i));
            }
            passwordView.setText(mValue.toString());
        }
    }


    public interface PasswordOK {
       void passWord(String psd,String type,AccountSecurityDialog dg);
    }

    PasswordOK passwordOK;
    public void setPasswordOK(PasswordOK passwordOK){
        this.passwordOK = passwordOK;
    }


    /**
     * Clears the input and asks for a new password. The type is not changed here, so the next six
     * digits are handled by the current type unless setType is called.
     */
    public void validateSuccess(){
        passwordList.clear();
        passwordView.setText("");
        tvTitle.setText("输入新支付密码");
        older = false;
        tvHint.setText("");
    }

    public void validateFail(){
        passwordList.clear();
        passwordView.setText("");
        older = true;
        tvHint.setText("密码错误，请重新输入");
        tvHint.setTextColor(Color.parseColor("#dd2727"));
        passwordView.startAnimation(animation);
    }

    /**
     * Same reset as validateFail, but it leaves older unchanged and shows a shorter "wrong
     * password" message.
     */
    public void payFail(){
        passwordList.clear();
        passwordView.setText("");
        tvHint.setText("密码错误");
        tvHint.setTextColor(Color.parseColor("#dd2727"));
        passwordView.startAnimation(animation);
    }

    /**
     * Affects how later key presses and the close button are handled, but not the title that is
     * already shown.
     */
    public void setType(String type){
        this.type = type;
    }
}
