/*
 * Drives a RecyclerView grid of goods pictures, where each cell shows an image that GlideUtils
 * loads from a URL or else a local path, and cells with neither act as add slots. onBindViewHolder
 * sends taps to an OnItemClickListener: filled non-video cells report item, empty cells report
 * addData, and the delete view reports delete. As an ItemTouchHelperAdapter, onItemSelect enlarges
 * the touched cell, onItemMove swaps entries in the list, and onItemClear resets the scale. The
 * list is kept by reference and never copied, so the caller's list and this adapter change
 * together.
 */
package cn.talrator.goods.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talrator.goods.R;
import cn.talrator.goods.moudle.GoodsPicture;
import cn.talrator.goods.view.CustomVideoView;
import cn.talrator.goods.view.ItemTouchHelperAdapter;
import cn.talrator.utils.glide.GlideUtils;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class GoodsInforPictureAdapter extends RecyclerView.Adapter<GoodsInforPictureAdapter.TabViewHolder> implements ItemTouchHelperAdapter {

    private Context mContext;
    /**
     * The list passed in or set later, shared with the caller; both getDatas and getData hand back
     * this same object.
     */
    private List<GoodsPicture> datas;
    OnItemClickListener mOnItemClickListener;

    public List<GoodsPicture> getDatas() {
        return datas;
    }

    public GoodsInforPictureAdapter(Context context, List<GoodsPicture> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    public void setData(List<GoodsPicture> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public List<GoodsPicture> getData() {
        return datas;
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with a null parent drops the root's layout_ attributes from XML, so
        // TabViewHolder sizes the image and video views in code.
        return new TabViewHolder(View.inflate(mContext, R.layout.itme_layout_picture, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final TabViewHolder holder, final int position) {
        // position is fixed at bind time; the listeners below capture it, and some of them read
        // holder.getAdapterPosition() at click time instead.
        final GoodsPicture goodsPicture = datas.get(position);
        // The URL wins over the local path when both are set; with neither, the transparent color
        // clears any image left on a recycled holder.
        if (!TextUtils.isEmpty(goodsPicture.getImgUrl())) {
            GlideUtils.loadImageView(mContext, goodsPicture.getImgUrl(), holder.image_goods_icon);
        } else if (!TextUtils.isEmpty(goodsPicture.getImgPath())) {
            GlideUtils.loadImageView(mContext, goodsPicture.getImgPath(), holder.image_goods_icon);
        } else {
            holder.image_goods_icon.setImageResource(R.color.transparent);
        }
        // Only cells with an image source show the delete view, so empty add slots cannot report
        // delete.
        if (TextUtils.isEmpty(goodsPicture.getImgUrl()) && TextUtils.isEmpty(goodsPicture.getImgPath())) {
            holder.view_delete.setVisibility(View.GONE);
        } else {
            holder.view_delete.setVisibility(View.VISIBLE);
        }

        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(goodsPicture.getImgUrl())&&TextUtils.isEmpty(goodsPicture.getImgPath())) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.addData(position);
                    }
                }
            }
        });
        holder.image_goods_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((!TextUtils.isEmpty(goodsPicture.getImgPath()) && !isVideo(goodsPicture.getImgPath())) ||
                        (!TextUtils.isEmpty(goodsPicture.getImgUrl()) && !isVideo(goodsPicture.getImgUrl()))) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.item(position);
                    }
                } else {
                    if (TextUtils.isEmpty(goodsPicture.getImgPath())&&TextUtils.isEmpty(goodsPicture.getImgUrl())&&mOnItemClickListener != null) {
                        mOnItemClickListener.addData(position);
                    }
                }
            }
        });
        holder.view_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.delete(position);
                }
            }
        });
        // A tap on the root only matters for an empty cell, where it asks for a new picture; on a
        // filled cell it does nothing.
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(goodsPicture.getImgPath())&&TextUtils.isEmpty(goodsPicture.getImgUrl())) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.addData(position);
                    }
                }
            }
        });
        // Example: imgPath "a.mp4" with an empty URL fails both tests of the first branch, and the
        // else branch needs both sources empty, so tapping a video-only cell sends no callback. A
        // cell whose path is a video but whose URL is an image still reports item.
        holder.image_goods_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((!TextUtils.isEmpty(goodsPicture.getImgPath()) && !isVideo(goodsPicture.getImgPath())) ||
                        (!TextUtils.isEmpty(goodsPicture.getImgUrl()) && !isVideo(goodsPicture.getImgUrl()))) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.item(holder.getAdapterPosition());
                    }
                } else {
                    if (TextUtils.isEmpty(goodsPicture.getImgPath())&&TextUtils.isEmpty(goodsPicture.getImgUrl())&&mOnItemClickListener != null) {
                        mOnItemClickListener.addData(position);
                    }
                }
            }
        });
        // The position is read at click time, so a cell moved by a drag since binding still
        // deletes the right entry; NO_POSITION means the holder no longer maps to the data and the
        // tap is dropped.
        holder.view_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentPosition = holder.getAdapterPosition();
                if (mOnItemClickListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.delete(currentPosition);
                }
            }
        });
        //图片添加提示写死
        holder.tv_hint_add.setText(mContext.getResources().getString(R.string.add_goods_picture_hint2));
    }

    @Override
    public int getItemCount() {
        // Shows at most 15 cells: a list of 20 entries shows indices 0 to 14, and the rest never
        // bind, though they stay in the list.
        return datas == null ? 0 : (datas.size() > 15 ? 15 : datas.size());
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        int fromPosition = srcHolder.getAdapterPosition();
        // A drag only moves an item that has a local path or a URL. Otherwise it
        // returns before the swap and before onItemClear.
        if (TextUtils.isEmpty(getData().get(fromPosition).getImgPath())&&TextUtils.isEmpty(getData().get(fromPosition).getImgUrl())){
            return;
        }
        int toPosition = targetHolder.getAdapterPosition();
        // 更新UI
        if (fromPosition < datas.size() && toPosition < datas.size()) {
            Collections.swap(datas, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
        // The scale resets after each swap, so the enlargement from onItemSelect lasts only until
        // the dragged cell first moves.
        onItemClear(srcHolder);
    }

    @Override
    public void onItemDissmiss(RecyclerView.ViewHolder srcHolder) {
        int position = srcHolder.getAdapterPosition();
        // Removes from the shared list, so the caller's list shrinks too, and notifies just that
        // one row.
        datas.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder srcHolder) {
        // Enlarges the picked cell by a fifth as drag feedback; onItemClear sets it back to 1.
        srcHolder.itemView.setScaleX(1.2f);
        srcHolder.itemView.setScaleY(1.2f);
    }

    @Override
    public GoodsPicture getIndex(int index) {
        return datas.get(index);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder srcHolder) {
        srcHolder.itemView.setScaleX(1f);
        srcHolder.itemView.setScaleY(1f);
    }


    /**
     * Holds the views of one cell; their sizes are set in the constructor, so every cell gets the
     * same square.
     */
    public class TabViewHolder extends RecyclerView.ViewHolder {
        private ImageView image_goods_icon;
        private CustomVideoView image_goods_video;
        private View view_delete;
        private TextView tv_hint_add;
        private RelativeLayout rl_root;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            if (itemView != null) {
                image_goods_icon = itemView.findViewById(R.id.image_goods_icon);
                image_goods_video = itemView.findViewById(R.id.image_goods_video);
                tv_hint_add = itemView.findViewById(R.id.tv_hint_add);
                view_delete = itemView.findViewById(R.id.view_delete);
                rl_root = itemView.findViewById(R.id.rl_root);
                // One fifth of the screen width: on a 1080 px wide screen each cell is 216 by 216
                // px, with 10 dp right and top margins. The image and video views share this one
                // params object.
                int dimen = QMUIDisplayHelper.getScreenWidth(mContext) / 5;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dimen, dimen);
                layoutParams.rightMargin = QMUIDisplayHelper.dp2px(mContext, 10);
                layoutParams.topMargin = QMUIDisplayHelper.dp2px(mContext, 10);
                image_goods_icon.setLayoutParams(layoutParams);
                image_goods_video.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * The listener is optional; every callback checks for null, so without one taps change
     * nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * find() matches any of these six names as a file extension, case-sensitively. Null or
     * empty input returns false.
     */
    private boolean isVideo(String goodsPicture) {
        // The extension must end the string or come before ? or #: "clip.mp4?x=1" counts as a
        // video, while "clip.mp4.jpg" and "CLIP.MP4" do not.
        String type = "\\.(mp4|flv|avi|rm|rmvb|wmv)([?#]|$)";
        return !TextUtils.isEmpty(goodsPicture)&&Pattern.compile(type).matcher(goodsPicture).find();
    }

    /**
     * Receives positions in the list: item and delete get the holder's position at click time, and
     * addData gets the position from binding.
     */
    public interface OnItemClickListener {
        void item(int i);

        void delete(int i);

        void addData(int i);

    }
}
