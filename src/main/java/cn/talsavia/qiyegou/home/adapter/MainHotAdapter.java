/*
 * Binds one home-page block made of three parts: an auto-playing image banner, a limited-time sale
 * area with a countdown and two goods, and a new-goods area with two goods. bindItemData fills
 * each part from a HotModuleBean and hides the sale or new-goods area when its lists are empty.
 * The countdown's remaining seconds live in the adapter-wide mEndTime and the last live countdown
 * view in mCountdownView, so stop() and every holder's attach listener act on state from the most
 * recent bind. The shop ids, sort and goods tag given to the setters are read only when a
 * new-goods image is tapped.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;
import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talrator.qiyegou.utils.model.Banner;
import cn.talrator.qiyegou.utils.utils.GlideImageLoader;
import cn.talrator.qiyegou.utils.utils.QYGGlideUtils;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.utils.TimeUtil;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.activity.LimitTimeActivity;
import cn.talsavia.qiyegou.home.activity.ModuleGoodsListActivity;
import cn.talsavia.qiyegou.home.model.BannerContent;
import cn.talsavia.qiyegou.home.model.BannerEmbedded;
import cn.talsavia.qiyegou.home.model.HotModuleBean;
import cn.talsavia.qiyegou.home.model.LimitBuyContent;
import cn.talsavia.qiyegou.home.model.LimitTime;
import cn.talsavia.qiyegou.home.model.LimitTimeGoods;
import cn.talsavia.qiyegou.home.model.MainStyle;
import cn.talsavia.qiyegou.home.model.NewGoodsContent;

import com.alibaba.android.vlayout.LayoutHelper;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class MainHotAdapter extends BaseRecyclerDelegateAdapter<HotModuleBean, MainHotAdapter.ViewHolder> {

    /**
     * Countdown view from the most recent bind that took the live-countdown path. It stays on that
     * earlier view when a later bind shows static text instead.
     */
    private CountdownView mCountdownView;
    private MainStyle mMainStyle;
    /**
     * Seconds from now until the sale's start or end, never negative after a bind. Every holder's
     * attach listener shares this value.
     */
    private long mEndTime;
    /**
     * Only this paint's flags are copied onto the original-price text views, so those prices are
     * drawn struck through and anti-aliased.
     */
    private final Paint mPaint = new Paint();
    private long time = System.currentTimeMillis();
    private String mShopIds;
    private String mSort;
    private String mGoodsTag;

    public MainHotAdapter(Context context, LayoutHelper helper) {
        super(context, helper);
        mPaint.setARGB(125, 125, 125, 125);
        mPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public void stop() {
        // Does nothing until some bind has set a live countdown view.
        if (mCountdownView != null) {
            mCountdownView.stop();
        }
    }

    public void start() {
        if (null != mCountdownView) {
            getItemCount();
        }
    }

    public void refreshTime() {
        time = System.currentTimeMillis();
    }

    public void setMainStyle(MainStyle mainStyle) {
        mMainStyle = mainStyle;
    }

    @Override
    protected void bindItemData(ViewHolder holder, HotModuleBean mData, int position) {
        final BannerEmbedded bannerEmbedded = mData.getBannerEmbedded();
        // The banner is configured only when the embedded content list is non-null. Otherwise the
        // view keeps whatever setup a previous bind gave it.
        if (bannerEmbedded != null && bannerEmbedded.getContent() != null) {
            holder.mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int index) {
                    // The list is read again at tap time, and the index the banner reports must
                    // fall within it.
                    if (null != bannerEmbedded.getContent() && !bannerEmbedded.getContent().isEmpty()) {
                        BannerContent bannerContent = bannerEmbedded.getContent().get(index);
                        Banner banner = new Banner();
                        // The content type must be a decimal integer string, or parseInt throws
                        // NumberFormatException inside the click handler.
                        banner.setJumpMode(Integer.parseInt(bannerContent.getType()));
                        banner.setUrl(bannerContent.getUrl());
                        banner.setJumpModuleNumber(bannerContent.getJumpModuleNumber());
                        banner.setJumpTitle(bannerContent.getJumpTitle());
                        banner.setJumpModuleType(bannerContent.getJumpModuleType());
                        banner.setShopId(bannerContent.getShopId());
                        banner.setGoodsLink(bannerContent.getGoodsLink());
                        banner.setJumpGoodsNumber(bannerContent.getGoodsId());
                        banner.setJumpChannelId(bannerContent.getJumpChannelId());
                        // Copies the content fields into a Banner model and hands it to the shared
                        // jump helper, which decides where to navigate.
                        SystemUtils.bannerJumpNew(banner);
                    }
                }
            });
            //设置banner样式
            holder.mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器
            holder.mBanner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            holder.mBanner.setImages(getStringByAdvList(bannerEmbedded.getContent()));
            //设置自动轮播
            holder.mBanner.isAutoPlay(true);
            //设置轮播时间
            holder.mBanner.setDelayTime(4000);
            //设置指示器位置（当banner模式中有指示器时）
            holder.mBanner.setIndicatorGravity(BannerConfig.RIGHT);
            //banner设置方法全部调用完毕时最后调用
            holder.mBanner.start();
        }

        // The sale area appears only when both the sale-content list and the sale-goods list are
        // non-empty. Only the first sale-content entry drives the times.
        if (mData.getLimitBuyContent() != null && mData.getLimitBuyContent().size() > 0 && mData.getLimitTimeGoods() != null && mData.getLimitTimeGoods().size() > 0) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String nowDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            // The first entry's start and end times are appended to today's date and must then fit
            // the pattern above. For example, "18:00:00" becomes today at 18:00:00.
            final String startTimeString = nowDate + " " + mData.getLimitBuyContent().get(0).getStartTime();
            final String endTimeString = nowDate + " " + mData.getLimitBuyContent().get(0).getEndTime();
            final String currentTimeString = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            long endTimeLong;
            try {
                // Type 2 counts down to the end time. Any other value counts down to the start
                // time.
                if (mData.getLimitBuyContent().get(0).getShowTimeTpye() == 2) {
                    endTimeLong = simpleDateFormat.parse(endTimeString).getTime();
                } else {
                    endTimeLong = simpleDateFormat.parse(startTimeString).getTime();
                }
            } catch (ParseException e) {
                e.printStackTrace();
                // A parse failure gives 0 here, which makes the difference below negative and so
                // clamps the countdown to zero.
                endTimeLong = 0;
            }
            // Whole-second difference. For example, a target of today 20:00:00 seen at 18:00:00
            // gives 7200.
            mEndTime = (endTimeLong / 1000) - (System.currentTimeMillis() / 1000);
            if (mEndTime < 0) {
                mEndTime = 0;
            }
            // When the countdown reaches zero, a "refreshLimitTime" event with an empty payload is
            // posted on the default EventBus for any subscriber to that tag.
            holder.mCv.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    EventBus.getDefault().post("", "refreshLimitTime");
                }
            });
            // 259200 seconds is three days. At or beyond that distance the countdown view is
            // hidden and a fixed text with the duration is shown instead. With 7200 the else
            // branch runs and a live countdown of 7,200,000 ms starts.
            if (mEndTime >= 259200) {
                holder.mCv.setVisibility(View.GONE);
                if (mData.getLimitBuyContent().get(0).getShowTimeTpye() == 2) {//结束
                    // TimeUtil.calculateTime receives milliseconds, hence the conversion from
                    // seconds.
                    holder.mTvTime.setText("后结束" + TimeUtil.calculateTime(mEndTime * 1000));
                } else {//开始
                    holder.mTvTime.setText("后开抢" + TimeUtil.calculateTime(mEndTime * 1000));
                }
            } else {
                if (mData.getLimitBuyContent().get(0).getShowTimeTpye() == 2) {
                    holder.mTvTime.setText("后结束");
                } else {
                    holder.mTvTime.setText("后开抢");
                }
                mCountdownView = holder.mCv;
                // On each attach, this holder's view restarts from the adapter's mEndTime, which
                // holds the value from the most recent bind.
                if (holder.mCvAttachListener != null) {
                    // Removing the listener from an earlier bind keeps at most one such listener
                    // on a reused holder's view.
                    holder.mCv.removeOnAttachStateChangeListener(holder.mCvAttachListener);
                }
                holder.mCvAttachListener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        ((CountdownView) v).start(mEndTime * 1000);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {

                    }
                };
                holder.mCv.addOnAttachStateChangeListener(holder.mCvAttachListener);
                holder.mCv.setVisibility(View.VISIBLE);
                // Stopping first makes start begin from the new full value instead of continuing
                // an earlier run.
                holder.mCv.stop();
                holder.mCv.start(mEndTime * 1000);
            }

            List<LimitTimeGoods> limitTimeGoods = mData.getLimitTimeGoods();
            if (limitTimeGoods != null) {
                if (limitTimeGoods.size() > 0) {
                    // The first good fills image 1 with prices 1 and 2, and the second fills image
                    // 2 with prices 3 and 4. With only one good, the second slot keeps its earlier
                    // content.
                    QYGGlideUtils.loadImageViewRoundCorner(mContext, limitTimeGoods.get(0).getIcon(), holder.mIvLimitImage1);

                    //显示实际支付价格
                    holder.mTvPrice1.setText(String.format(mContext.getResources().getString(R.string.price_format_1), limitTimeGoods.get(0).getDiscountPrice()));
                    // Price 2 is the cost price, shown struck through beside the discount price.
                    holder.mTvPrice2.setPaintFlags(mPaint.getFlags());
                    holder.mTvPrice2.setText(String.format(mContext.getResources().getString(R.string.price_format_1), (limitTimeGoods.get(0).getCostPrice())));
                }

                if (limitTimeGoods.size() > 1) {
                    QYGGlideUtils.loadImageViewRoundCorner(mContext, limitTimeGoods.get(1).getIcon(), holder.mIvLimitImage2);
                    holder.mTvPrice3.setText(String.format(mContext.getResources().getString(R.string.price_format_1), limitTimeGoods.get(1).getDiscountPrice()));
                    holder.mTvPrice4.setPaintFlags(mPaint.getFlags());
                    holder.mTvPrice4.setText(String.format(mContext.getResources().getString(R.string.price_format_1), (limitTimeGoods.get(1).getCostPrice())));
                }
            }
            // Both sale images open the same sale screen. The time strings were captured at bind
            // time, so a tap much later still sends the bound start, end and current time.
            holder.mIvLimitImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<LimitBuyContent> limitBuyContent = mData.getLimitBuyContent();
                    LimitTime limitTime = new LimitTime();
                    limitTime.setShopIds(mData.getShopIds());
                    limitTime.setLimitBuyContent(limitBuyContent);
                    limitTime.setStartTime(startTimeString);
                    limitTime.setEndTime(endTimeString);
                    limitTime.setCurrentTime(currentTimeString);
                    Intent intent = new Intent(mContext, LimitTimeActivity.class);
                    intent.putExtra("limitTime", limitTime);
                    mContext.startActivity(intent);
                }
            });

            holder.mIvLimitImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<LimitBuyContent> limitBuyContent = mData.getLimitBuyContent();
                    LimitTime limitTime = new LimitTime();
                    limitTime.setShopIds(mData.getShopIds());
                    limitTime.setLimitBuyContent(limitBuyContent);
                    limitTime.setStartTime(startTimeString);
                    limitTime.setEndTime(endTimeString);
                    limitTime.setCurrentTime(currentTimeString);
                    Intent intent = new Intent(mContext, LimitTimeActivity.class);
                    intent.putExtra("limitTime", limitTime);
                    mContext.startActivity(intent);
                }
            });
            holder.mLlLimit.setVisibility(View.VISIBLE);
        } else {
            // Hidden when either list is null or empty.
            holder.mLlLimit.setVisibility(View.GONE);
        }

        List<NewGoodsContent> newGoodsContent = mData.getNewGoodsContents();
        // The new-goods area is shown only when its list is non-null and non-empty.
        if (newGoodsContent != null && newGoodsContent.size() > 0) {
            holder.mTvNewName.setText(mData.getNewName());
            holder.mTvNewContent.setText(mData.getNewContent());
            holder.mIvNewImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ModuleGoodsListActivity.class);
                    // These adapter fields are read when the tap happens, so setter calls made
                    // after binding still take effect.
                    intent.putExtra("shopIds", mShopIds);
                    intent.putExtra("sort", mSort);
                    intent.putExtra("goodsTag", mGoodsTag);
                    intent.putExtra("type", "new");
                    intent.putExtra("title", mData.getNewName());
                    intent.putExtra("image", mData.getImage());
                    mContext.startActivity(intent);
                }
            });
            holder.mIvNewImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ModuleGoodsListActivity.class);
                    intent.putExtra("shopIds", mShopIds);
                    intent.putExtra("sort", mSort);
                    intent.putExtra("goodsTag", mGoodsTag);
                    intent.putExtra("type", "new");
                    intent.putExtra("title", mData.getNewName());
                    intent.putExtra("image", mData.getImage());
                    mContext.startActivity(intent);
                }
            });


            // The first new good fills image 1 with prices 5 and 6, and the second fills image 2
            // with prices 7 and 8.
            if (newGoodsContent.size() > 0) {
                QYGGlideUtils.loadImageViewRoundCorner(mContext, newGoodsContent.get(0).getIcon(), holder.mIvNewImage1);

                //显示实际支付价格
                holder.mTvPrice5.setText(String.format(mContext.getResources().getString(R.string.price_format_1), newGoodsContent.get(0).getDiscountPrice()));
                holder.mTvPrice6.setPaintFlags(mPaint.getFlags());
                holder.mTvPrice6.setText(String.format(mContext.getResources().getString(R.string.price_format_1), (newGoodsContent.get(0).getCostPrice())));
            }

            if (newGoodsContent.size() > 1) {
                QYGGlideUtils.loadImageViewRoundCorner(mContext, newGoodsContent.get(1).getIcon(), holder.mIvNewImage2);
                holder.mTvPrice7.setText(String.format(mContext.getResources().getString(R.string.price_format_1), newGoodsContent.get(1).getDiscountPrice()));
                holder.mTvPrice8.setPaintFlags(mPaint.getFlags());
                holder.mTvPrice8.setText(String.format(mContext.getResources().getString(R.string.price_format_1), (newGoodsContent.get(1).getCostPrice())));
            }
            holder.mLlNewGoods.setVisibility(View.VISIBLE);
        } else {
            holder.mLlNewGoods.setVisibility(View.GONE);
        }
    }

    /**
     * 得到图片
     */
    public List<String> getStringByAdvList(List<BannerContent> bannerContent) {
        // Collects each content's image in list order, so banner tap indexes line up with the
        // content list.
        List<String> adImageList = new ArrayList<>();
        if (bannerContent != null) {
            for (BannerContent content : bannerContent) {
                adImageList.add(content.getImage());
            }
        }
        if (adImageList.isEmpty()) {
            // A single empty entry keeps the returned list non-empty, including for null input.
            adImageList.add("");
        }
        return adImageList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_hot_adapter, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 3, so all items of this adapter share one holder type.
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cdv)
        CountdownView mCv;
        @BindView(R.id.tv_xsg_hint)
        TextView mTvXsgHint;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.banner_image)
        com.youth.banner.Banner mBanner;
        @BindView(R.id.tv_price_1)
        TextView mTvPrice1;
        @BindView(R.id.tv_price_2)
        TextView mTvPrice2;
        @BindView(R.id.tv_price_3)
        TextView mTvPrice3;
        @BindView(R.id.tv_price_4)
        TextView mTvPrice4;
        @BindView(R.id.tv_price_5)
        TextView mTvPrice5;
        @BindView(R.id.tv_price_6)
        TextView mTvPrice6;
        @BindView(R.id.tv_price_7)
        TextView mTvPrice7;
        @BindView(R.id.tv_price_8)
        TextView mTvPrice8;
        @BindView(R.id.iv_limit_image_1)
        ImageView mIvLimitImage1;
        @BindView(R.id.iv_limit_image_2)
        ImageView mIvLimitImage2;
        @BindView(R.id.iv_new_image_1)
        ImageView mIvNewImage1;
        @BindView(R.id.iv_new_image_2)
        ImageView mIvNewImage2;
        @BindView(R.id.ll_limit)
        LinearLayout mLlLimit;
        @BindView(R.id.tv_new_name)
        TextView mTvNewName;
        @BindView(R.id.tv_new_content)
        TextView mTvNewContent;
        @BindView(R.id.ll_new_goods)
        LinearLayout mLlNewGoods;
        /**
         * Attach listener this adapter last registered on mCv, kept so that the next bind can
         * remove it.
         */
        View.OnAttachStateChangeListener mCvAttachListener;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView and throws if the layout lacks any bound
            // id.
            ButterKnife.bind(this, itemView);
        }
    }

    public String getShopIds() {
        return mShopIds;
    }

    public void setShopIds(String mShopIds) {
        this.mShopIds = mShopIds;
    }

    public String getSort() {
        return mSort;
    }

    public void setSort(String mSort) {
        this.mSort = mSort;
    }

    public void setGoodsTag(String mGoodsTag) {
        this.mGoodsTag = mGoodsTag;
    }
}
