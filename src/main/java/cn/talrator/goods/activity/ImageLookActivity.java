/*
 * Shows the preview library's image viewer with this module's own layout.
 */
package cn.talrator.goods.activity;

import cn.talrator.goods.R;

import com.previewlibrary.GPreviewActivity;

public class ImageLookActivity extends GPreviewActivity {
    @Override
    public int setContentLayout() {
        return R.layout.activity_image_look;
    }

}
