/*
 * Binds each special-promotion entry to a full-width image row. Each bind sizes the image, loads
 * it through Glide as a bitmap with rounded corners, and routes taps by jump type. When an image
 * URL has no entry in the disk cache yet, Palette samples the bottom sixth of the bitmap, and its
 * dominant RGB is stored as a string keyed by that URL. Later loads that find a cached entry skip
 * the sampling. A view tag set before each load ties the async callbacks to the item they were
 * started for, so a recycled row drops stale results.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.utils.disklrucache.DiskCacheManager;
import cn.talrator.utils.glide.GlideApp;
import cn.talrator.utils.glide.RoundCornersTransformation;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.model.MainSpecial;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class MainADChildAdapter extends BaseRecyclerAdapter<MainSpecial,MainADChildAdapter.MainADChildHolder>{
    private int margin;
    private int width;
    private DiskCacheManager mDiskCache;
    public MainADChildAdapter(Context context) {
        super(context);
        // Both values are worked out once, in pixels. The margin is 5dp, and padding and extra
        // height are multiples of it. The width is the full screen width.
        margin= QMUIDisplayHelper.dp2px(context,5);
        width=QMUIDisplayHelper.getScreenWidth(context);
        // This one cache maps image URL to a dominant-color string for every row the adapter
        // binds.
        mDiskCache=new DiskCacheManager(context,"QiYeGou");
    }

    @Override
    protected void bindItemData(MainADChildHolder holder, final MainSpecial mData, int position) {
        holder.mIvAd.getLayoutParams().width = width;
        // The height is a third of the width plus three margins. For example, a width of 1080 px
        // and a margin of 15 px (5dp at 3x density) give 360 + 45 = 405 px.
        holder.mIvAd.getLayoutParams().height = width * 1 / 3+margin*3;
        if (position == 0) {
            // The horizontal padding is two margins on each side, for example 30 px at 3x density.
            // The vertical padding is zero.
            holder.mIvAd.setPadding(margin * 2, 0, margin * 2, 0);
        } else if (position == getItemCount() - 1) {
            holder.mIvAd.setPadding(margin*2, 0, margin*2, 0);
        } else {
            holder.mIvAd.setPadding(margin*2, 0, margin*2, 0);
        }
        // The tag holds the bound item object. The callbacks compare it by identity (!=), not by
        // equals, to find out whether this view still shows the same item.
        holder.mIvAd.setTag(R.id.iv_ad, mData);
        GlideApp.with(mContext).asBitmap()
                .load(mData.getSpecialImageUrl())
                .transform(new RoundCornersTransformation(mContext, QMUIDisplayHelper.dp2px(mContext,8), RoundCornersTransformation.CornerType.ALL))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull final Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // If the holder was rebound to another item while the image loaded, this
                        // bitmap belongs to the old item, so it is dropped.
                        if (holder.mIvAd.getTag(R.id.iv_ad) != mData) {
                            return;
                        }
                        // A non-empty cached string means the color for this URL was already
                        // extracted, so the bitmap is shown without sampling.
                        if (!TextUtils.isEmpty(mDiskCache.getString(mData.getSpecialImageUrl()))){
                            holder.mIvAd.setImageBitmap(bitmap);
                        }else {
                            // The strip starts at height/6*5 and is height/6 tall, using integer
                            // division. For a height of 100 this is y = 16*5 = 80 with 16 rows.
                            // Palette then runs asynchronously and reports to the listener.
                            Palette.from(Bitmap.createBitmap(bitmap,0,bitmap.getHeight()/6*5,bitmap.getWidth(),bitmap.getHeight()/6)).generate(new Palette.PaletteAsyncListener() {
                                @Override
                                public void onGenerated(@NonNull Palette palette) {
                                    // Palette generation is asynchronous, so the row may have been
                                    // rebound in the meantime. The tag is checked again.
                                    if (holder.mIvAd.getTag(R.id.iv_ad) != mData) {
                                        return;
                                    }
                                    Palette.Swatch swatch=palette.getDominantSwatch();
                                    // When no dominant swatch is found, nothing is cached, so the
                                    // next bind of this URL samples again. Either way the bitmap
                                    // is shown.
                                    if (swatch!=null){
                                        int color=palette.getDominantSwatch().getRgb();
                                        // The color is stored as the decimal string of the signed
                                        // ARGB int. flush() writes it to disk right away.
                                        mDiskCache.put(mData.getSpecialImageUrl(),String.valueOf(color));
                                        mDiskCache.flush();
                                        holder.mIvAd.setImageBitmap(bitmap);
                                    }else {
                                        holder.mIvAd.setImageBitmap(bitmap);
                                    }
                                }
                            });
                        }
                    }
                });
        // The listener is replaced on every bind so that it captures the item currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jump types map to the first argument of toJump as follows: 1 → 0 with the URL, 2
                // → 3 or 4 depending on the module type, 3 → 2 with the goods link, 4 → 1 with the
                // shop link. Any other jump type, or module type, does nothing.
                if (mData.getJumpType()==1){ //网页跳转
                    SystemUtils.toJump(0,mData.getJumpTitle(),mData.getJumpURL(),"");
                }else if (mData.getJumpType()==2){//频道跳转
                    if (mData.getJumpModuleType()==2){//列表
                        SystemUtils.toJump(3,mData.getJumpTitle(),mData.getJumpModuleId(),mData.getJumpChannelId());
                    }else if (mData.getJumpModuleType()==3){//分类
                        SystemUtils.toJump(4,mData.getJumpTitle(),"","");
                    }
                }else if (mData.getJumpType()==3){ //商品
                    SystemUtils.toJump(2,"",mData.getGoodsLink(),"");
                }else if (mData.getJumpType()==4){ //店铺
                    SystemUtils.toJump(1,"",mData.getShopLink(),"");
                }
            }
        });
    }

    @Override
    public MainADChildHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but the view is not attached here; RecyclerView
        // attaches it.
        return new MainADChildHolder(inflater.inflate(R.layout.qyg_item_main_ad_child,parent,false));
    }

    public class MainADChildHolder extends RecyclerView.ViewHolder {
        ImageView mIvAd;
        public MainADChildHolder(View itemView) {
            super(itemView);
            mIvAd=itemView.findViewById(R.id.iv_ad);
        }
    }
}
