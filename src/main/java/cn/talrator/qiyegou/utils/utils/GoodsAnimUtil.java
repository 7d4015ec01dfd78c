/*
 * Both setAnim overloads store the activity, work out a start point from the tapped view and pass
 * a new image view to startAnim. startAnim puts that view on a fresh overlay, measures the path to
 * the target and runs a two-axis move. The listener and the overlay field are read only when the
 * animation finishes. If a second animation starts on the same instance before the first ends, the
 * first one's end callback clears the newer overlay.
 */
package cn.talrator.qiyegou.utils.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.talrator.qiyegou.utils.R;
import cn.talrator.utils.glide.GlideUtils;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import org.simple.eventbus.EventBus;

/**
 * Flies an image from a tapped view to the cart icon on a transparent overlay, then posts
 * REFRESH_CART_NUM and calls the end listener, if one is set.
 */
public class GoodsAnimUtil {
    private Activity mActivity;
    private ViewGroup anim_mask_layout;
    private View mImgcar;
    private OnEndAnimListener mEndAnimListener;

    public void setOnEndAnimListener(OnEndAnimListener endAnimListener) {
        this.mEndAnimListener = endAnimListener;
    }

    public void setAnim(Activity activity, View view, View imgCar) {
        mActivity = activity;
        // The URL overload never sets this field. It keeps whatever an earlier call on this
        // instance stored, or stays null, and null selects the fallback target.
        mImgcar = imgCar;
        int[] startLocation = new int[2];
        view.getLocationInWindow(startLocation);
        int[] floatLocation = new int[2];
        // The start point is one third into the tapped view. For example, a view at (100, 400) of
        // size 90x60 gives (130, 420).
        floatLocation[0] = startLocation[0] + view.getWidth() / 3;
        floatLocation[1] = startLocation[1] + view.getHeight() / 3;
        ImageView goods = new ImageView(mActivity);
        goods.setImageResource(R.drawable.icon_add_cart);
        startAnim(goods, floatLocation);
    }

    public void setAnim(Activity activity, View view, String url) {
        mActivity = activity;
        int[] startLocation = new int[2];
        view.getLocationInWindow(startLocation);
        int[] floatLocation = new int[2];
        floatLocation[0] = startLocation[0] + view.getWidth() / 3;
        floatLocation[1] = startLocation[1] + view.getHeight() / 3;
        QMUIRadiusImageView goods = new QMUIRadiusImageView(mActivity);
        goods.setLayoutParams(new ViewGroup.LayoutParams(QMUIDisplayHelper.dp2px(mActivity, 35), QMUIDisplayHelper.dp2px(mActivity, 35)));
        goods.setCircle(true);
        GlideUtils.loadImageView2(activity, url, goods);
        startAnim(goods, floatLocation);
    }

    private void startAnim(View view, int[] floatLocation) {
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(view);
        // The overlay fills the window from its top-left corner, so the left and top margins place
        // the image at the start point's window coordinates.
        View viewAnim = addViewToAnimLayout(anim_mask_layout, view, floatLocation);
        final int[] buyLocation = new int[2];
        if (mImgcar != null) {
            mImgcar.getLocationInWindow(buyLocation);
        } else {
            // Without a cart view, the target is the top-right corner, 19dp in from the right
            // edge. A 1080px-wide screen at density 3 gives x 1023 and y 0.
            buyLocation[0] = QMUIDisplayHelper.getScreenWidth(mActivity) - QMUIDisplayHelper.dp2px(mActivity, 19);
            buyLocation[1] = 0;
        }
        // 计算位移(y轴)
        int endY = buyLocation[1] - floatLocation[1];
        // 计算位移(x轴)
        int endX = buyLocation[0] - floatLocation[0];

        // With start (130, 420) and target (1023, 0), endX is 893 and endY is -420, both offsets
        // from the view's laid-out position. X moves linearly while Y accelerates, so the image
        // travels along a curve.
        TranslateAnimation translate_x = new TranslateAnimation(0f, endX, 0f, 0f);
        translate_x.setInterpolator(new LinearInterpolator());
        translate_x.setRepeatCount(0);// 动画重复执行的次数
        translate_x.setFillAfter(true);

        TranslateAnimation translate_y = new TranslateAnimation(0f, 0f, 0f, endY);
        translate_y.setInterpolator(new AccelerateInterpolator());
        translate_y.setRepeatCount(0);// 动画重复执行的次数
        translate_x.setFillAfter(true);

        // Passing false lets each child keep its own interpolator. Fill-after false on the set
        // lets the view return to place once the move ends, and the duration set here applies to
        // both children.
        AnimationSet pAnimationSet = new AnimationSet(false);
        pAnimationSet.setFillAfter(false);
        pAnimationSet.addAnimation(translate_y);
        pAnimationSet.addAnimation(translate_x);
        pAnimationSet.setDuration(800);

        viewAnim.startAnimation(pAnimationSet);
        pAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the image and empties the overlay. It then posts an empty-string event
                // tagged REFRESH_CART_NUM before calling the optional listener.
                view.setVisibility(View.GONE);
                anim_mask_layout.removeAllViews();
                EventBus.getDefault().post("", GlobalParameter.REFRESH_CART_NUM);
                if (mEndAnimListener != null) {
                    mEndAnimListener.onEndAnim();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public interface OnEndAnimListener {
        void onEndAnim();
    }

    /**
     * A transparent, full-size LinearLayout added to the activity's decor view, so the image draws
     * above all the content.
     */
    private ViewGroup createAnimLayout() {
        ViewGroup rootView = (ViewGroup) mActivity.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(mActivity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * Positions the view by left and top margins inside a LinearLayout and returns the same view
     * it was given.
     */
    private View addViewToAnimLayout(final ViewGroup parent, final View view, int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

}
