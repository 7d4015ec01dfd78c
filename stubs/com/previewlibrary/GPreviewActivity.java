// Stand-in for ImagePreview (com.previewlibrary), written from the app's callers.
package com.previewlibrary;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the images handed in by GPreviewBuilder, starting at the chosen index,
 * with a dot or "n/m" indicator. A subclass may give its own layout through setContentLayout(); a
 * ViewPager in it is used, else the pager is added over it.
 */
public class GPreviewActivity extends FragmentActivity {

    private final List<IThumbViewInfo> mImages = new ArrayList<>();
    private ViewPager mViewPager;
    private LinearLayout mDots;
    private TextView mNumber;
    private boolean mSingleFling;

    /** A layout for this screen, or 0 for the built-in one. */
    public int setContentLayout() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<IThumbViewInfo> images = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGE_PATHS);
        if (images != null) {
            mImages.addAll(images);
        }
        int position = getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0);
        // In this stub the KEY_DRAG extra is never read, so GPreviewBuilder.setDrag(...) has no
        // effect here, whereas the ImagePreview library lets a drag on the image close the
        // preview.
        mSingleFling = getIntent().getBooleanExtra(GPreviewBuilder.KEY_SINGLE_FLING, false);
        GPreviewBuilder.IndicatorType type = (GPreviewBuilder.IndicatorType) getIntent().getSerializableExtra(GPreviewBuilder.KEY_TYPE);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        int layout = setContentLayout();
        if (layout != 0) {
            View custom = LayoutInflater.from(this).inflate(layout, root, false);
            root.addView(custom);
            mViewPager = findPager(custom);
        }
        if (mViewPager == null) {
            mViewPager = new ViewPager(this);
            mViewPager.setId(View.generateViewId());
            root.addView(mViewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        mDots = new LinearLayout(this);
        mDots.setOrientation(LinearLayout.HORIZONTAL);
        mDots.setPadding(pad, pad, pad, pad);
        root.addView(mDots, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mNumber = new TextView(this);
        mNumber.setTextColor(Color.WHITE);
        mNumber.setPadding(pad, pad, pad, pad);
        root.addView(mNumber, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        boolean dots = type != GPreviewBuilder.IndicatorType.Number;
        mNumber.setVisibility(!dots && mImages.size() > 1 ? View.VISIBLE : View.GONE);
        mDots.setVisibility(dots && mImages.size() > 1 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < mImages.size(); i++) {
            View dot = new View(this);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            int size = (int) (7 * getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            mDots.addView(dot, lp);
        }
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return BasePhotoFragment.getInstance(mImages.get(position));
            }

            @Override
            public int getCount() {
                return mImages.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        int start = Math.max(0, Math.min(position, mImages.size() - 1));
        mViewPager.setCurrentItem(start, false);
        updateIndicator(start);
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            ((GradientDrawable) mDots.getChildAt(i).getBackground())
                    .setColor(i == position ? Color.WHITE : Color.GRAY);
        }
        mNumber.setText((position + 1) + "/" + mImages.size());
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /** A tap on an image: closes the preview when single-tap closing is on. */
    public void onPhotoTap() {
        if (mSingleFling) {
            finish();
        }
    }

    /**
     * In this stub this only finishes the activity, with no transition; in the ImagePreview
     * library it first animates the current image back toward its thumbnail's bounds, and only
     * then finishes.
     */
    public void transformOut() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        try {
            ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
        } catch (IllegalStateException ignored) {
            // no loader was set: nothing to clear
        }
        super.onDestroy();
    }
}
