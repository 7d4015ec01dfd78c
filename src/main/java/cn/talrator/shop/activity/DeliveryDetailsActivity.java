/*
 * Shows one of three delivery documents, chosen by the integer "type" extra (1, 2 or 3), for the
 * "ids" extra. init checks both extras before initView runs. initView sends the request that
 * matches the type to the presenter. The matching DeliveryDetailsView callback then fills the text
 * views and lists, sets isSave and builds fileName. The save button draws the scroll view into a
 * bitmap and stores it through ImageFactory under fileName plus the current time. For type 2 a
 * list of models is first merged into one, with quantities summed per goods id.
 */
package cn.talrator.shop.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.ImageFactory;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.adapter.DeliveryGoodsListAdapter;
import cn.talrator.shop.adapter.DeliverySelfListAdapter;
import cn.talrator.shop.model.DeliveryGoods;
import cn.talrator.shop.model.DeliveryLine;
import cn.talrator.shop.model.DeliveryPickUpPointModel;
import cn.talrator.shop.presenter.DeliveryDetailsPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@Route(path= "/ShopModule/activity/DeliveryDetailsActivity")
public class DeliveryDetailsActivity extends BaseMVPActivity<DeliveryDetailsView, DeliveryDetailsPresenter> implements DeliveryDetailsView, View.OnClickListener{


    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.iv_title_right)
    ImageView mIvTitleRight;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.sv_order_details)
    ViewStub mSvOrderDetails;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.ll_conten_root)
    LinearLayout mLlContenRoot;
    @BindView(R2.id.tv_details_name)
    TextView mTvDetailsName;
    @BindView(R2.id.tv_type)
    TextView mTvType;
    @BindView(R2.id.tv_delivery_stop_time)
    TextView mTvDeliveryStopTime;
    @BindView(R2.id.tv_delivery_shop_name)
    TextView mTvDeliveryShopName;
    @BindView(R2.id.tv_total)
    TextView mTvTotal;
    @BindView(R2.id.btn_sava_imge)
    TextView mBtnSavaImge;
    @BindView(R2.id.nsv_content_root)
    NestedScrollView mNsvContentRoot;
    /**
     * Kept within 1 to 3 by init; it picks the title, the presenter request and therefore which
     * success callback fills the screen.
     */
    private int type;
    private DeliveryGoodsListAdapter mDeliveryGoodsListAdapter;
    private DeliverySelfListAdapter mDeliverySelfListAdapter;
    /**
     * Passed unchanged to the presenter request; init rejects null or empty values.
     */
    private String ids;
    /**
     * Set only for type 3, from the inflated stub; it stays null for types 1 and 2.
     */
    private RecyclerView mRecyclerViewDetailsList;
    /**
     * Becomes true only when a success callback accepts its data; until then the save button shows
     * a toast instead of saving.
     */
    private boolean isSave=false;
    /**
     * Prefix of the saved image name; if a callback lacks the fields it needs, this stays empty
     * and the name is only the timestamp.
     */
    private String fileName="";
    @Override
    protected int setLayoutResID() {
        return R.layout.shop_activity_delivery_details;
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing extra defaults to 0, which the range check below rejects.
        type = getIntent().getIntExtra("type", 0);
        ids = getIntent().getStringExtra("ids");
        // Throwing here stops setup before initView, so no request is sent and no view is wired
        // for a bad type or empty ids.
        if (type<1||type>3){
            throw new IllegalArgumentException("type is not in the range of 1 to 3 !! ");
        }
        if (TextUtils.isEmpty(ids)){
            throw new IllegalArgumentException("ids is not null or empt !! ");
        }
        initView();

    }

    private void initView() {
        mIvTitleRight.setVisibility(View.GONE);
        mTitleBack.setOnClickListener(this);
        mBtnSavaImge.setOnClickListener(this);
        if (type == 3){
            mTitleName.setText("自提点发货单");
            // Only type 3 inflates the stub, which holds a second list of users per pick-up point;
            // a ViewStub can be inflated only once.
            mRecyclerViewDetailsList = mSvOrderDetails.inflate().findViewById(R.id.recyclerView_details_list);
            // The result arrives in getDistributinsSucess, which fills both the goods list and
            // this second list.
            mPresenter.getDistributins(ids);
            mRecyclerViewDetailsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            mDeliverySelfListAdapter = new DeliverySelfListAdapter(R.layout.itme_deliver_details_list, new ArrayList<>());
            mRecyclerViewDetailsList.setAdapter(mDeliverySelfListAdapter);
        }else if (type == 1){
            // The result arrives in getDistributinLinsSucess.
            mPresenter.getDistributinLins(ids);
            mTitleName.setText("配货单");
        }else if (type == 2){
            // The result arrives in ggetDistributinShopsSucess, as a list that is merged before
            // display.
            mPresenter.getDistributinShops(ids);
            mTitleName.setText("线路配货单");
        }


        // The goods list is used by all three types; each success callback replaces its data with
        // setNewData.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mDeliveryGoodsListAdapter = new DeliveryGoodsListAdapter(R.layout.itme_delivery_details_goods_list, new ArrayList<>());
        mRecyclerView.setAdapter(mDeliveryGoodsListAdapter);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.btn_sava_imge) {
            // isSave is false until a success callback has filled the page, so an empty page is
            // never saved.
            if (isSave){
                Bitmap bitmapByView = getBitmapByView(mNsvContentRoot);
                // The name is fileName with the millisecond time appended, so repeated saves of
                // the same document get distinct names.
                ImageFactory.saveImageToGallery(getContext(), bitmapByView, fileName+System.currentTimeMillis(), 90, 0);
            }else{
                showToast("数据获取失败无法下载图片");
            }
        }
    }

    /**
     * Sums the heights of the scroll view's direct children rather than using its own height, so
     * the bitmap covers content scrolled out of sight; for example, a width of 1080 and one child
     * of 2400 give a 1080 by 2400 image.
     */
    public Bitmap getBitmapByView(NestedScrollView scrollView) {
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // A new bitmap starts zero-filled, which is black in RGB_565, a format with no alpha;
            // painting each child white keeps transparent areas white in the image.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
// 创建对应大小的bitmap
         bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        // Drawing into a canvas the size of the content renders all of it, not only the part on
        // screen.
        scrollView.draw(new Canvas(bitmap));
        return bitmap;
    }
    @Override
    protected DeliveryDetailsPresenter createPresenter() {
        return new DeliveryDetailsPresenter();
    }



    @Override
    public void getDistributinsSucess(DeliveryPickUpPointModel distributins) {
        // A null model leaves isSave false and the screen unchanged.
        if (distributins != null) {
            isSave = true;
            mDeliveryGoodsListAdapter.setNewData(distributins.getBatchGoodsList());
            // This adapter exists only for type 3, the only type whose request leads to this
            // callback.
            mDeliverySelfListAdapter.setNewData(distributins.getUserMessage());
            mTvType.setVisibility(View.VISIBLE);
            mTvDeliveryStopTime.setText(getResources().getString(R.string.delivery_order_cutoff_time,distributins.getModifiedDate()));
            mTvTotal.setText(getResources().getString(R.string.delivery_details_total_number,String.valueOf(distributins.getTotal())));
            if (distributins.getSelfMention() != null) {
                // Takes the first ten characters of the modified date and drops the dashes, so a
                // yyyy-MM-dd prefix becomes yyyyMMdd; a shorter date throws
                // StringIndexOutOfBoundsException.
                fileName =distributins.getModifiedDate().substring(0,10).replace("-","")+distributins.getSelfMention().getPshopName()+"发货详单";
                mTvDeliveryShopName.setText(distributins.getSelfMention().getPshopName());
                mTvDetailsName.setText(distributins.getSelfMention().getShopName());
            }
        }


    }

    @Override
    public void getDistributinLinsSucess(DeliveryLine deliveryLine) {
        // Needs a non-empty goods list; a null or empty one leaves isSave false and nothing is
        // shown.
        if (deliveryLine != null&&deliveryLine.getGoods()!=null&&deliveryLine.getGoods().size()>0){
            isSave = true;
            mTvDeliveryStopTime.setText(getResources().getString(R.string.delivery_order_cutoff_time,deliveryLine.getDistribution().getModifiedDate()));
            mTvDeliveryShopName.setText("总配货单");
            mTvDetailsName.setText(deliveryLine.getDistribution().getShopName());
            fileName =deliveryLine.getDistribution().getModifiedDate().substring(0,10).replace("-","")+"总拣货单";
            mDeliveryGoodsListAdapter.setNewData(deliveryLine.getGoods());
            mTvTotal.setText(getResources().getString(R.string.delivery_details_total_number,String.valueOf(deliveryLine.getNum())));
        }
    }

    @Override
    public void ggetDistributinShopsSucess(List<DeliveryPickUpPointModel> list) {
        // Only the first element is checked for null; later elements are read during the merge.
        if (list!=null&&list.size()>0&&list.get(0)!=null){
            isSave = true;
            // Combines all models into one, so the page shows a single goods list for the whole
            // line.
            DeliveryPickUpPointModel distributins = getDeliveryPickUpPointModelData(list);
            mTvDeliveryStopTime.setText(getResources().getString(R.string.delivery_order_cutoff_time,distributins.getModifiedDate()));
            if (distributins.getSelfMention() != null) {
                // fileName is set only when the first model has a self-mention; otherwise saved
                // images are named by the timestamp alone.
                fileName =distributins.getModifiedDate().substring(0,10).replace("-","")+distributins.getSelfMention().getLineName()+"配货单";
            }
            mDeliveryGoodsListAdapter.setNewData(distributins.getBatchGoodsList());
            // The total here is summed from the merged goods, while types 1 and 3 show the total
            // field from their model.
            mTvTotal.setText(getResources().getString(R.string.delivery_details_total_number,String.valueOf(getGoodsnumber(distributins))));
            if (distributins.getSelfMention() != null) {
                mTvDetailsName.setText(distributins.getSelfMention().getLineName()+"配货单");
                mTvDeliveryShopName.setText(distributins.getSelfMention().getPshopName());
            }

        }
    }

    /**
     * Builds a new model that takes its date and self-mention from the first element and its goods
     * from all elements, with num summed per goods id. For example, first [A:2, B:1] and second
     * [A:3, C:4] give [A:5, B:1, C:4]. The list is copied, but the DeliveryGoods objects in it are
     * the same instances, so summing also changes the counts held by the input models.
     */
    private DeliveryPickUpPointModel getDeliveryPickUpPointModelData(List<DeliveryPickUpPointModel> list) {
        DeliveryPickUpPointModel pickUpPointModel = new DeliveryPickUpPointModel();
        pickUpPointModel.setBatchGoodsList(new ArrayList<>(list.get(0).getBatchGoodsList()));
        pickUpPointModel.setModifiedDate(list.get(0).getModifiedDate());
        pickUpPointModel.setSelfMention(list.get(0).getSelfMention());
        int size = list.size();
        for (int i = 1; i < size; i++) {
            for (DeliveryGoods deliveryGoods : list.get(i).getBatchGoodsList()) {
                int index = getGoodsIndexInNewList(pickUpPointModel.getBatchGoodsList(),deliveryGoods.getGoodsId());
                if (index == -1){
                    pickUpPointModel.getBatchGoodsList().add(deliveryGoods);
                }else{
                    // When an id repeats, the later entry's name replaces the earlier one, so the
                    // last name seen wins.
                    pickUpPointModel.getBatchGoodsList().get(index).setGoodsName(deliveryGoods.getGoodsName());
                    pickUpPointModel.getBatchGoodsList().get(index).setNum(pickUpPointModel.getBatchGoodsList().get(index).getNum()+deliveryGoods.getNum());
                }

            }

        }
        return pickUpPointModel;
    }
    /**
     * Linear search returning the index of the first goods with an equal id, or -1 if none
     * matches; called once per goods, so the merge is quadratic in list size.
     */
    private int getGoodsIndexInNewList(List<DeliveryGoods> list,String id){
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (list.get(i).getGoodsId().equals(id)){
                return i;
            }
        }
        return -1;
    }
    /**
     * Sums num over all goods; an empty list gives 0.
     */
    private int getGoodsnumber(DeliveryPickUpPointModel distributins){
        int size = 0;
        for (DeliveryGoods deliveryGoods : distributins.getBatchGoodsList()) {
            size = size+ deliveryGoods.getNum();
        }
        return size;
    }
}
