/*
 * Renders each ClerkInfo as a MultiType row with two labels and an on/off switch. The switch
 * starts from the item's status. Every toggle writes back into that same ClerkInfo, so the list's
 * data objects, not the views, keep the chosen state through scrolling and recycling.
 */
package cn.talrator.shop.activity.clerk;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.utils.view.SwitchView;

import me.drakeet.multitype.ItemViewBinder;

public class ClerkAddInfoViewBinder extends ItemViewBinder<ClerkInfo, ClerkAddInfoViewBinder.ViewHolder> {



    @NonNull
    @Override
    protected ClerkAddInfoViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {


        return new ClerkAddInfoViewBinder.ViewHolder(inflater.inflate(R.layout.add_clerk_item, parent, false));

    }

    @Override
    protected void onBindViewHolder(@NonNull final ClerkAddInfoViewBinder.ViewHolder holder, @NonNull final ClerkInfo clerkinfo) {

        holder.add_clerk_name.setText(clerkinfo.app_name);
        holder.add_clerk_name2.setText(clerkinfo.app_auth_descri );


        // A true status only pushes ON when the switch is not already ON, which skips a redundant
        // setState. A false status always resets the switch, which also clears a recycled row left
        // ON by an earlier item.
        if(clerkinfo.status){

            if(holder.button_open_state.getState()!=SwitchView.STATE_SWITCH_ON) {
                holder.button_open_state.setState(clerkinfo.status);
            }
        }else {

            holder.button_open_state.setState(clerkinfo.status);
        }
        // A new listener is set on each bind so that it captures this item and replaces the one
        // from the previous binding. A recycled holder therefore never writes to the clerk it
        // showed before.
        holder.button_open_state.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {

                holder.button_open_state.toggleSwitch(true);
                clerkinfo.status=true;
            }

            @Override
            public void toggleToOff() {
                holder.button_open_state.toggleSwitch(false);
                clerkinfo.status=false;
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final TextView add_clerk_name;//权限
        SwitchView button_open_state;
        TextView add_clerk_name2;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            add_clerk_name = itemView.findViewById(R.id.add_clerk_name);
            add_clerk_name2 = itemView.findViewById(R.id.add_clerk_name2);
            button_open_state = itemView.findViewById(R.id.button_open_state);
        }
    }
}
