/*
 * Checks that the company name on the profile can be edited. The server holds the user's base
 * info, the profile shows its name, and clicking the name row starts the text editing screen with
 * that name filled in. A blank entry is refused with a toast. A real name finishes the editor, its
 * result is passed back to the profile by hand, the profile shows the new name, and the stored
 * user keeps id u1 with the new name after the PUT.
 */
package cn.talsavia.qiyegou.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.StandInTestBase;
import cn.talsavia.qiyegou.user.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile; the company name is typed anew and saved.
 */
public class UserInfoActivityTest extends StandInTestBase {

    @Test
    public void renamesTheCompany() throws Exception {
        call("PUT", "/uuc/users/baseinfo", "{\"id\":\"u1\",\"shopId\":\"s1\",\"name\":\"星光便利店\",\"userName\":\"xg001\",\"phone\":\"13700000000\"}");
        Preferences.getPreferences().setIsLogin(true);
        final UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        final TextView name = activity.findViewById(R.id.im_user_shop_name);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The name arrives asynchronously from the base-info request.
                return "星光便利店".equals(name.getText().toString());
            }
        });

        activity.findViewById(R.id.ll_name).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        SetNumberTextActivity set = Robolectric.buildActivity(SetNumberTextActivity.class, edit).setup().get();
        EditText text = set.findViewById(R.id.text_set_context);
        assertEquals("星光便利店", text.getText().toString());
        // A single space is refused like an empty name, as the toast check shows.
        text.setText(" ");
        set.findViewById(R.id.title_operator).performClick();
        assertEquals("未填写", ShadowToast.getTextOfLatestToast());
        text.setText("星光超市");
        set.findViewById(R.id.title_operator).performClick();
        assertTrue(set.isFinishing());
        // Robolectric doesn't pass results between activities by itself, so the editor's result
        // intent is delivered to the profile together with the intent that started the editor.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, shadowOf(set).getResultIntent());
        assertEquals("星光超市", name.getText().toString());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("PUT /uuc/users");
            }
        });
        String saved = call("GET", "/uuc/users", null);
        // The stored text is the assertion message, so a failure prints what the server holds.
        assertTrue(saved, saved.contains("\"name\":\"星光超市\"") && saved.contains("\"id\":\"u1\""));
    }
}
