// Stand-in for ImagePreview (com.previewlibrary), written from the app's callers.
package com.previewlibrary.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.MySimpleTarget;

/** One preview page: the image loaded through the app's loader; a video gets a play button. */
public class BasePhotoFragment extends Fragment {

    private static final String KEY_INFO = "info";

    private ImageView mImageView;
    private ProgressBar mLoading;

    public static BasePhotoFragment getInstance(IThumbViewInfo info) {
        BasePhotoFragment fragment = new BasePhotoFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_INFO, info);
        fragment.setArguments(args);
        return fragment;
    }

    private IThumbViewInfo info() {
        return getArguments() == null ? null : (IThumbViewInfo) getArguments().getParcelable(KEY_INFO);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        // A plain ImageView with FIT_CENTER is used here, and IThumbViewInfo.getBounds() is never
        // read, so this stub's page has no pinch zoom and no enter animation from the thumbnail.
        // The library's page uses a zoomable image view that does both.
        mImageView = new ImageView(inflater.getContext());
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(mImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mLoading = new ProgressBar(inflater.getContext());
        root.addView(mLoading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        final IThumbViewInfo info = info();
        if (info != null && info.getVideoUrl() != null && info.getVideoUrl().length() > 0) {
            TextView play = new TextView(inflater.getContext());
            play.setText("\u25B6");
            play.setTextColor(Color.WHITE);
            play.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(info.getVideoUrl()), "video/*");
                    if (intent.resolveActivity(v.getContext().getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
            root.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof GPreviewActivity) {
                    ((GPreviewActivity) getActivity()).onPhotoTap();
                }
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IThumbViewInfo info = info();
        if (info == null || info.getUrl() == null) {
            mLoading.setVisibility(View.GONE);
            return;
        }
        MySimpleTarget target = new MySimpleTarget() {
            @Override
            public void onResourceReady() {
                mLoading.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                mLoading.setVisibility(View.GONE);
                if (errorDrawable != null) {
                    mImageView.setImageDrawable(errorDrawable);
                }
            }
        };
        String url = info.getUrl();
        if (url.toLowerCase(java.util.Locale.US).endsWith(".gif")) {
            ZoomMediaLoader.getInstance().getLoader().displayGifImage(this, url, mImageView, target);
        } else {
            ZoomMediaLoader.getInstance().getLoader().displayImage(this, url, mImageView, target);
        }
    }

    @Override
    public void onStop() {
        ZoomMediaLoader.getInstance().getLoader().onStop(this);
        super.onStop();
    }
}
