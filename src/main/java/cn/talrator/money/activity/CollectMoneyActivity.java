/*
 * Amount-entry keypad screen for taking a payment. On start it loads the shop's promotion QR image
 * URL in the background, then wires a digit keypad whose clicks build the amount in
 * txt_pay_amount: Judge appends digits with at most two decimals, btn_t adds a single decimal
 * point, and btn_d deletes the last character. The pay button hands the typed text to
 * CollectMoneyMinShengActivity. The title menu is a popup built on first use, and its QR item
 * works only after getQrUrl has stored tuiguangurl.
 */
package cn.talrator.money.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.merchant.library.network.RepositoryManager;
import cn.talrator.money.R;
import cn.talrator.money.api.MoneyApi;
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/moneyModule/activity/collectMoney")
public class CollectMoneyActivity extends BaseActivity implements View.OnClickListener {

    private MoneyApi mApi;
    private RelativeLayout Ly_title;
    private TextView txt_pay_amount;
    private ImageView title_operator;
    private Button btn_1, btn_2, btn_3, btn_4, btn_5, btn_6, btn_7, btn_8, btn_9,
            btn_0, btn_t;
    private ImageButton btn_d;
    private Button layout_wechat;
    /**
     * Built on first use by initListPopupIfNeed and reused afterwards.
     */
    private QMUIListPopup mListPopup;
    String shopIds;
    /**
     * Promotion QR image URL; it stays null until getQrUrl succeeds, and the menu's QR item does
     * nothing while it is empty.
     */
    String tuiguangurl;
    public RepositoryManager mManager = MyApplication.getInstance().getRepositoryManager();

    /**
     * Subscription of the QR URL request, kept so onDestroy can dispose it if it is still running.
     */
    private Disposable disposable;

    @Override
    protected int setLayoutResID() {
        return R.layout.money_activity_collect_money2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        shopIds = ShopPreferences.getPreferences().getAccount().shopId;
        // The Retrofit service must exist before getQrUrl runs, so it is obtained before that
        // call.
        mApi = mManager.obtainRetrofitService(MoneyApi.class);
        initView();
        getQrUrl();
    }

    /**
     * Runs the request on the io scheduler and handles the reply on the main thread. The payload
     * is a JSON string inside BaseEntity: code "00" means its data object holds the URL under
     * "codeImg", and any other code shows the server's msg as a toast. Network errors, an
     * unsuccessful envelope and malformed JSON all leave tuiguangurl unchanged.
     */
    private void getQrUrl() {
        mApi.getQrUrl(ShopPreferences.getPreferences().getAccount().shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity.isSuccess()) {
                            String data = stringBaseEntity.getData();
                            try {
                                JSONObject object = new JSONObject(data);
                                if (object.optString("code").equals("00")) {
                                    JSONObject dataObject = object.optJSONObject("data");
                                    tuiguangurl = dataObject.optString("codeImg");
                                } else {
                                    ToastUtils.makeTextShort(object.optString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Generic findViewById wrapper; the cast is unchecked, so assigning the result to the wrong
     * view type throws ClassCastException where it is assigned.
     */
    public <T extends View> T get(int id) {
        return (T) findViewById(id);
    }

    private void initView() {
        txt_pay_amount = get(R.id.txt_pay_amount);
        layout_wechat = get(R.id.layout_wechat);
        title_operator = get(R.id.title_operator);
        Ly_title = get(R.id.Ly_title);

        btn_1 = get(R.id.btn_1);
        btn_2 = get(R.id.btn_2);
        btn_3 = get(R.id.btn_3);
        btn_4 = get(R.id.btn_4);

        btn_5 = get(R.id.btn_5);
        btn_6 = get(R.id.btn_6);
        btn_7 = get(R.id.btn_7);
        btn_8 = get(R.id.btn_8);

        btn_9 = get(R.id.btn_9);
        btn_0 = get(R.id.btn_0);
        btn_d = get(R.id.btn_d);
        btn_t = get(R.id.btn_t);

        // All twelve keypad keys share this activity's onClick, which dispatches on view id.
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
        btn_4.setOnClickListener(this);
        btn_5.setOnClickListener(this);
        btn_6.setOnClickListener(this);
        btn_7.setOnClickListener(this);
        btn_8.setOnClickListener(this);
        btn_9.setOnClickListener(this);
        btn_0.setOnClickListener(this);
        btn_d.setOnClickListener(this);
        btn_t.setOnClickListener(this);

        layout_wechat.setOnClickListener(this);
        title_operator.setOnClickListener(this);
        get(R.id.title_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.title_back) {
            finish();

        } else if (i == R.id.btn_1) {
            Judge("1");

        } else if (i == R.id.btn_2) {
            Judge("2");

        } else if (i == R.id.btn_3) {
            Judge("3");

        } else if (i == R.id.btn_4) {
            Judge("4");

        } else if (i == R.id.btn_5) {
            Judge("5");

        } else if (i == R.id.btn_6) {
            Judge("6");

        } else if (i == R.id.btn_7) {
            Judge("7");

        } else if (i == R.id.btn_8) {
            Judge("8");

        } else if (i == R.id.btn_9) {
            Judge("9");

        } else if (i == R.id.btn_0) {
            Judge("0");

        } else if (i == R.id.btn_t) {
            // A point needs at least one character before it and is added only once: "12" becomes
            // "12.", while an empty field or "12.5" is left as it is.
            if (txt_pay_amount.getText().toString().length() == 0) {
                return;
            }
            if (!txt_pay_amount.getText().toString().contains(".")) {
                txt_pay_amount.setText(txt_pay_amount.getText().toString() + ".");
            }

        } else if (i == R.id.btn_d) {
            // Backspace drops the last character, e.g. "12.5" becomes "12."; an empty field is
            // left alone.
            if (txt_pay_amount.getText().toString().length() > 0) {
                String s = txt_pay_amount.getText().toString().substring(0, txt_pay_amount.getText().toString().length() - 1);
                txt_pay_amount.setText(s);
            }

        } else if (i == R.id.title_operator) {
            showPup();

        } else if (i == R.id.layout_wechat) {
            // The displayed text is forwarded unchanged under the "money" extra, which
            // CollectMoneyMinShengActivity reads in init.
            String money = txt_pay_amount.getText().toString();
            Intent intent = new Intent(this, CollectMoneyMinShengActivity.class);
            intent.putExtra("money", money);
            startActivity(intent);
        }
    }

    private void showPup() {
        initListPopupIfNeed();
        mListPopup.setAnimStyle(QMUIListPopup.ANIM_GROW_FROM_CENTER);
        mListPopup.show(title_operator);
    }

    private void initListPopupIfNeed() {
        // Built once; later calls reuse the same popup and listener.
        if (mListPopup == null) {
            String[] listItems = new String[]{
                    "收款流水",
                    "收款二维码",
            };
            List<String> data = new ArrayList<>();
            Collections.addAll(data, listItems);

            ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.merchant_simple_list_item, data);
            AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Item 0 routes to the money flow screen and passes this activity's name as
                    // "type"; item 1 shows the QR dialog only when the URL has loaded.
                    if (position == 0) {
                        RouterCommonUtils.getARouter("/ShopModule/activity/moneyInAndOutInfo").withString("type", "CollectMoneyActivity").navigation();
                    } else {
                        if (!TextUtils.isEmpty(tuiguangurl)) {
                            new OffLineTuiGuangQr(CollectMoneyActivity.this, tuiguangurl, "").show();
                        }
                    }
                    // Either choice closes the popup.
                    mListPopup.dismiss();
                }
            };
            mListPopup = new QMUIListPopup(this, QMUIListPopup.DIRECTION_BOTTOM, adapter);
            // Sizes are dp converted to pixels: the popup uses 120 and 200 dp dimensions and is
            // shifted 10 dp upward when it opens below the anchor.
            mListPopup.setPositionOffsetYWhenBottom(QMUIDisplayHelper.dp2px(this, -10));
            mListPopup.create(QMUIDisplayHelper.dp2px(this, 120), QMUIDisplayHelper.dp2px(this, 200), onItemClickListener);

        }
    }


    /**
     * A lone "0" is replaced instead of extended, so pressing 5 on "0" gives "5", not "05".
     * Otherwise the digit is appended only while JudgeDecimal allows it: "3.1" plus 4 gives
     * "3.14", but "3.14" plus 5 stays "3.14".
     */
    private void Judge(String num) {
        String mun = txt_pay_amount.getText().toString();
        if (mun.length() == 1 && mun.contains("0")) {
            txt_pay_amount.setText(num);
        } else {

            if (!JudgeDecimal()) {
                return;
            } else {
                txt_pay_amount.setText(txt_pay_amount.getText().toString() + num);
            }

        }
    }

    //判断小数位是否已满两位
    private boolean JudgeDecimal() {
        String money = txt_pay_amount.getText().toString();

        // split drops a trailing empty piece, so "12." yields one part and passes. "12.3" yields
        // ["12","3"] and passes, and "12.34" has a two-character second part and fails.
        if (money.contains(".")) {

            String[] split = money.split("\\.");
            if (split.length == 2) {
                if (split[1].length() > 1) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the QR request only while it is still running, so its callbacks cannot reach
        // the views after the activity is destroyed.
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }


    }
}
