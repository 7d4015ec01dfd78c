package cn.talrator.base.utils;

import android.view.View.MeasureSpec;

import cn.talrator.merchant.library.StandInTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The square image of a grid cell (the property photos): an exact column width and an unspecified row height.
 */
public class MyImageViewTest extends StandInTestBase {

    @Test
    public void aGridCellIsAsHighAsItsColumnIsWide() {
        MyImageView image = new MyImageView(RuntimeEnvironment.getApplication());
        image.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(100, image.getMeasuredWidth());
        assertEquals(100, image.getMeasuredHeight());
    }
}
