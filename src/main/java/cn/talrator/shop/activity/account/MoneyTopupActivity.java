/*
 * Lets the user top up the account by WeChat or Alipay. A popup sets pay_type, and the submit
 * button sends the typed amount to the presenter to get that method's payment parameters. Submit
 * stays disabled until an answer comes back. The success callbacks hand those parameters to the
 * payment library. A payment result opens the result screen through the presenter and closes this
 * one, while a payment error only shows its message.
 */
package cn.talrator.shop.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.model.WechatPayModel;
import cn.talrator.shop.presenter.MoneyTopUpPresenter;
import cn.talrator.shop.view.PopupSelectBankAccountType;
import cn.talrator.utils.app.StringUtils;

import com.weilu.pay.annotation.WXPay;
import com.weilu.pay.api.RxAliPay;
import com.weilu.pay.api.RxWxPay;
import com.weilu.pay.api.ali.PayResult;
import com.weilu.pay.api.wx.WxPayResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号充值界面
 */
@WXPay("cn.talrator.merchant")
public class MoneyTopupActivity extends BaseMVPActivity<MoneyTopUpMvpView, MoneyTopUpPresenter> implements MoneyTopUpMvpView,View.OnClickListener{

  @BindView(R.id.title_back) ImageView mTitleBack;
  @BindView(R.id.title_name) TextView mTitleName;

  @BindView(R.id.im_account_type) TextView mImAccountType;
  @BindView(R.id.edit_money_number) EditText mEditMoneyNumber;
  @BindView(R.id.submit_topup) TextView mSubmitTopup;
  @BindView(R.id.view_transparent) View mViewTransparent;

  /**
   * Built once in initView with the WeChat entry first, so list position 0 is WeChat.
   */
  private PopupSelectBankAccountType popup;
  /**
   * 1 is WeChat and the default, matching the popup's initial label; 2 is Alipay. It is read only
   * when submitting.
   */
  private int pay_type = 1;//判断支付方式是微信还是支付宝
  @Override protected int setLayoutResID() {
    return R.layout.shop_activity_money_topup;
  }

  @Override protected void init(Bundle savedInstanceState) {
    initView();
    bindReceiver();
  }

  private void initView() {
    mTitleName.setText(R.string.topup);
    mSubmitTopup.setOnClickListener(this);
    mImAccountType.setOnClickListener(this);
    mTitleBack.setOnClickListener(this);
    popup = new PopupSelectBankAccountType(this, getList(),getString(R.string.wechat));
    popup.setOnPopupItemClickListener(new PopupSelectBankAccountType.OnPopupItemClickListener() {
      @Override public void onPopupItemClick(int position) {
        // Any position but 0 selects Alipay, which relies on getList putting WeChat first.
        if(position == 0){
          mImAccountType.setText(getString(R.string.wechat));
          pay_type = 1;
        }else {
          mImAccountType.setText(getString(R.string.alipay));
          pay_type = 2;
        }
      }
    });
    popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        //返回时将透明遮罩视图隐藏
        mViewTransparent.setVisibility(View.GONE);
      }
    });
  }

  /**
   * 注销微信回调监听
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    RxWxPay.getInstance().onDestroy();
  }

  @Override protected MoneyTopUpPresenter createPresenter() {
    return new MoneyTopUpPresenter();
  }

  @Override public void onClick(View v) {
    // One listener serves the back button, the method picker and submit, so the view id chooses
    // the branch.
    int i = v.getId();
    if (i == R.id.title_back){
      finish();
    } else if (i == R.id.im_account_type){
      // The transparent mask shown next stays up until the popup's dismiss listener hides it.
      popup.showOnAnchor(mImAccountType, PopupSelectBankAccountType.VERTICAL_BELOW, PopupSelectBankAccountType.HORIZONTAL_ALIGN_LEFT, 1, 1);
      //显示透明遮罩视图
      mViewTransparent.setVisibility(View.VISIBLE);
    } else if (i == R.id.submit_topup){
      // The trimmed text is sent as typed, not as the parsed number. An empty field or "0" shows
      // the amount hint, while "12.5" is requested as "12.5".
      String money_number = mEditMoneyNumber.getText().toString().trim();
      if (!StringUtils.isEmpty(money_number) && StringUtils.toDouble(money_number)>0){
        if (pay_type ==1){
          mPresenter.getWXPayParameters(money_number);//微信
        } else {
          mPresenter.getAlipayParameters(money_number);//支付宝
        }
        showToast(R.string.get_ordering);
        // Stays disabled until getWXPayInfoSuccess, getAlipayInfoSuccess or getInfoFailure enables
        // it again, so a repeated tap cannot start a second order request meanwhile.
        mSubmitTopup.setEnabled(false);
      } else {
          showToast(R.string.hint_topup_amount);
      }
    }
  }

  private void bindReceiver() {
  }

  /**
   * The type values 1 and 2 match pay_type, but the picker's listener decides by position, not by
   * these types.
   */
  private List<PopupSelectBankAccountType.BankAccountSelectModel> getList(){
    List<PopupSelectBankAccountType.BankAccountSelectModel> mList = new ArrayList<>();
    PopupSelectBankAccountType.BankAccountSelectModel modelWechat = new PopupSelectBankAccountType.BankAccountSelectModel();
    PopupSelectBankAccountType.BankAccountSelectModel modelAlipay = new PopupSelectBankAccountType.BankAccountSelectModel();
    modelWechat.type = 1;
    modelWechat.info = getString(R.string.wechat);
    modelAlipay.type = 2;
    modelAlipay.info = getString(R.string.alipay);
    mList.add(modelWechat);
    mList.add(modelAlipay);
    return mList;
  }

  //微信支付（发起支付）
  @Override public void getWXPayInfoSuccess(WechatPayModel mSubmitModel) {
    // Both the model and its data must be present; otherwise only the empty toast shows and no
    // payment starts.
    if (mSubmitModel != null && mSubmitModel.data != null) {
      final RxWxPay.WXPayBean wxPayBean = new RxWxPay.WXPayBean(mSubmitModel.data.appid,
          mSubmitModel.data.partnerid,mSubmitModel.data.noncestr,
          mSubmitModel.data.timestamp,mSubmitModel.data.prepayid,
          mSubmitModel.data.sign);
      RxWxPay.getInstance().withWxPayBean(wxPayBean)
          .requestPay()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer<WxPayResult>() {
            @Override public void onSubscribe(Disposable d) {
              //调用微信支付
              showToast(R.string.start_wechat);
            }
            @Override public void onNext(WxPayResult wxPayResult) {
              // Opens the result screen with the WeChat account label, an empty string and the
              // amount read again from the input, then closes this screen.
              mPresenter.startMoneyResult(MoneyTopupActivity.this,true,getString(R.string.wechat_account),
                  "",mEditMoneyNumber.getText().toString().trim());
              finish();
            }
            @Override public void onError(Throwable e) {
              // On a payment error the screen stays open with the amount kept, so the user can
              // submit again.
              showToast(e.getMessage());
            }
            @Override public void onComplete() {

          }

          });
    } else {
      showToast(R.string.empty);
    }
    // Re-enabled as soon as the payment request is started, before any payment result arrives, and
    // also after the empty case.
    mSubmitTopup.setEnabled(true);
  }

  //支付宝支付（发起支付）
  @Override public void getAlipayInfoSuccess(String orderinfo) {
    // An empty order string starts no payment and only shows the empty toast.
    if (!StringUtils.isEmpty(orderinfo)){
      RxAliPay rxAliPay = new RxAliPay();
      rxAliPay.with(MoneyTopupActivity.this, orderinfo).requestPay()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer<PayResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(PayResult payResult) {
              // Same hand-off as the WeChat path, labelled with the Alipay name.
              mPresenter.startMoneyResult(MoneyTopupActivity.this, true,getString(R.string.alipay),"",
          mEditMoneyNumber.getText().toString().trim());
          finish();
            }

            @Override
            public void onError(Throwable e) {
              showToast(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
          });
    } else {
      showToast(R.string.empty);
    }
    mSubmitTopup.setEnabled(true);
  }

  @Override public void getInfoFailure() {
    // Only re-enables submit; no message is shown here.
    mSubmitTopup.setEnabled(true);
  }
}
