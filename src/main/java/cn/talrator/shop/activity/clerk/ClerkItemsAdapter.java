package cn.talrator.shop.activity.clerk;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.talrator.shop.model.ClerkOutNewInfo;

/**
 * Permission chips of one clerk card in the clerk list. Tapping a chip opens the editor of that
 * clerk, like a tap on the card.
 */
class ClerkItemsAdapter extends ClerkUserItemsAdapter {

    private ClerkOutNewInfo.EmbeddedBeanXX.ContentBean category;

    public void setCategory(ClerkOutNewInfo.EmbeddedBeanXX.ContentBean category) {
        this.category = category;
    }

    @Override
    public void onBindViewHolder(@NonNull final ClerkUserItemsAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), EditClerkActivity.class);
                intent.putExtra("ClerkInfoOutNew", category);
                v.getContext().startActivity(intent);
            }
        });
    }
}
