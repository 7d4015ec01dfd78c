/*
 * Checks the goods editor on its edit and add paths. The edit tests put goods g1 on the server,
 * open the editor with TYPE_FROM_EDIT and wait for the name to load. They then save changes, open
 * a picture preview or delete the goods, and read the server back. The add tests open the editor
 * through its ARouter path, pick a two-level category and see a form without a long picture
 * refused. The longest add test picks pictures from a media store served by MediaStoreProvider,
 * uploads them and saves; MediaStoreProvider, picture and findGrid serve only that test.
 */
package cn.talrator.goods.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import cn.talrator.base.OnMultiClickListener;
import cn.talrator.goods.GoodsViews;
import cn.talrator.goods.R;
import cn.talrator.merchant.library.StandInTestBase;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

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
import static org.robolectric.Shadows.shadowOf;

/**
 * Goods edited and deleted through the server stand-in; a new goods form is checked
 * before anything is sent.
 */
public class AddOrEditGoodsNewActivityTest extends StandInTestBase {
    /**
     * One picture, a long picture and a single SKU with stock 20; the edit tests expect 20 in the
     * stock field.
     */
    private static final String COLA = "{\"id\":\"g1\",\"title\":\"可口可乐\",\"code\":\"6901234567890\","
            + "\"image\":[\"http://127.0.0.1/files/a.png\"],\"longMap\":\"http://127.0.0.1/files/long.png\","
            + "\"commission\":\"0.5\",\"buyPoint\":\"冰爽\",\"outline\":\"330ml 罐装\",\"costPrice\":\"3\","
            + "\"skuInfos\":[{\"id\":\"s1\",\"price\":\"5\",\"discountPrice\":\"4\",\"stock\":20}]}";
    /**
     * Set by openEditor, or by the add tests from startNext.
     */
    private AddOrEditGoodsNewActivity activity;

    @Before
    public void signIn() {
        // lastClickTime is static, so its value survives from one test to the next; zeroing it
        // gives each test's first click the same starting point.
        ReflectionHelpers.setStaticField(OnMultiClickListener.class, "lastClickTime", 0L);
        GoodsViews.signIn("1002");
    }

    /** Opens the editor as the goods list's "编辑" button does. */
    private void openEditor() throws Exception {
        openEditor(COLA);
    }

    /**
     * The goods are put on the server before the editor is built, and the wait ends once the name
     * field holds 可口可乐, the goods' title.
     */
    private void openEditor(String goods) throws Exception {
        call("PUT", "/gds/goods-sqrs/g1", goods);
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
        // The stock field is filled from skuInfos[0].stock.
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
        // The new stock is checked only as text appearing somewhere in the saved record.
        assertTrue(saved.toString().contains("35"));
    }

    @Test
    public void goodsWithoutLongPictureOpenInTheEditor() throws Exception {
        // Removes the longMap key with its trailing comma so the JSON stays valid; the editor must
        // still open and fill the stock.
        openEditor(COLA.replace("\"longMap\":\"http://127.0.0.1/files/long.png\",", ""));
        assertEquals("20", ((EditText) activity.findViewById(R.id.edit_in_stock)).getText().toString());
    }

    @Test
    public void tappedPictureOpensThePreview() throws Exception {
        openEditor();
        // Laying the screen out makes the picture list bind its first child.
        GoodsViews.layout(activity);
        ((RecyclerView) activity.findViewById(R.id.recyclerView_goods_price)).getChildAt(0)
                .findViewById(R.id.image_goods_icon).performClick();

        Activity preview = startNext();
        assertTrue(preview instanceof ImageLookActivity);
        // A single page is expected, because COLA has one picture.
        assertEquals(1, ((android.support.v4.view.ViewPager) ((ViewGroup) preview.findViewById(android.R.id.content))
                .findViewById(R.id.image_look_pager)).getAdapter().getCount());
    }

    @Test
    public void categoryIsPickedLevelByLevel() throws Exception {
        // Category 5 sits at the top level and category 51 under it, so the picker needs two
        // steps.
        call("POST", "/gds/categorie-contact/0", "{\"id\":\"5\",\"name\":\"饮料\"}");
        call("POST", "/gds/categorie-contact/5", "{\"id\":\"51\",\"name\":\"碳酸饮料\"}");
        ARouter.getInstance().build("/goodsModule/activity/goodsAddOrEdit")
                .withInt("TYPE", AddOrEditGoodsNewActivity.TYPE_FROM_ADD)
                .navigation();
        activity = (AddOrEditGoodsNewActivity) startNext();
        activity.findViewById(R.id.im_goods_classify1).performClick();
        final Dialog sort = ShadowDialog.getLatestDialog();
        final ListView levels = sort.findViewById(R.id.goods_selector_list);

        pickWhenShown(levels, "饮料");
        pickWhenShown(levels, "碳酸饮料");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !sort.isShowing();
            }
        });
        // The button shows the leaf category's name once the dialog has closed.
        assertEquals("碳酸饮料", ((TextView) activity.findViewById(R.id.im_goods_classify1)).getText().toString());
    }

    /**
     * Waits until the list's first item is the expected name before clicking, so the click never
     * lands on the previous level's items.
     */
    private static void pickWhenShown(final ListView list, final String name) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() > 0 && name.equals(list.getItemAtPosition(0));
            }
        });
        list.performItemClick(null, 0, 0);
    }

    @Test
    public void deletedGoodsLeaveTheServer() throws Exception {
        openEditor();
        activity.findViewById(R.id.title_operator).performClick();
        // Lets the confirm dialog be shown before ShadowDialog is asked for it.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The DELETE request alone is not enough: the read of g1 must also come back with
                // an empty content list.
                return server.requests().contains("DELETE /gds/goods-sqrs/g1")
                        && AddOrEditGoodsNewActivityTest.this.call("GET", "/gds/goods-sqrs/g1", null).contains("\"content\":[]");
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

        // The missing long picture is caught before any request, so nothing is posted.
        assertEquals("请选择商品长图", ShadowToast.getTextOfLatestToast());
        assertTrue(!server.requests().contains("POST /gds/goods-sqrs"));
    }

    /** The device's media store: the pictures put on the device, in the columns a picker asks for. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Shared by all queries and refilled by picture; it is static because Robolectric creates
         * the provider from its class, not the test.
         */
        static final List<File> FILES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only image queries are answered with rows; any other URI gets the requested columns
            // with no rows.
            if (!uri.toString().contains("images")) {
                return cursor;
            }
            for (File file : FILES) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    String c = projection[i];
                    // Each requested column gets a value: path, name, PNG type, width 900, height
                    // 500, and the file length for any other column. For example, asking for DATA
                    // and SIZE gives the path and the byte count.
                    row[i] = MediaStore.MediaColumns.DATA.equals(c) ? file.getPath()
                            : MediaStore.MediaColumns.DISPLAY_NAME.equals(c) ? file.getName()
                            : MediaStore.MediaColumns.MIME_TYPE.equals(c) ? "image/png"
                            : MediaStore.MediaColumns.WIDTH.equals(c) ? 900
                            : MediaStore.MediaColumns.HEIGHT.equals(c) ? 500
                            : (Object) file.length();
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * The provider is read-only: getType, insert, delete and update report nothing and change
         * nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Puts a 900x500 picture on the device; it is the only one the media store lists. */
    private static void picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        // The 900x500 size matches the width and height the provider reports.
        Bitmap.createBitmap(900, 500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Clearing first makes each call replace the listed picture, so the picker sees only the
        // latest one.
        MediaStoreProvider.FILES.clear();
        MediaStoreProvider.FILES.add(file);
    }

    @Test
    public void newGoodsWithPicturesAreUploadedAndSaved() throws Exception {
        // Registers the provider under the media store authority so the pickers' queries reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // Granted up front so that permission requests do not hold up the pickers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ARouter.getInstance().build("/goodsModule/activity/goodsAddOrEdit")
                .withInt("TYPE", AddOrEditGoodsNewActivity.TYPE_FROM_ADD)
                .withBoolean("isScan", false)
                .navigation();
        activity = (AddOrEditGoodsNewActivity) startNext();
        // Lays the form out so the picture list has its empty first cell to tap.
        GoodsViews.layout(activity);

        // Main picture: the empty cell opens the album picker.
        picture("main.png");
        ((RecyclerView) activity.findViewById(R.id.recyclerView_goods_price)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Dialog album = ShadowDialog.getLatestDialog();
        // The album dialog's grid is found by walking its views; item 0 is main.png, the only
        // listed picture.
        GridView grid = findGrid(album.getWindow().getDecorView());
        grid.performItemClick(null, 0, 0);
        // 完成 confirms the album choice.
        GoodsViews.findText(album.getWindow().getDecorView(), "完成").performClick();
        ShadowLooper.idleMainLooper();

        // Long picture: a single picture from the image selector, uploaded at once.
        picture("long.png");
        activity.findViewById(R.id.image_goods_lang_icon).performClick();
        ShadowLooper.idleMainLooper();
        // The long picture icon starts the selector for a result, and its recorded intent is built
        // into a real activity by hand.
        Intent pick = nextStarted();
        Activity selector = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().get();
        findGrid(selector.getWindow().getDecorView()).performItemClick(null, 0, 0);
        // Hands the selector's result back to the editor as if the selector had finished, so the
        // editor receives the picked path.
        shadowOf(activity).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // tv_long_hint hides once the long picture is set, which the wait takes as the
                // long picture being in place.
                return activity.findViewById(R.id.tv_long_hint).getVisibility() == View.GONE;
            }
        });

        ((EditText) activity.findViewById(R.id.edit_goods_name)).setText("农夫山泉 550ml");
        ((EditText) activity.findViewById(R.id.edit_goods_barcode)).setText("6921168509256");
        ((EditText) activity.findViewById(R.id.edit_in_stock)).setText("100");
        ((EditText) activity.findViewById(R.id.edit_yuanjia_price)).setText("3");
        ((EditText) activity.findViewById(R.id.et_retail_price)).setText("2");
        ((EditText) activity.findViewById(R.id.edit_shoujia_price)).setText("1.2");
        ((EditText) activity.findViewById(R.id.edit_wsithdrawal_commission)).setText("0.2");
        activity.findViewById(R.id.tv_submint).performClick();

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        JSONObject saved = new JSONObject(call("GET", "/gds/goods-sqrs", null))
                .getJSONObject("re_result").getJSONObject("_embedded").getJSONArray("content").getJSONObject(0);
        assertEquals("农夫山泉 550ml", saved.getString("title"));
        // Both addresses must point at the server's /files/ path, so the local file paths were
        // replaced by uploaded ones.
        assertTrue(saved.getJSONArray("image").getString(0).startsWith(server.url() + "/files/"));
        assertTrue(saved.getString("longMap").startsWith(server.url() + "/files/"));
    }

    /**
     * A depth-first search that returns the first GridView under root, or null when there is none.
     */
    private static GridView findGrid(View root) {
        if (root instanceof GridView) {
            return (GridView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                GridView found = findGrid(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
