/*
 * Registers the footer row type for a MultiType list. It inflates the footer layout and copies the
 * item's text into its single TextView on each bind.
 */
package cn.talrator.sharemoney.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.sharemoney.R;

import me.drakeet.multitype.ItemViewBinder;

public class ShareMoneyFootViewViewBinder extends ItemViewBinder<ShareMoneyFootView, ShareMoneyFootViewViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.sharemoney_footview,parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShareMoneyFootView item) {
        // If the item was built with the no-argument constructor, the text is null here.
        holder.mTextView.setText(item.text);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.sharemoney_footview_txt);
        }
    }
}
