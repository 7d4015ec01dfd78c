package cn.talrator.shop.view;

import android.content.Context;
import android.widget.TextView;

import cn.talrator.shop.R;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.Locale;

/**
 * Marker of the statistics line charts: shows the touched point's value, as money (type 1) or as
 * an order count (type 2).
 */
public class MyMarkerView extends MarkerView {

    private TextView tvContent;
    private int type;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (type == 1) {
            tvContent.setText(String.format(Locale.CHINA, "¥%.2f", e.getY()));
        } else {
            tvContent.setText(String.valueOf((int) e.getY()) + "单");
        }
        super.refreshContent(e, highlight);
    }
}
