/*
 * Generic base presenter for invoice screens, typed on InvoiceMvpView so subclasses can bind
 * narrower views. The constructor obtains OrderApi into the public mApi field that subclasses
 * reuse. getInvoiceInfo loads the platform "102" invoice audit record and hands it to the view.
 */
package cn.talsavia.qiyegou.order.presenter;

import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.model.InvoiceAudit;
import cn.talsavia.qiyegou.order.activity.InvoiceMvpView;
import cn.talsavia.qiyegou.order.api.OrderApi;

public class InvoicePresenter <T extends InvoiceMvpView> extends BaseQYGPresenter<T> {

    public OrderApi mApi;

    public InvoicePresenter () {
        mApi = mManager.obtainRetrofitService(OrderApi.class);
    }

    public void getInvoiceInfo (){
        mApi.getInvoiceInfo("102")
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<InvoiceAudit>() {
                    @Override
                    public void onHandleSuccess (InvoiceAudit invoiceAudit) {
                        mMvpView.invoiceAudit(invoiceAudit);
                    }

                    @Override
                    public void onHandleError (String errorEvent, boolean isSystemError) {
                        mMvpView.invoiceAudit(null);
                    }
                });
    }
}
