// Stand-in for EasyPhotos (com.huantansheng.easyphotos), written from the app's callers.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Shows a full-screen album of the device's images (MediaStore, newest first), plus videos up to
 * the maximum length when videos are on. The user ticks up to the picture and video counts; "完成"
 * hands the picked items and their paths to the callback.
 */
public class AlbumBuilder {

    private final Activity mActivity;
    /**
     * The stub stores this flag but never reads it, so the album never offers a camera entry,
     * whereas EasyPhotos shows one when it is true.
     */
    private final boolean mShowCamera;
    private final ImageEngine mEngine;
    /**
     * Stored only: the stub never takes photos, whereas EasyPhotos hands this authority to
     * FileProvider for the camera's output file.
     */
    private String mFileProviderAuthority;
    private boolean mVideo;
    private int mVideoCount = 1;
    private int mVideoMaxSecond = Integer.MAX_VALUE;
    private int mPictureCount = 1;

    public AlbumBuilder(Activity activity, boolean showCamera, ImageEngine engine) {
        mActivity = activity;
        mShowCamera = showCamera;
        mEngine = engine;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        mFileProviderAuthority = authority;
        return this;
    }

    public AlbumBuilder setVideo(boolean video) {
        mVideo = video;
        return this;
    }

    public AlbumBuilder setVideoCount(int count) {
        mVideoCount = count;
        return this;
    }

    public AlbumBuilder setVideoMaxSecond(int seconds) {
        mVideoMaxSecond = seconds;
        return this;
    }

    public AlbumBuilder setPictureCount(int count) {
        mPictureCount = count;
        return this;
    }

    private List<Photo> query() {
        List<Photo> items = new ArrayList<>();
        String[] images = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE};
        Cursor cursor = mActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, images,
                MediaStore.Images.Media.SIZE + ">0", null, null);
        read(cursor, items, false);
        if (mVideo && mVideoCount > 0) {
            String[] videos = {MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.WIDTH,
                    MediaStore.Video.Media.HEIGHT, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.MIME_TYPE,
                    MediaStore.Video.Media.DURATION};
            cursor = mActivity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videos,
                    MediaStore.Video.Media.SIZE + ">0", null, null);
            read(cursor, items, true);
        }
        Collections.sort(items, new Comparator<Photo>() {
            @Override
            public int compare(Photo a, Photo b) {
                return Long.compare(b.time, a.time);
            }
        });
        return items;
    }

    private void read(Cursor cursor, List<Photo> into, boolean video) {
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path == null) {
                    continue;
                }
                long duration = video ? cursor.getLong(7) : 0;
                if (video && duration > mVideoMaxSecond * 1000L) {
                    continue;
                }
                into.add(new Photo(cursor.getString(0), path, cursor.getLong(2), cursor.getInt(3),
                        cursor.getInt(4), cursor.getLong(5), duration, cursor.getString(6)));
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * EasyPhotos opens its own album activity with folders and a preview, but this stub shows one
     * full-screen dialog holding every item in a single grid.
     */
    public void start(final SelectCallback callback) {
        final List<Photo> items = query();
        final ArrayList<Photo> picked = new ArrayList<>();
        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        LinearLayout bar = new LinearLayout(mActivity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(mActivity);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bar.addView(cancel);
        TextView title = new TextView(mActivity);
        title.setText(items.isEmpty() ? "没有图片" : "所有图片");
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        final Button done = new Button(mActivity);
        done.setText("完成");
        done.setEnabled(false);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ArrayList<String> paths = new ArrayList<>();
                for (Photo photo : picked) {
                    paths.add(photo.path);
                }
                // The original-image flag is always false here, whereas EasyPhotos reports whether
                // the user switched on its original-image option.
                callback.onResult(new ArrayList<>(picked), paths, false);
            }
        });
        bar.addView(done);
        root.addView(bar);

        GridView grid = new GridView(mActivity);
        grid.setNumColumns(4);
        grid.setHorizontalSpacing(3);
        grid.setVerticalSpacing(3);
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    int size = mActivity.getResources().getDisplayMetrics().widthPixels / 4;
                    cell = new FrameLayout(mActivity);
                    cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                    ImageView image = new ImageView(mActivity);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    TextView mark = new TextView(mActivity);
                    mark.setTextColor(Color.WHITE);
                    mark.setBackgroundColor(Color.parseColor("#88000000"));
                    mark.setPadding(6, 2, 6, 2);
                    cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                }
                Photo photo = items.get(position);
                ImageView image = (ImageView) cell.getChildAt(0);
                if (mEngine != null) {
                    mEngine.loadPhoto(mActivity, photo.path, image);
                }
                TextView mark = (TextView) cell.getChildAt(1);
                int index = picked.indexOf(photo);
                String label = index >= 0 ? String.valueOf(index + 1) : "\u25CB";
                if (photo.isVideo()) {
                    label = label + " " + (photo.duration / 1000) + "s";
                }
                mark.setText(label);
                return cell;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Photo photo = items.get(position);
                if (picked.remove(photo)) {
                    photo.selected = false;
                } else {
                    int videos = 0;
                    for (Photo p : picked) {
                        if (p.isVideo()) {
                            videos++;
                        }
                    }
                    int pictures = picked.size() - videos;
                    if (photo.isVideo() ? videos >= mVideoCount : pictures >= mPictureCount) {
                        Toast.makeText(mActivity, photo.isVideo() ? "最多选择" + mVideoCount + "个视频"
                                : "最多选择" + mPictureCount + "张图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    photo.selected = true;
                    picked.add(photo);
                }
                done.setEnabled(!picked.isEmpty());
                done.setText(picked.isEmpty() ? "完成" : "完成(" + picked.size() + ")");
                adapter.notifyDataSetChanged();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        dialog.setContentView(root);
        dialog.show();
    }
}
