/*
 * Shows one home-page block in a RecyclerView delegate: a scrolling strip of headlines, a central
 * background image, and a menu of four, five or ten entry icons. onCreateViewHolder inflates the
 * row, and the ViewHolder sizes its images from the screen width and the first data item's entry
 * count. bindItemData then fills the holder from a MainData item. The marquee rows are rebuilt
 * only when isRefresh is set or the holder differs from builtHolder, so setRefresh(true) must come
 * before a rebind that should show new headlines. Entry clicks go through jump, which picks a
 * destination from the entry's template type.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talrator.qiyegou.utils.utils.QYGGlideUtils;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.utils.glide.GlideUtils;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.R2;
import cn.talsavia.qiyegou.home.activity.ShopListActivity;
import cn.talsavia.qiyegou.home.model.MainData;
import cn.talsavia.qiyegou.home.view.MarqueeView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * mContext, inflater and getDataSource, used below, are not declared here and come from
 * BaseRecyclerDelegateAdapter.
 */
public class MainNewsAdapter extends BaseRecyclerDelegateAdapter<MainData, MainNewsAdapter.ViewHolder> {

    /**
     * Marquee rows from the last rebuild. The list is cleared, refilled and handed to the marquee
     * on each rebuild, so it belongs to whichever holder was built last.
     */
    private List<View> views1 = new ArrayList<>();
    /**
     * Starts true so the first bind builds the marquee. Later binds of the same holder skip that
     * work until setRefresh(true) is called.
     */
    private boolean    isRefresh;
    /**
     * The holder whose marquee and border were built last; a different holder is built again.
     */
    private ViewHolder builtHolder;

    public MainNewsAdapter(Context context, LayoutHelper layoutHelper) {
        super(context, layoutHelper);
        isRefresh = true;
    }

    /**
     * Passing true forces the next bind to rebuild the headline rows and the border colour, even
     * for the same holder; that rebuild sets the flag back to false.
     */
    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    /**
     * Fills the holder in three steps: the headline marquee (only on a rebuild), the central image
     * when a URL is given, and the entry menu when at least four entries exist. mData.mMainStyle
     * must be non-null, since the central image URL is read from it on every bind.
     */
    @Override
    protected void bindItemData(final ViewHolder holder, final MainData mData, final int position) {
        // The headline rows and the block's border colour are built on a refresh pass or for a
        // new holder. Ordinary rebinds reuse whatever the marquee already holds.
        if (isRefresh || holder != builtHolder) {
            // Old rows are dropped first so the list never mixes headlines from two binds. The
            // border colour must be a string Color.parseColor accepts, such as #RRGGBB, or it
            // throws IllegalArgumentException. The block's background must be a GradientDrawable
            // for the cast.
            views1.clear();
            ((GradientDrawable) holder.mLiModuleNew.getBackground()).setColor(Color.parseColor(mData.mMainStyle.getBorderColor()));
            //设置每一项文字
            for (int i = 0; i < mData.getHeadlinesList().size(); i++) {
                // One row is inflated per headline, with no parent. getHeadlinesList must be
                // non-null; if it is empty, the marquee is given no rows.
                LinearLayout parentView1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.qyg_item_main_marquee, null);
                TextView tv = (TextView) parentView1.findViewById(R.id.tv1);
                // title_tv1 shows the label as a tag: a 2 px stroke and text in the tag colour,
                // while tv1 shows the title in the font colour.
                TextView titleTv = (TextView) parentView1.findViewById(R.id.title_tv1);
                ((GradientDrawable) titleTv.getBackground()).setStroke(2, Color.parseColor(mData.mMainStyle.getHeadlineTagsColor()));
                titleTv.setTextColor(Color.parseColor(mData.mMainStyle.getHeadlineTagsColor()));
                tv.setTextColor(Color.parseColor(mData.mMainStyle.getHeadlineFontColor()));

                // Copied to a final local so the listener can capture it. On a click the listener
                // looks the headline up by this index, so it reads the list as it stands at click
                // time.
                final int index = i;
                parentView1.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a web page for the headline's getUrlQyg value and passes its label
                        // along.
                        SystemUtils.toWebViewActivity(mData.getHeadlinesList().get(index).getUrlQyg(), mData.getHeadlinesList().get(index).getLabel());
                    }
                });
                tv.setText(mData.getHeadlinesList().get(i).getTitle());
                titleTv.setText(mData.getHeadlinesList().get(i).getLabel());
                views1.add(parentView1);
            }
            // The marquee receives this shared list object; a later rebuild for another holder
            // clears and refills the same list.
            holder.mMarqueeView.setViews(views1);
            // Clearing the flag and recording the holder makes later binds of this holder skip the
            // rebuild, while a bind of any other holder still rebuilds.
            isRefresh = false;
            builtHolder = holder;
        }


        // With no background URL, mImNew is left as it was, which for a recycled holder is
        // whatever it showed last.
        if (!TextUtils.isEmpty(mData.mMainStyle.getCentralBgImage())) {
            // loadGif is the adapter-wide flag from setLoadGif; a change takes effect on the next
            // bind.
            QYGGlideUtils.loadImageViewDefault(mContext, mData.mMainStyle.getCentralBgImage(), holder.mImNew, loadGif);
        }


        // With no entries or fewer than four, the whole menu is left untouched. With four, slots
        // one to four are filled and slot five is hidden. Five to nine entries fill slots one to
        // five. Ten or more fill all ten slots, and entries past the tenth are ignored.
        if (mData.getEntrancesList() != null && mData.getEntrancesList().size() >= 4) {
            setImage(holder.mIvHead1, mData.getEntrancesList().get(0).getImage());
            setImage(holder.mIvHead2, mData.getEntrancesList().get(1).getImage());
            setImage(holder.mIvHead3, mData.getEntrancesList().get(2).getImage());
            setImage(holder.mIvHead4, mData.getEntrancesList().get(3).getImage());
            // A name is set only when it is non-empty, so an empty name leaves the slot's previous
            // text and colour.
            setText(holder.mTvHead1, mData.getEntrancesList().get(0).getName(), mData.mMainStyle.getMenuFontColor());
            setText(holder.mTvHead2, mData.getEntrancesList().get(1).getName(), mData.mMainStyle.getMenuFontColor());
            setText(holder.mTvHead3, mData.getEntrancesList().get(2).getName(), mData.mMainStyle.getMenuFontColor());
            setText(holder.mTvHead4, mData.getEntrancesList().get(3).getName(), mData.mMainStyle.getMenuFontColor());
            // Each listener passes the entry's fields to jump, reading the entries list by fixed
            // index at click time.
            holder.mLiModule1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jump(mData.getEntrancesList().get(0).getJumpTemplateType(), mData.getEntrancesList().get(0).getShowGoodsCategoryId(), mData.getEntrancesList().get(0).getName(), mData.getEntrancesList().get(0).getId(), mData.getEntrancesList().get(0).getShopId());
                }
            });
            holder.mLiModule2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jump(mData.getEntrancesList().get(1).getJumpTemplateType(), mData.getEntrancesList().get(1).getShowGoodsCategoryId(), mData.getEntrancesList().get(1).getName(), mData.getEntrancesList().get(1).getId(), mData.getEntrancesList().get(1).getShopId());

                }
            });
            holder.mLiModule3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jump(mData.getEntrancesList().get(2).getJumpTemplateType(), mData.getEntrancesList().get(2).getShowGoodsCategoryId(), mData.getEntrancesList().get(2).getName(), mData.getEntrancesList().get(2).getId(), mData.getEntrancesList().get(2).getShopId());
                }
            });
            holder.mLiModule4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jump(mData.getEntrancesList().get(3).getJumpTemplateType(), mData.getEntrancesList().get(3).getShowGoodsCategoryId(), mData.getEntrancesList().get(3).getName(), mData.getEntrancesList().get(3).getId(), mData.getEntrancesList().get(3).getShopId());


                }
            });
            // Slot five is the only slot whose visibility is switched here; slots six to ten keep
            // whatever visibility the layout gives them.
            if (mData.getEntrancesList().size() >= 5) {
                holder.mLiModule5.setVisibility(View.VISIBLE);
                setImage(holder.mIvHead5, mData.getEntrancesList().get(4).getImage());
                setText(holder.mTvHead5, mData.getEntrancesList().get(4).getName(), mData.mMainStyle.getMenuFontColor());
                holder.mLiModule5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jump(mData.getEntrancesList().get(4).getJumpTemplateType(), mData.getEntrancesList().get(4).getShowGoodsCategoryId(), mData.getEntrancesList().get(4).getName(), mData.getEntrancesList().get(4).getId(), mData.getEntrancesList().get(4).getShopId());
                    }
                });
            } else {
                holder.mLiModule5.setVisibility(View.GONE);
            }
            // Slots six to ten are filled as a group, and only when all five of their entries
            // exist.
            if (mData.getEntrancesList() != null && mData.getEntrancesList().size() >= 10) {
                setImage(holder.mIvHead6, mData.getEntrancesList().get(5).getImage());
                setImage(holder.mIvHead7, mData.getEntrancesList().get(6).getImage());
                setImage(holder.mIvHead8, mData.getEntrancesList().get(7).getImage());
                setImage(holder.mIvHead9, mData.getEntrancesList().get(8).getImage());
                setImage(holder.mIvHead10, mData.getEntrancesList().get(9).getImage());
                setText(holder.mTvHead6, mData.getEntrancesList().get(5).getName(), mData.mMainStyle.getMenuFontColor());
                setText(holder.mTvHead7, mData.getEntrancesList().get(6).getName(), mData.mMainStyle.getMenuFontColor());
                setText(holder.mTvHead8, mData.getEntrancesList().get(7).getName(), mData.mMainStyle.getMenuFontColor());
                setText(holder.mTvHead9, mData.getEntrancesList().get(8).getName(), mData.mMainStyle.getMenuFontColor());
                setText(holder.mTvHead10, mData.getEntrancesList().get(9).getName(), mData.mMainStyle.getMenuFontColor());
                holder.mLiModule6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        jump(mData.getEntrancesList().get(5).getJumpTemplateType(), mData.getEntrancesList().get(5).getShowGoodsCategoryId(), mData.getEntrancesList().get(5).getName(), mData.getEntrancesList().get(5).getId(), mData.getEntrancesList().get(5).getShopId());
                    }
                });
                holder.mLiModule7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jump(mData.getEntrancesList().get(6).getJumpTemplateType(), mData.getEntrancesList().get(6).getShowGoodsCategoryId(), mData.getEntrancesList().get(6).getName(), mData.getEntrancesList().get(6).getId(), mData.getEntrancesList().get(6).getShopId());
                    }
                });
                holder.mLiModule8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jump(mData.getEntrancesList().get(7).getJumpTemplateType(), mData.getEntrancesList().get(7).getShowGoodsCategoryId(), mData.getEntrancesList().get(7).getName(), mData.getEntrancesList().get(7).getId(), mData.getEntrancesList().get(7).getShopId());

                    }
                });
                holder.mLiModule9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jump(mData.getEntrancesList().get(8).getJumpTemplateType(), mData.getEntrancesList().get(8).getShowGoodsCategoryId(), mData.getEntrancesList().get(8).getName(), mData.getEntrancesList().get(8).getId(), mData.getEntrancesList().get(8).getShopId());

                    }
                });
                // Index 9 is the tenth and last slot.
                holder.mLiModule10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jump(mData.getEntrancesList().get(9).getJumpTemplateType(), mData.getEntrancesList().get(9).getShowGoodsCategoryId(), mData.getEntrancesList().get(9).getName(), mData.getEntrancesList().get(9).getId(), mData.getEntrancesList().get(9).getShopId());

                    }
                });
            }
        }
    }

    /**
     * Sets the text, and parses the colour, only when name is non-empty. With a non-empty name and
     * an unparseable colour, Color.parseColor throws after the text has already been set.
     */
    private void setText(TextView textView, String name, String color) {
        if (!TextUtils.isEmpty(name)) {
            textView.setText(name);
            textView.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * Maps an entry's template type to a destination. Type 2 passes 3, the name, the category id
     * and the id to SystemUtils.toJump. Type 3 passes 4, the name and two empty strings. Type 4
     * opens ShopListActivity. Any other type, such as 1, does nothing. For example, type 3 with
     * name X calls toJump(4, X, "", "").
     */
    private void jump(int jumpTemplateType, String showGoodsCategoryId, String name, String id, String shopId) {
        if (jumpTemplateType == 2) {
            SystemUtils.toJump(3, name, showGoodsCategoryId, id);
        } else if (jumpTemplateType == 3) {
            SystemUtils.toJump(4, name, "", "");
        } else if (jumpTemplateType == 4) {
            //商家门店列表
            Intent intent = new Intent(mContext, ShopListActivity.class);
            // The store-list screen receives the entry's name and shop id under the keys name and
            // shopId.
            intent.putExtra("name", name);
            intent.putExtra("shopId", shopId);
            mContext.startActivity(intent);
        }
    }

    /**
     * All ten entry icons load through this call with the library's default options; unlike the
     * central image, no loadGif flag is passed.
     */
    private void setImage(ImageView imageView, String imageUrl) {
        GlideUtils.loadImageViewDefault(mContext, imageUrl, imageView);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params for the row's root.
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_main_news, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, so all rows of this adapter share one kind of holder.
        return 1;
    }
    /**
     * Defaults to true; it is read only when the central background image is loaded.
     */
    private    boolean                     loadGif = true;

    public void setLoadGif(boolean loadGif) {
        this.loadGif = loadGif;
    }
    /**
     * Non-static inner class, so its constructor can read the adapter's mContext and data source
     * while sizing views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.im_new)
        ImageView mImNew;
        @BindView(R2.id.iv_new)
        ImageView mIvNew;
        @BindView(R2.id.head_image1)
        ImageView mIvHead1;
        @BindView(R2.id.head_image2)
        ImageView mIvHead2;
        @BindView(R2.id.head_image3)
        ImageView mIvHead3;
        @BindView(R2.id.head_image4)
        ImageView mIvHead4;
        @BindView(R2.id.head_image5)
        ImageView mIvHead5;
        @BindView(R2.id.head_image6)
        ImageView mIvHead6;
        @BindView(R2.id.head_image7)
        ImageView mIvHead7;
        @BindView(R2.id.head_image8)
        ImageView mIvHead8;
        @BindView(R2.id.head_image9)
        ImageView mIvHead9;
        @BindView(R2.id.head_image10)
        ImageView mIvHead10;
        @BindView(R2.id.head_text1)
        TextView  mTvHead1;
        @BindView(R2.id.head_text5)
        TextView  mTvHead5;
        @BindView(R2.id.head_text2)
        TextView  mTvHead2;
        @BindView(R2.id.head_text3)
        TextView  mTvHead3;
        @BindView(R2.id.head_text4)
        TextView  mTvHead4;
        @BindView(R2.id.head_text6)
        TextView  mTvHead6;
        @BindView(R2.id.head_text7)
        TextView  mTvHead7;
        @BindView(R2.id.head_text8)
        TextView  mTvHead8;
        @BindView(R2.id.head_text9)
        TextView  mTvHead9;
        @BindView(R2.id.head_text10)
        TextView  mTvHead10;
        @BindView(R2.id.layout_click1)
        LinearLayout mLiModule1;
        @BindView(R2.id.layout_click2)
        LinearLayout mLiModule2;
        @BindView(R2.id.layout_click3)
        LinearLayout mLiModule3;
        @BindView(R2.id.layout_click4)
        LinearLayout mLiModule4;
        @BindView(R2.id.layout_click5)
        LinearLayout mLiModule5;
        @BindView(R2.id.layout_click6)
        LinearLayout mLiModule6;
        @BindView(R2.id.layout_click7)
        LinearLayout mLiModule7;
        @BindView(R2.id.layout_click8)
        LinearLayout mLiModule8;
        @BindView(R2.id.layout_click9)
        LinearLayout mLiModule9;
        @BindView(R2.id.layout_click10)
        LinearLayout mLiModule10;
        @BindView(R2.id.ll_module)
        LinearLayout mLiModule;
        @BindView(R2.id.ll_module_new)
        LinearLayout mLiModuleNew;
        @BindView(R2.id.ll_module_2)
        LinearLayout mLiModuleBottom;

        /**
         * Receives the headline rows from bindItemData on each rebuild.
         */
        @BindView(R2.id.marquee)
        MarqueeView   mMarqueeView;

        /**
         * Binds the fields first, then sizes the central image and the icons from the screen
         * width. The data source must already hold an item at index 0, because that item's entry
         * count picks the layout, and the layout stays fixed for this holder's life.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // All sizes are in pixels; by default the central image is a quarter of the screen
            // width tall.
            int screenWidth = QMUIDisplayHelper.getScreenWidth(mContext);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenWidth / 4);
            // A 25 dp top margin converted to pixels, counted twice in the two-row height.
            int marginTop = QMUIDisplayHelper.dp2px(mContext, 25);
            if (QMUIDisplayHelper.px2dp(mContext, QMUIDisplayHelper.getScreenWidth(mContext)) >= 600) {
                marginTop = QMUIDisplayHelper.dp2px(mContext, 25);
            }
            int height = 0;
            int width;
            // With five or more entrances the menu takes two rows of smaller icons
            if (getDataSource().get(0).getEntrancesList() != null && getDataSource().get(0).getEntrancesList().size() >=
                    5) {
                // Example on a 1080 px wide screen at 3x density: height = 216 and marginTop = 75,
                // so the central image is 216*2 + 75*2 = 582 px tall and each icon is 1080/8 = 135
                // px square.
                height = screenWidth / 5;
                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height * 2 + marginTop * 2);
                width = QMUIDisplayHelper.getScreenWidth(mContext) / 8;
                ((RelativeLayout.LayoutParams) mImNew.getLayoutParams()).height = height;
            } else {

                ((RelativeLayout.LayoutParams) mImNew.getLayoutParams()).height = screenWidth / 4;
                // Single-row case on the same 1080 px screen: the central image is 1080/4 = 270 px
                // tall and each icon is 1080/7 = 154 px after integer division.
                width = QMUIDisplayHelper.getScreenWidth(mContext) / 7;
            }

            // The final height of mImNew comes from these params: a quarter of the screen width,
            // or two icon rows plus two margins.
            mImNew.setLayoutParams(layoutParams);
            // Every icon, shown or not, becomes a square of width by width pixels.
            mIvHead1.setLayoutParams(new LinearLayout.LayoutParams(width, width));
            mIvHead2.setLayoutParams(new LinearLayout.LayoutParams(width, width));
            mIvHead3.setLayoutParams(new LinearLayout.LayoutParams(width, width));
            mIvHead4.setLayoutParams(new LinearLayout.LayoutParams(width, width));
            mIvHead5.setLayoutParams(new LinearLayout.LayoutParams(width, width));
            mIvHead6.setLayoutParams(new LinearLayout.LayoutParams(width, width));
            mIvHead7.setLayoutParams(new LinearLayout.LayoutParams(width, width));
            mIvHead8.setLayoutParams(new LinearLayout.LayoutParams(width, width));
            mIvHead9.setLayoutParams(new LinearLayout.LayoutParams(width, width));
            mIvHead10.setLayoutParams(new LinearLayout.LayoutParams(width, width));

        }
    }

}
