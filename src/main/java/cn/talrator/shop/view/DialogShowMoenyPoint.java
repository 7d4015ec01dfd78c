/*
 * Shows a withdrawal confirmation for the amount in money with two payout modes: T+1, which sets
 * into_type to "1" and uses the tonePoundage percentage, and a within-two-hours mode, which sets
 * into_type to "0" and uses the ss_charge percentage. Choosing a mode recolours its label, shows
 * its tick image and calls setView. setView works out the fee, clamps it to the lower and upper
 * fee limits and writes the fee and the net amount into two text views. Confirm passes into_type
 * and the displayed net amount text to the listener, and cancel dismisses the dialog.
 */
package cn.talrator.shop.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.utils.Operation;
import cn.talrator.utils.app.NumberUtils;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.glide.GlideUtils;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class DialogShowMoenyPoint extends Dialog {

    private TextView dialog_show_money_point_text1,dialog_show_money_point_text2,
            merchant_dialog_money_sstext,merchant_dialog_money_sjtext,merchant_dialog_tixian_text;

    private LinearLayout merchant_dialog_money_lin,merchant_dialog_money_shishi_lin;

    ImageView dialog_show_money_point_img1,dialog_show_money_point_img2;
    Button dialog_cancel,dialog_sure;
    /**
     * into_type starts as "1" to match T+1 being selected by default in onCreate.
     */
    String money="",ss_charge="",into_type="1",check_min;
    Context context;
    double tonePoundage,tupperFee,tlowerFee;
    OnDialogSureClickListener onDialogSureClickListener;
    public DialogShowMoenyPoint(Context context, String money,double tonePoundage,double tlowerFee,double tupperFee,String ss_charge, String check_min, OnDialogSureClickListener onDialogSureClickListener) {
        super(context, R.style.commonDialog);
        this.context = context;
        this.money = money;
        this.ss_charge = ss_charge;
        this.check_min = check_min;
        this.tonePoundage = tonePoundage;
        this.tlowerFee = tlowerFee;
        this.tupperFee = tupperFee;
        this.onDialogSureClickListener = onDialogSureClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_dialog_show_money_point);
        Window mWindow = this.getWindow();
        mWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Unlike the other dialogs, this one spans the full screen width.
        lp.width = Integer.valueOf(QMUIDisplayHelper.getScreenWidth(getContext()) + "");
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
        merchant_dialog_money_shishi_lin = findViewById(R.id.merchant_dialog_money_shishi_lin);
        merchant_dialog_money_lin = findViewById(R.id.merchant_dialog_money_lin);

        dialog_show_money_point_text1 = findViewById(R.id.dialog_show_money_point_text1);
        dialog_show_money_point_text2 = findViewById(R.id.dialog_show_money_point_text2);

        merchant_dialog_money_sstext = findViewById(R.id.merchant_dialog_money_sstext);
        merchant_dialog_money_sjtext = findViewById(R.id.merchant_dialog_money_sjtext);
        dialog_show_money_point_img1 = findViewById(R.id.dialog_show_money_point_img1);
        dialog_show_money_point_img2 = findViewById(R.id.dialog_show_money_point_img2);
        dialog_cancel = findViewById(R.id.dialog_cancel);
        dialog_sure = findViewById(R.id.dialog_sure);


        // The second option's label shows the ss_charge percentage as given.
        dialog_show_money_point_text2.setText("2小时内到账(手续费按"+ ss_charge + "%" + "收取)");

        if (StringUtils.toDouble(money) > StringUtils.toDouble(check_min)){
            merchant_dialog_money_shishi_lin.setVisibility(View.GONE);
        }else{
            merchant_dialog_money_shishi_lin.setVisibility(View.GONE);
        }
        setView("0");
        // Both images load the same tick drawable; visibility alone decides which option looks
        // selected.
        GlideUtils.loadImageView(context, R.drawable.tixian_dilalog_xuanzhong, dialog_show_money_point_img1);//默认T+1到账
        GlideUtils.loadImageView(context, R.drawable.tixian_dilalog_xuanzhong, dialog_show_money_point_img2);

        dialog_show_money_point_text1.setTextColor(context.getResources().getColor(R.color.main_color));//默认T+1到账
        dialog_show_money_point_text2.setTextColor(context.getResources().getColor(R.color.gray));

        dialog_show_money_point_img1.setVisibility(View.VISIBLE);
        dialog_show_money_point_img2.setVisibility(View.GONE);

        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the net amount exactly as displayed, including its ¥
                // prefix.
                onDialogSureClickListener.onDialogSureClick(into_type,merchant_dialog_money_sjtext.getText().toString().trim());
            }
        });
        merchant_dialog_money_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_show_money_point_text1.setTextColor(context.getResources().getColor(R.color.main_color));
                dialog_show_money_point_text2.setTextColor(context.getResources().getColor(R.color.gray));

                dialog_show_money_point_img1.setVisibility(View.VISIBLE);
                dialog_show_money_point_img2.setVisibility(View.GONE);
                into_type="1";
                // A tonePoundage within 1e-6 of zero takes setView's no-fee branch.
                setView(isNearlyEqual(tonePoundage,0) ? "0" : String.valueOf(tonePoundage));
            }
        });
        merchant_dialog_money_shishi_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_show_money_point_text2.setTextColor(context.getResources().getColor(R.color.main_color));
                dialog_show_money_point_text1.setTextColor(context.getResources().getColor(R.color.gray));

                dialog_show_money_point_img1.setVisibility(View.GONE);
                dialog_show_money_point_img2.setVisibility(View.VISIBLE);
                into_type="0";
                // ss_charge is passed as text, so only the exact string "0" takes the no-fee
                // branch; "0.0" is computed and then clamped to the lower fee limit.
                setView(ss_charge);
            }
        });
        // Sets the T+1 label and its fee display; this replaces the setView("0") call made above.
        if (isNearlyEqual(tonePoundage,0)){
            dialog_show_money_point_text1.setText("T+1到帐 (免手续费,T为工作日)");
            setView("0");
        }else{
            dialog_show_money_point_text1.setText("T+1到帐 (T为工作日)");
            setView(String.valueOf(tonePoundage));
        }
    }
    /**
     * Treats doubles that differ by less than 1e-6 as equal: 0.0000004 counts as zero, 0.00001
     * does not.
     */
    public static boolean isNearlyEqual(double value,double other) {
        double eps = 1e-6;  // 精度范围
        return Math.abs(value - other) < eps;
    }
    private void setView(String sf){
        if (sf.equals("0")){
            // In the no-fee branch the amount string is shown unformatted, and the fee is shown as
            // ¥0.
            merchant_dialog_money_sjtext.setText("¥" + money);
            merchant_dialog_money_sstext.setText("¥0");
        }else{
            // The fee is the amount times the rate divided by 100, computed with the Operation
            // helpers.
            double sxf = Operation.div(Operation.mul(StringUtils.toDouble(money), StringUtils.toDouble(sf)),100);
            // The lower limit is checked first. With money "100", rate "0.6", lower 1 and upper
            // 50: 0.6 is below 1, so the fee becomes 1 and the net amount is 99.
            if (sxf<tlowerFee){sxf=tlowerFee;}
            else if (sxf>tupperFee){sxf=tupperFee;}
            double yue = Operation.sub(StringUtils.toDouble(money),sxf);
            // Both values go through NumberUtils with 2 decimal places before display.
            merchant_dialog_money_sjtext.setText("¥" + NumberUtils.keepDecimalPlacesByDouble(yue,2));
            merchant_dialog_money_sstext.setText("¥" + NumberUtils.keepDecimalPlacesByDouble(sxf,2));
        }
    }

}
