/*
 * Shows a bottom dialog with one button per share platform, built from a list filled in the
 * constructor (WeChat friends, then moments). onCreate lays the buttons out across one row in list
 * order. A tap dismisses the board and then reports the platform and its share name to the
 * listener, while the cancel button only dismisses. The listener is read at tap time, so it may be
 * set before or after showing.
 */
package cn.talrator.jiguang.uitool;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.talrator.base.utils.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom board to pick where to share: WeChat chat or moments. The pick goes to the listener
 * and closes the board.
 */
public class ShareBoard extends Dialog {
    private final List<SnsPlatform> mPlatforms = new ArrayList<>();
    private ShareBoardlistener mListener;

    public ShareBoard(Context context) {
        super(context);
        mPlatforms.add(new SnsPlatform("微信好友", R.drawable.share_board_wechat, Wechat.Name));
        mPlatforms.add(new SnsPlatform("朋友圈", R.drawable.share_board_moments, WechatMoments.Name));
    }

    public void setShareboardclickCallback(ShareBoardlistener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because requesting a window feature after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_board);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        LinearLayout row = findViewById(R.id.ll_share_board_platforms);
        for (final SnsPlatform platform : mPlatforms) {
            TextView item = new TextView(getContext());
            item.setText(platform.mShowWord);
            item.setGravity(Gravity.CENTER);
            // The icon sits above the label, and the padding below is in pixels.
            item.setCompoundDrawablesWithIntrinsicBounds(0, platform.mIcon, 0, 0);
            item.setPadding(0, 24, 0, 24);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Without a listener the tap only closes the board.
                    if (mListener != null) {
                        mListener.onclick(platform, platform.mKeyword);
                    }
                }
            });
            // Width 0 with weight 1 gives each platform an equal share of the row, so two
            // platforms take half each.
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        findViewById(R.id.tv_share_board_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
