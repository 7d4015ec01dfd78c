/*
 * Lists second-level categories for editing, each row with up, down, edit and delete controls.
 * Their clicks go to one registered GoodsClassifyListClickListener along with the row's item. Up
 * is hidden on the first row and down on the last, so a single row shows neither.
 */
package cn.talrator.goods.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import cn.talrator.goods.R;
import cn.talrator.goods.moudle.GoodsTypes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsClassifyListAdapter extends BaseQuickAdapter<GoodsTypes.SonBean, BaseViewHolder> {

    private GoodsClassifyListClickListener mGoodsClassifyListClickListener;

    public GoodsClassifyListAdapter(int layoutResId, @Nullable List<GoodsTypes.SonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypes.SonBean item) {
        // Position comes from indexOf, which matches by equals and returns the first match, so two
        // equal items both take the first one's index.
        if (getData().indexOf(item) == 0) {
            helper.setVisible(R.id.button_catalog_tow_up, false);
        } else {
            helper.setVisible(R.id.button_catalog_tow_up, true);
        }
        if (getData().indexOf(item) == getData().size() - 1) {
            helper.setVisible(R.id.button_catalog_tow_down, false);
        } else {
            helper.setVisible(R.id.button_catalog_tow_down, true);
        }

        helper.setText(R.id.tv_catalog_tow, item.getName());
        // Listeners are set anew on each bind, so a recycled row reports its current item; with no
        // listener registered, the click does nothing.
        helper.getView(R.id.tv_classify_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGoodsClassifyListClickListener != null) {
                    mGoodsClassifyListClickListener.DeleteGoodsClassify(item);
                }
            }
        });
        helper.getView(R.id.tv_classify_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGoodsClassifyListClickListener != null) {
                    mGoodsClassifyListClickListener.EidtGoodsClassify(item);
                }
            }
        });
        helper.getView(R.id.button_catalog_tow_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGoodsClassifyListClickListener != null) {
                    mGoodsClassifyListClickListener.DownGoodsClassify(item);
                }
            }
        });
        helper.getView(R.id.button_catalog_tow_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGoodsClassifyListClickListener != null) {
                    mGoodsClassifyListClickListener.UpGoodsClassify(item);
                }
            }
        });

    }


    /**
     * Can be set at any time, since each click reads the field when it fires; passing null makes
     * the buttons do nothing.
     */
    public void setGoodsClassifyListClickListener(GoodsClassifyListClickListener mGoodsClassifyListClickListener) {
        this.mGoodsClassifyListClickListener = mGoodsClassifyListClickListener;
    }

    /**
     * Receives the row's bean for each action; the adapter does not change its data, so reordering
     * or removal is up to the implementation.
     */
    public interface GoodsClassifyListClickListener {
        void DeleteGoodsClassify(GoodsTypes.SonBean item);

        void EidtGoodsClassify(GoodsTypes.SonBean item);

        void DownGoodsClassify(GoodsTypes.SonBean item);

        void UpGoodsClassify(GoodsTypes.SonBean item);
    }
}
