package cn.talrator.shop.view;

import android.content.Context;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.model.OrderChartBean;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;
import java.util.Locale;

/**
 * Marker of the statistics line charts: shows the day of the touched point (from the beans the
 * chart was built from, by index) and its value, as money (type 1) or as an order count (type 2).
 */
public class MyMarkerView extends MarkerView {

    private TextView tvContent;
    private int type;
    private List<OrderChartBean> datas;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDatas(List<OrderChartBean> datas) {
        this.datas = datas;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String value;
        if (type == 1) {
            value = String.format(Locale.CHINA, "¥%.2f", e.getY());
        } else {
            value = (int) e.getY() + "单";
        }
        int index = (int) e.getX();
        if (datas != null && index >= 0 && index < datas.size()) {
            value = datas.get(index).getDaysTime() + "\n" + value;
        }
        tvContent.setText(value);
        super.refreshContent(e, highlight);
    }
}
