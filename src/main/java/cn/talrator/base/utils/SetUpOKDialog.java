/*
 * Shows a bottom-sheet success dialog that plays the success GIF, trying to make it play only
 * once, and then either offers a change-phone link or counts down and closes its host activity.
 * newInstace stores phone and type as arguments; onCreateView inflates the layout, initView reads
 * those arguments and sets up the views, and addListener wires the clicks. For type "1" the masked
 * phone and change-phone link appear. Any other type, null included, starts the timer field's
 * three-second countdown, whose onFinish dismisses the dialog and finishes the activity.
 */
package cn.talrator.base.utils;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.lang.reflect.Field;

public class SetUpOKDialog extends BottomSheetDialogFragment {
    ImageView ivShan;
    ImageView ivOk;
    TextView tvOk;
    TextView tvMibaoPhone;
    TextView tvGenghuan;
    TextView tvFanhuiTime;
    String type;

    /**
     * The values go into the arguments Bundle under the keys phone and type, which initView reads
     * back; arguments stay with the fragment when Android recreates it.
     */
    public static SetUpOKDialog newInstace(String phone, String type) {
        SetUpOKDialog dialog = new SetUpOKDialog();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("type", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_setup_ok, container);
        // initView must run first, because addListener sets click handlers on the views that
        // initView looks up.
        initView(view);
        addListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown belongs to this view; a dialog recreated with its screen starts its own.
        timer.cancel();
    }

    private void initView(View view) {
        ivShan = view.findViewById(R.id.iv_shan);
        ivOk = view.findViewById(R.id.iv_ok);
        tvOk = view.findViewById(R.id.tv_ok);
        tvMibaoPhone = view.findViewById(R.id.tv_mibao_phone);
        tvGenghuan = view.findViewById(R.id.tv_genghuan);
        tvFanhuiTime = view.findViewById(R.id.tv_fanhui_time);
        String phone = getArguments().getString("phone");
        if (!TextUtils.isEmpty(phone)) {
            // The regex masks the middle four of eleven consecutive digits, e.g. 13800001234
            // becomes 138****1234; a number without such a run is shown unmasked.
            tvMibaoPhone.setText("密保手机为" + phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
        Glide.with(getActivity()).asGif().load(R.drawable.success).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                Class<GifDrawable> gifDrawableClass = GifDrawable.class;
                Field field = null;
                try {
                    // Writes 1 into GifDrawable's private maxLoopCount by reflection so the
                    // animation plays once. If the field is missing or cannot be set, the
                    // exception is only printed and the GIF keeps its own looping.
                    field = gifDrawableClass.getDeclaredField("maxLoopCount");
                    field.setAccessible(true);
                    try {
                        field.set(resource, 1);//设置循环次数
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
                // Returning false in both callbacks lets Glide still put the result into ivOk.
                return false;
            }
        }).into(ivOk);
        type = getArguments().getString("type");
        // "1".equals(type) is false for null, so a missing type takes the countdown branch.
        if ("1".equals(type)) {
            tvMibaoPhone.setVisibility(View.VISIBLE);
            tvGenghuan.setVisibility(View.VISIBLE);
            tvFanhuiTime.setVisibility(View.INVISIBLE);
        } else {
            tvMibaoPhone.setVisibility(View.GONE);
            tvGenghuan.setVisibility(View.GONE);
            tvFanhuiTime.setVisibility(View.VISIBLE);
            timer.start();
        }
    }

    /**
     * The timer exists from construction, so onDestroyView can cancel it even when it was never
     * started. Ticks come about every second; millisUntilFinished / 1000 truncates, so a tick at
     * 2995 ms shows 2秒返回.
     */
    CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (getActivity() != null) {
                tvFanhuiTime.setText(millisUntilFinished / 1000 + "秒返回");
            }
        }

        @Override
        public void onFinish() {
            // The host may be in the background by now, its state already saved.
            dismissAllowingStateLoss();
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    };

    private void addListener() {
        tvGenghuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterCommonUtils.startNoParameterActivity(RouterIntentConstant.MODULE_SHOP_CHANGEPHONEACTIVITY);
                // Only the dialog closes here; the host activity stays open, unlike on the
                // close-icon and countdown paths.
                dismiss();
            }
        });
        ivShan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first stops onFinish from later dismissing the dialog and finishing
                // the activity a second time.
                if (timer != null) timer.cancel();
                dismiss();
                getActivity().finish();
            }
        });
    }
}
