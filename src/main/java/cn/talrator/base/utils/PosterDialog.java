/*
 * Shows a dialog with a country choice, a city choice and a close icon, using its own layout.
 * onCreate inflates dialog_poster and wires the three views. Picking country or city reports the
 * choice through OnDialogClickListener and then dismisses the dialog. The close icon only
 * dismisses it, so the listener hears nothing when the user closes the dialog without choosing.
 */
package cn.talrator.base.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class PosterDialog extends AlertDialog {
    private TextView mTvCountry;
    private TextView mTvCity;
    private ImageView mIvClose;
    private OnDialogClickListener mOnDialogClickListener;

    public PosterDialog(@NonNull Context context, OnDialogClickListener onDialogClickListener) {
        super(context);
        mOnDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a transparent window background only the layout's own drawing shows, without the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_poster);
        mTvCountry = findViewById(R.id.tv_country);
        mTvCity = findViewById(R.id.tv_city);
        mIvClose = findViewById(R.id.iv_close);
        mTvCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the listener is called while the dialog is
                // still showing.
                mOnDialogClickListener.onCountryClick();
                dismiss();
            }
        });
        mTvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnDialogClickListener.onCityClick();
                dismiss();
            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No callback fires here; closing is not reported to the listener.
                dismiss();
            }
        });
    }

    public interface OnDialogClickListener {
        void onCountryClick();

        void onCityClick();
    }
}
