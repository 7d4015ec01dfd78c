/*
 * Shows the merchant registration items; each row has a title, a content text, a count label and
 * an image taken from a RegistListInfo. setList replaces the list and refreshes the view. getView
 * inflates a row once and reuses it through a ViewHolder1 kept in the view's tag. The holder's
 * bindData fills all four views for the current item.
 */
package cn.talrator.login.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.login.R;
import cn.talrator.login.model.RegistListInfo;
import cn.talrator.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家入住申请范列表适配器
 */
public class RegistListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty, so the list shows no rows until setList runs.
     */
    private List<RegistListInfo> list = new ArrayList<RegistListInfo>();

    public RegistListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument keeps the old list; pass an empty list to clear the rows.
     */
    public void setList(List<RegistListInfo> list) {
        if (list != null) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder1 holder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the layout_ attributes on the row's root element are
            // not applied.
            convertView = View.inflate(context, R.layout.login_item_regist, null);
            holder = new ViewHolder1(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder1) convertView.getTag();
        }
        if (holder != null && list != null) {
            holder.bindData(list.get(position));
        }
        return convertView;
    }

    /**
     * Looks up the four views once per inflated row, so binding a recycled row needs no
     * findViewById.
     */
    class ViewHolder1 {
        TextView merchant_regist_item_title;
        TextView merchant_regist_item_context;
        TextView merchant_regist_item_img_left;
        ImageView merchant_regist_item_img;

        public ViewHolder1(View view) {
            this.merchant_regist_item_title = (TextView) view.findViewById(R.id.merchant_regist_item_title);
            this.merchant_regist_item_context = (TextView) view.findViewById(R.id.merchant_regist_item_context);
            this.merchant_regist_item_img_left = (TextView) view.findViewById(R.id.merchant_regist_item_img_left);
            this.merchant_regist_item_img = (ImageView) view.findViewById(R.id.merchant_regist_item_img);
        }

        void bindData(RegistListInfo registListInfo) {
            // Each bind rewrites all three texts, so a recycled row never shows its previous
            // item's text.
            merchant_regist_item_title.setText(registListInfo.title);
            merchant_regist_item_context.setText(registListInfo.content);
            merchant_regist_item_img_left.setText(registListInfo.count);
            // The image is requested again on every bind, using the item's img field.
            GlideUtils.loadImageViewDefault(context, registListInfo.img, merchant_regist_item_img);
        }
    }
}
