/*
 * Backs a RecyclerView of up to nine picture or video slots for one goods item. Each GoodsPicture
 * is drawn from its remote URL, else its local path, else an "add" placeholder chosen by its
 * hasImage and hasVideo flags. Slot 0 gets a camera tag, a play button and a time label when it
 * holds a video file, and slot 1 then carries the main-picture label. Taps reach an
 * OnItemClickListener as addData for empty slots, item for image slots and delete for the delete
 * view. The ItemTouchHelperAdapter methods swap, remove and rescale rows in the same list the
 * adapter was given, and one loading Animation is shared by all rows until stop() clears it.
 */
package cn.talrator.goods.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talrator.goods.R;
import cn.talrator.goods.moudle.GoodsPicture;
import cn.talrator.goods.view.CustomVideoView;
import cn.talrator.goods.view.ItemTouchHelperAdapter;
import cn.talrator.utils.glide.GlideUtils;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The list is held by reference, so the swaps and removals done during drag change the caller's
 * list as well.
 */
public class GoodsPictureAdapter extends RecyclerView.Adapter<GoodsPictureAdapter.TabViewHolder> implements ItemTouchHelperAdapter {
    OnItemClickListener mOnItemClickListener;
    private List<GoodsPicture> datas;
    private Context mContext;
    /**
     * Loaded lazily on the first play or buffering event and then shared by every row, so all
     * spinners run the same Animation instance.
     */
    private Animation operatingAnim;

    public List<GoodsPicture> getDatas() {
        return datas;
    }

    public GoodsPictureAdapter(Context context, List<GoodsPicture> datas){
        this.mContext = context;
        this.datas = datas;
    }


    /**
     * Replaces the list reference and redraws every row; later drag edits act on this new list.
     */
    public void  setData(List<GoodsPicture> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public List<GoodsPicture> getData() {
        return datas;
    }

    /**
     * 清除动画
     */
    public void stop(){
        if(null != operatingAnim){
            operatingAnim.cancel();
            // Clearing the field makes the next play or buffering event load a fresh animation.
            operatingAnim = null;
        }
    }

    @Override
    public GoodsPicture getIndex(int position){
        // There is no bounds check, so a position outside the list throws from List.get.
        return datas.get(position);
    }



    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the root's layout params from XML are not applied;
        // TabViewHolder sets the view sizes itself.
        return new TabViewHolder(View.inflate(mContext, R.layout.itme_layout_picture,null));
    }
    @Override
    public void onBindViewHolder(@NonNull final TabViewHolder viewHolder, final int position) {
        final GoodsPicture goodsPicture = datas.get(position);
        // Source order is imgUrl first, then imgPath, then a placeholder background picked from
        // the two flags.
        if(!TextUtils.isEmpty(goodsPicture.getImgUrl())){
            GlideUtils.loadImageView(mContext,goodsPicture.getImgUrl(),viewHolder.image_goods_icon);
        }else {
            if(!TextUtils.isEmpty(goodsPicture.getImgPath())){
                GlideUtils.loadImageView(mContext,goodsPicture.getImgPath(),viewHolder.image_goods_icon);
            }else {
                // Clears the foreground so only the placeholder background shows. The four
                // branches cover every flag combination, e.g. hasImage false with hasVideo true
                // picks add_main_detail.
                viewHolder.image_goods_icon.setImageResource(R.color.transparent);
                if(goodsPicture.isHasImage() && goodsPicture.isHasVideo()){
                    viewHolder.image_goods_icon.setBackgroundResource(R.drawable.add_detail_image);
                }else if(!goodsPicture.isHasImage() && goodsPicture.isHasVideo()){
                    viewHolder.image_goods_icon.setBackgroundResource(R.drawable.add_main_detail);
                }else if(goodsPicture.isHasImage() && !goodsPicture.isHasVideo()){
                    viewHolder.image_goods_icon.setBackgroundResource(R.drawable.add_video_detail_image);
                }else {
                    viewHolder.image_goods_icon.setBackgroundResource(R.drawable.add_video_image);
                }
            }
        }

        //删除视图控制
        if(TextUtils.isEmpty(goodsPicture.getImgUrl()) && TextUtils.isEmpty(goodsPicture.getImgPath())){
            // An empty slot has nothing to delete, so the hint bar and delete view are hidden. The
            // position checks below can still hide the hint bar for filled slots.
            viewHolder.ll_hint_root.setVisibility(View.GONE);
            viewHolder.view_delete.setVisibility(View.GONE);
        }else {
            viewHolder.ll_hint_root.setVisibility(View.VISIBLE);
            viewHolder.view_delete.setVisibility(View.VISIBLE);
        }

        // Holders are recycled, so the video, play and loading views are reset on every bind;
        // otherwise a row that played a video would keep its player showing.
        viewHolder.image_goods_video.setVisibility(View.GONE);
        viewHolder.imageBtn_start.setVisibility(View.GONE);
        viewHolder.imageBtn_loading.setVisibility(View.GONE);

        viewHolder.image_goods_icon.setVisibility(View.VISIBLE);

        //标签视图
        if(position==0){
            // Either the path or the URL having a video extension marks slot 0 as a video.
            if(isVideo(goodsPicture.getImgPath()) || isVideo(goodsPicture.getImgUrl())){
                viewHolder.view_shexiang.setVisibility(View.VISIBLE);
                viewHolder.imageBtn_start.setVisibility(View.VISIBLE);
                // A cached frame bitmap replaces the image loaded above. Without one, a remote
                // video starts playing inline in the slot right away.
                if(goodsPicture.getBitmap()!=null){
                    viewHolder.image_goods_icon.setImageBitmap(goodsPicture.getBitmap());
                }else {
                    if(!TextUtils.isEmpty(goodsPicture.getImgUrl())){
                        // Halts whatever this recycled video view was doing before the new path is
                        // set.
                        viewHolder.image_goods_video.pause();
                        viewHolder.image_goods_video.stopPlayback();
                        viewHolder.image_goods_video.suspend();
                        viewHolder.image_goods_video.setVisibility(View.VISIBLE);
                        viewHolder.image_goods_icon.setVisibility(View.GONE);
                        // Square side is one fifth of the screen width with 10dp right and top
                        // margins, the same as in TabViewHolder; e.g. a 1080px wide screen gives
                        // 216x216.
                        int w = QMUIDisplayHelper.getScreenWidth(mContext)/5;
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w,w);
                        params.rightMargin = QMUIDisplayHelper.dp2px(mContext, 10);
                        params.topMargin = QMUIDisplayHelper.dp2px(mContext, 10);
                        viewHolder.image_goods_video.setLayoutParams(params);
                        viewHolder.image_goods_video.setVideoPath(goodsPicture.getImgUrl());
                        viewHolder.image_goods_video.start();
                    }
                }
                // Shows the item's time text, or the literal ".:." when it is empty.
                viewHolder.tv_hint.setText(TextUtils.isEmpty(goodsPicture.getTime())?".:.":goodsPicture.getTime());
            }else {
                // A first slot that is not a video is labelled as the main picture.
                viewHolder.tv_hint.setText("主图");
                viewHolder.view_shexiang.setVisibility(View.GONE);
            }
        }else if(position==1){
            // When slot 0 is a video, slot 1 takes the main-picture label; otherwise slot 1 has no
            // label. Reading index 0 is in range here because binding position 1 means at least
            // two items.
            if(isVideo(datas.get(0).getImgPath()) || isVideo(datas.get(0).getImgUrl())){
                viewHolder.tv_hint.setText("主图");
                viewHolder.view_shexiang.setVisibility(View.GONE);
            }else {
                viewHolder.ll_hint_root.setVisibility(View.GONE);
            }
        }else {
            viewHolder.ll_hint_root.setVisibility(View.GONE);
        }
        

        // The row background only asks for a new item when the slot is empty, passing the position
        // captured at bind time; filled slots ignore this tap.
        viewHolder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(goodsPicture.getImgPath()) && TextUtils.isEmpty(goodsPicture.getImgUrl())){
                    if(mOnItemClickListener!=null){
                        mOnItemClickListener.addData(position);
                    }
                }
            }
        });

        viewHolder.image_goods_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty slots and video slots fall into the first branch, where only a fully empty
                // slot fires addData. Any non-video image reports item with the holder's current
                // position. Example: imgPath "a.mp4" with an empty imgUrl does nothing here, since
                // playback is on the start button.
                if((TextUtils.isEmpty(goodsPicture.getImgPath()) || isVideo(goodsPicture.getImgPath()))
                        && (TextUtils.isEmpty(goodsPicture.getImgUrl()) || isVideo(goodsPicture.getImgUrl()))){
                    if(TextUtils.isEmpty(goodsPicture.getImgPath()) && TextUtils.isEmpty(goodsPicture.getImgUrl())){
                        if(mOnItemClickListener!=null){
                            mOnItemClickListener.addData(position);
                        }
                    }
                }else {
                    if(mOnItemClickListener!=null){
                        mOnItemClickListener.item(viewHolder.getAdapterPosition());
                    }
                }
            }
        });

        // Plays imgUrl, or imgPath when there is no imgUrl. The listeners are attached before
        // start() so that no early event is missed.
        viewHolder.imageBtn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.image_goods_video.setVisibility(View.VISIBLE);
                viewHolder.image_goods_icon.setVisibility(View.GONE);
                // Same one-fifth-width square as the bind path, applied again because the video
                // view may have been resized elsewhere.
                int w = QMUIDisplayHelper.getScreenWidth(mContext)/5;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w,w);
                params.rightMargin = QMUIDisplayHelper.dp2px(mContext, 10);
                params.topMargin = QMUIDisplayHelper.dp2px(mContext, 10);
                viewHolder.image_goods_video.setLayoutParams(params);
                viewHolder.image_goods_video.setVideoPath(TextUtils.isEmpty(goodsPicture.getImgUrl()) ? goodsPicture.getImgPath() : goodsPicture.getImgUrl());
                //播放结束
                viewHolder.image_goods_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // On completion the player is torn down and the slot goes back to the
                        // still image with the play button shown again.
                        viewHolder.image_goods_video.pause();
                        viewHolder.image_goods_video.stopPlayback();
                        viewHolder.image_goods_video.suspend();
                        viewHolder.image_goods_video.setVisibility(View.GONE);
                        viewHolder.image_goods_icon.setVisibility(View.VISIBLE);
                        viewHolder.imageBtn_start.setVisibility(View.VISIBLE);
                        viewHolder.imageBtn_loading.setVisibility(View.GONE);
                    }
                });
                //视频播放中动画
                viewHolder.image_goods_video.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // The spinner shows while buffering, and any other info event hides it.
                        if(what== MediaPlayer.MEDIA_INFO_BUFFERING_START){
                            // Reuses the shared animation when one already exists instead of
                            // loading a second one.
                            if(null == operatingAnim){
                                operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.loading);
                                operatingAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                            }
                            viewHolder.imageBtn_loading.startAnimation(operatingAnim);
                            viewHolder.imageBtn_loading.setVisibility(View.VISIBLE);
                        }else {
                            viewHolder.imageBtn_loading.setVisibility(View.GONE);
                            viewHolder.imageBtn_loading.clearAnimation();
                            viewHolder.imageBtn_loading.postInvalidate();
                        }
                        // Returning true marks each info event as handled.
                        return true;
                    }
                });
                // The spinner is shown before any buffering event arrives, so there is feedback
                // while the video prepares.
                viewHolder.imageBtn_start.setVisibility(View.GONE);
                viewHolder.imageBtn_loading.setVisibility(View.VISIBLE);
                if(null == operatingAnim){
                    operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.loading);
                    operatingAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                }
                viewHolder.imageBtn_loading.startAnimation(operatingAnim);
                viewHolder.imageBtn_loading.setVisibility(View.VISIBLE);
                viewHolder.image_goods_video.start();
            }
        });

        viewHolder.view_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener!=null){
                    // Uses the holder's current position, so a row that moved since binding
                    // reports its new index; it is RecyclerView.NO_POSITION (-1) when the holder
                    // is no longer bound.
                    mOnItemClickListener.delete(viewHolder.getAdapterPosition());
                }
            }
        });

        //标题逻辑
        if(datas.indexOf(goodsPicture)==0){
            // Reached when the item's first occurrence in the list, found by equals rather than by
            // the bound position, is index 0.
            viewHolder.tv_hint_add.setText(mContext.getResources().getString(R.string.add_goods_picture_hint));
        }else {
            viewHolder.tv_hint_add.setText(mContext.getResources().getString(R.string.add_goods_picture_hint2));
        }

    }

    @Override
    public int getItemCount() {
        // Caps the list at nine rows; items past index 8 stay in the list but are never bound. A
        // null list shows zero rows, and 12 items show 9.
        return datas == null ? 0 : datas.size()>9?9:datas.size();
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        // Empty placeholder slots cannot be dragged.
        int fromPosition = srcHolder.getAdapterPosition();
        if(TextUtils.isEmpty(getData().get(fromPosition).getImgPath()) && TextUtils.isEmpty(getData().get(fromPosition).getImgUrl())){
            return;
        }

        int toPosition = targetHolder.getAdapterPosition();
        // Swaps the two items in place rather than shifting the items between; e.g. a move from 2
        // to 3 exchanges items 2 and 3.
        if(fromPosition < datas.size() && toPosition < datas.size()){
            Collections.swap(datas, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }

        // Returns the dragged row to normal size after each move.
        onItemClear(srcHolder);
    }

    @Override
    public void onItemDissmiss(RecyclerView.ViewHolder sourceHolder) {
        int position = sourceHolder.getAdapterPosition();
        // Unlike onItemMove, this removes any slot, including an empty placeholder.
        datas.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder sourceHolder) {
        // Enlarges the dragged row to 120% while it is selected; onItemClear sets it back to 100%.
        sourceHolder.itemView.setScaleX(1.2f);
        sourceHolder.itemView.setScaleY(1.2f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder sourceHolder) {
        sourceHolder.itemView.setScaleX(1.0f);
        sourceHolder.itemView.setScaleY(1.0f);
    }

    /**
     * Inner, non-static class because it reads the adapter's mContext to size its views.
     */
    public class TabViewHolder extends RecyclerView.ViewHolder {
        private ImageView image_goods_icon;
        private ImageButton imageBtn_loading;
        private ImageButton imageBtn_start;
        private View view_shexiang;
        private LinearLayout ll_hint_root;
        private CustomVideoView image_goods_video;
        private TextView tv_hint;
        private TextView tv_hint_add;
        private View view_delete;
        private RelativeLayout rl_root;
        public TabViewHolder(@NonNull View view) {
            super(view);
            if(null != view){
                image_goods_icon = (ImageView) view.findViewById(R.id.image_goods_icon);
                imageBtn_loading = (ImageButton) view.findViewById(R.id.imageBtn_loading);
                imageBtn_start = (ImageButton) view.findViewById(R.id.imageBtn_start);
                view_shexiang = view.findViewById(R.id.view_shexiang);
                ll_hint_root = (LinearLayout) view.findViewById(R.id.ll_hint_root);
                image_goods_video = (CustomVideoView) view.findViewById(R.id.image_goods_video);
                tv_hint = (TextView) view.findViewById(R.id.tv_hint);
                tv_hint_add = (TextView) view.findViewById(R.id.tv_hint_add);
                view_delete = view.findViewById(R.id.view_delete);
                rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);

                // The icon and video views share one square LayoutParams of a fifth of the screen
                // width, and the hint bar gets the same width so it spans the slot.
                int w = QMUIDisplayHelper.getScreenWidth(mContext)/5;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w,w);
                params.rightMargin = QMUIDisplayHelper.dp2px(mContext, 10);
                params.topMargin = QMUIDisplayHelper.dp2px(mContext, 10);
                image_goods_icon.setLayoutParams(params);
                image_goods_video.setLayoutParams(params);

                RelativeLayout.LayoutParams ll_hint_root_p = (RelativeLayout.LayoutParams) ll_hint_root.getLayoutParams();
                ll_hint_root_p.width = w;
                ll_hint_root.setLayoutParams(ll_hint_root_p);

            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * addData gets the bind-time position of an empty slot; item and delete get the holder's
     * current adapter position.
     */
    public interface OnItemClickListener{
        void addData(int position);
        void item(int position);
        void delete(int position);
    }


    /**
     * 通过反射读取ImageView的整型字段值，无效时返回0
     */
    private static int getViewFieldValue(Object object, String fieldName) {
        // Stays 0 when the field is missing, inaccessible or out of range.
        int value = 0;
        try {
            // getDeclaredField looks only at fields declared on ImageView itself, so a name
            // declared in a superclass or subclass ends in the catch and returns 0.
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = field.getInt(object);
            // Only values strictly between 0 and Integer.MAX_VALUE are kept; 0, -1 and MAX_VALUE
            // all yield 0.
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                value = fieldValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    private boolean isVideo(String file_path){
        // The match is case-sensitive and needs a dot before the extension name, which need not
        // end the string. Null or empty input returns false.
        String regex = "\\.(mp4|flv|avi|rm|rmvb|wmv)\\b";
        // Examples: "a.mp4?x=1" gives true, "a.MP4" gives false because of case, and "a.mp4x"
        // gives false because no word boundary follows the extension.
        return !TextUtils.isEmpty(file_path) && Pattern.compile(regex).matcher(file_path).find();
    }
}
