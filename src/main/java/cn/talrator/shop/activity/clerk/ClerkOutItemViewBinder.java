/*
 * Binds each ContentBean clerk as a swipeable row with its name, a horizontal strip of its
 * jurisdiction entries drawn by ClerkItemsAdapter, and a delete button. The ViewHolder builds its
 * layout manager, spacing decoration, nested adapter and click listeners only once. Each bind just
 * swaps the data in, so the listeners read the holder's category field at the moment of the tap.
 * Tapping the row body or an empty spot in the strip opens EditClerkActivity with the bean under
 * the extra key ClerkInfoOutNew. Pressing delete reports the row position to the
 * OnDeleteClickListener passed to the constructor.
 */
package cn.talrator.shop.activity.clerk;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talrator.base.utils.myInterface.OnDeleteClickListener;
import cn.talrator.shop.R;
import cn.talrator.shop.model.ClerkOutNewInfo;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ClerkOutItemViewBinder extends ItemViewBinder<ClerkOutNewInfo.EmbeddedBeanXX.ContentBean, ClerkOutItemViewBinder.ViewHolder> {
    OnDeleteClickListener onDeleteClickListener;

    public ClerkOutItemViewBinder(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_clerkout, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull ClerkOutNewInfo.EmbeddedBeanXX.ContentBean category) {

        holder.title.setText(category.name);
        // A reused row may still be swiped open from the clerk it showed before; it shows closed.
        ((SwipeItemLayout) holder.itemView).close();
        // This must be set on every bind, because the listeners that open the editor were created
        // once in the constructor and read this field when tapped. A stale value would open the
        // previous clerk.
        holder.category = category;
        // Replaces the strip's list and refreshes the whole strip.
        holder.setPosts(category.jurisdiction);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is looked up when the button is pressed, not captured at bind time,
                // so it still matches this row after rows above it are removed.
                onDeleteClickListener.onDeleteClick(getPosition(holder));

            }
        });
        holder.adapter.setCategory(category);

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final TextView title;
        private ClerkItemsAdapter adapter;
        BlankRecyclerView recyclerView;
        private ClerkOutNewInfo.EmbeddedBeanXX.ContentBean category;
        private Button delete;

        ViewHolder(@NonNull final View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            recyclerView = itemView.findViewById(R.id.clerk_recylerview);
            delete = itemView.findViewById(R.id.delete);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);


            // Added once per holder here rather than on each bind, so the spacing does not pile up
            // every time the row is reused.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(7, 8, true));


                adapter = new ClerkItemsAdapter();
                recyclerView.setAdapter(adapter);

                recyclerView.setBlankListener(new BlankRecyclerView.BlankListener() {
                    @Override
                    public void onBlankClick() {
                        Intent intent = new Intent(itemView.getContext(), EditClerkActivity.class);
                        intent.putExtra("ClerkInfoOutNew", category);
                        itemView.getContext().startActivity(intent);

                    }
                });
                LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.main);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(itemView.getContext(), EditClerkActivity.class);
                        intent.putExtra("ClerkInfoOutNew", category);
                        itemView.getContext().startActivity(intent);
                    }
                });
            }


        /**
         * Swaps the nested adapter's list and redraws every chip in the strip.
         */
        private void setPosts(List<String> post) {
            adapter.setPosts(post );
            adapter.notifyDataSetChanged();

        }
    }
}
