/*
 * The test builds the fragment through ARouter, attaches it to a bare FragmentActivity and then
 * reads the hint view and the strip view straight from its view tree.
 */
package com.example.home.fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.home.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * The placeholder page, opened by its route with a hint and a colour for its status-bar strip.
 */
public class BlankFragmentTest extends StandInTestBase {

    @Test
    public void showsTheHintOnAStripOfTheGivenColour() {
        Fragment page = (Fragment) ARouter.getInstance().build("/ModuleHome/fragment/bank_fragment")
                .withString("hint", "即将上线").withInt("bankground", R.color.white).navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the page synchronously, so getView() is already non-null on the next
        // lines; a plain commit would leave the transaction pending.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("即将上线", ((TextView) page.getView().findViewById(R.id.tv_hint)).getText().toString());
        // The colour extra is a resource id, so the expected value is resolved through the host's
        // resources. The strip's background must be a ColorDrawable for this cast.
        assertEquals(host.getResources().getColor(R.color.white),
                ((ColorDrawable) page.getView().findViewById(R.id.view_stute).getBackground()).getColor());
    }
}
