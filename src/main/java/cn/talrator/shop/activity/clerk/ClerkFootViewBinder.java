/*
 * Renders a ClerkFootInfo as a footer row in a MultiType list. Each holder inflates
 * merchant_clerk_foot_view once, and each bind copies the item's s into the foot_title text view.
 */
package cn.talrator.shop.activity.clerk;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.shop.R;

import me.drakeet.multitype.ItemViewBinder;

public class ClerkFootViewBinder extends ItemViewBinder<ClerkFootInfo, ClerkFootViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ClerkFootViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ClerkFootViewBinder.ViewHolder(inflater.inflate(R.layout.merchant_clerk_foot_view  , parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull ClerkFootInfo clerkFootInfo) {

        viewHolder.title.setText(clerkFootInfo.s);

    }

    /**
     * Inner, non-static holder that finds foot_title once when it is created, so each bind only
     * has to set the text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final TextView title;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.foot_title);
        }

    }
}
