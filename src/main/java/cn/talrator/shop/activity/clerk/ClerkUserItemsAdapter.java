/*
 * Turns a list of permission id strings into a row of rounded chip labels. Each id is checked in
 * turn against seven UserClerkPermiss constants, and the first match supplies the chip text. An id
 * that matches none of them hides its chip. Setting a list does not notify, so callers either set
 * it before the first layout or refresh the adapter themselves.
 */
package cn.talrator.shop.activity.clerk;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.talrator.base.utils.UserClerkPermiss;
import cn.talrator.shop.R;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.Collections;
import java.util.List;

class ClerkUserItemsAdapter extends RecyclerView.Adapter<ClerkUserItemsAdapter.ViewHolder> {

    private List<String> posts;
    public ClerkUserItemsAdapter() {
        // Starts as an empty list rather than null, so getItemCount returns 0 until setPosts is
        // called.
        this.posts = Collections.emptyList();
    }

    public void setPosts(@NonNull List<String> posts) {
        // Keeps the caller's list object itself, so later changes to that list appear only after a
        // notify.
        this.posts = posts;
    }

    @NonNull
    @Override
    public ClerkUserItemsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_post, parent, false);
        return new ClerkUserItemsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClerkUserItemsAdapter.ViewHolder holder, int position) {


         // The checks run in order and stop at the first match. Most names are padded with the
         // same space character on both sides, but the money-log and password names are shown
         // without padding.
         if (posts.get(position).equals(UserClerkPermiss.ORDERS_PERMISSION_ID.getId())) {
            // Every matched branch shows the chip again, because a recycled holder may have been
            // hidden earlier by an unknown id.
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText("　" + UserClerkPermiss.ORDERS_PERMISSION_ID.getName() +"　");
        } else if (posts.get(position).equals(UserClerkPermiss.GOODS_PERMISSION_ID.getId())) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText("　" + UserClerkPermiss.GOODS_PERMISSION_ID.getName() +"　");
        }else if (posts.get(position).equals(UserClerkPermiss.MONEYLOGS_PERMISSION_ID.getId())) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(UserClerkPermiss.MONEYLOGS_PERMISSION_ID.getName());

        }else if(posts.get(position).equals(UserClerkPermiss.MONEY_PERMISSION_ID.getId())) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText("　" + UserClerkPermiss.MONEY_PERMISSION_ID.getName() +"　");

        }else if(posts.get(position).equals(UserClerkPermiss.CLERK_PERMISSION_ID.getId())) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText("　" + UserClerkPermiss.CLERK_PERMISSION_ID.getName() +"　");

        }else if(posts.get(position).equals(UserClerkPermiss.PASSWORD_PERMISSION_ID.getId())) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(UserClerkPermiss.PASSWORD_PERMISSION_ID.getName());

        }else if(posts.get(position).equals(UserClerkPermiss.STORE_PERMISSION_ID.getId())) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText("　" + UserClerkPermiss.STORE_PERMISSION_ID.getName() +"　");

        }else {
                // An unknown id takes up no space instead of leaving a blank chip.
                holder.title.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        QMUIRoundButton title;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_horizont_text);
        }
    }
}
