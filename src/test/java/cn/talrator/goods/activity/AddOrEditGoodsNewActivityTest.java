package cn.talrator.goods.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import cn.talrator.base.OnMultiClickListener;
import cn.talrator.goods.GoodsViews;
import cn.talrator.goods.R;
import cn.talrator.merchant.library.StandInTestBase;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * goods-03: goods edited and deleted through the server stand-in; a new goods form is checked
 * before anything is sent.
 */
public class AddOrEditGoodsNewActivityTest extends StandInTestBase {
    private static final String COLA = "{\"id\":\"g1\",\"title\":\"可口可乐\",\"code\":\"6901234567890\","
            + "\"image\":[\"http://127.0.0.1/files/a.png\"],\"longMap\":\"http://127.0.0.1/files/long.png\","
            + "\"commission\":\"0.5\",\"buyPoint\":\"冰爽\",\"outline\":\"330ml 罐装\",\"costPrice\":\"3\","
            + "\"skuInfos\":[{\"id\":\"s1\",\"price\":\"5\",\"discountPrice\":\"4\",\"stock\":20}]}";
    private AddOrEditGoodsNewActivity activity;

    @Before
    public void signIn() {
        ReflectionHelpers.setStaticField(OnMultiClickListener.class, "lastClickTime", 0L);
        GoodsViews.signIn("1002");
    }

    /** Opens the editor as the goods list's "编辑" button does. */
    private void openEditor() throws Exception {
        call("PUT", "/gds/goods-sqrs/g1", COLA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOrEditGoodsNewActivity.class);
        intent.putExtra("TYPE", AddOrEditGoodsNewActivity.TYPE_FROM_EDIT);
        intent.putExtra("isScan", false);
        intent.putExtra("id", "g1");
        activity = Robolectric.buildActivity(AddOrEditGoodsNewActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "可口可乐".equals(((EditText) activity.findViewById(R.id.edit_goods_name)).getText().toString());
            }
        });
    }

    @Test
    public void editedGoodsAreSaved() throws Exception {
        openEditor();
        assertEquals("20", ((EditText) activity.findViewById(R.id.edit_in_stock)).getText().toString());
        ((EditText) activity.findViewById(R.id.edit_goods_name)).setText("可口可乐 零度");
        ((EditText) activity.findViewById(R.id.edit_in_stock)).setText("35");
        activity.findViewById(R.id.tv_submint).performClick();

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        JSONObject saved = new JSONObject(call("GET", "/gds/goods-sqrs", null)).getJSONObject("re_result");
        assertEquals("可口可乐 零度", saved.getString("title"));
        assertEquals("g1", saved.getString("id"));
        assertTrue(saved.toString().contains("35"));
    }

    @Test
    public void deletedGoodsLeaveTheServer() throws Exception {
        openEditor();
        activity.findViewById(R.id.title_operator).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("DELETE /gds/goods-sqrs/g1");
            }
        });
        assertTrue(call("GET", "/gds/goods-sqrs/g1", null).contains("\"content\":[]"));
    }

    @Test
    public void newGoodsNeedTheLongPictureFirst() throws Exception {
        ARouter.getInstance().build("/goodsModule/activity/goodsAddOrEdit")
                .withInt("TYPE", AddOrEditGoodsNewActivity.TYPE_FROM_ADD)
                .navigation();
        activity = (AddOrEditGoodsNewActivity) startNext();
        ((EditText) activity.findViewById(R.id.edit_goods_name)).setText("农夫山泉");
        activity.findViewById(R.id.tv_submint).performClick();

        assertEquals("请选择商品长图", ShadowToast.getTextOfLatestToast());
        assertTrue(!server.requests().contains("POST /gds/goods-sqrs"));
    }
}
