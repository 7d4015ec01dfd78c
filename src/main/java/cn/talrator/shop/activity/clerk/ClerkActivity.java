/*
 * Shows the shop's clerks followed by a footer row, lets a clerk be removed after a confirm
 * dialog, and opens AddClerkActivity from the title bar. The list is requested from the presenter
 * on every onResume, and setListData replaces the rows. Two lists are kept: clerkInfoOutNewList2
 * holds only the clerks, while items adds the footer and is what the adapter shows. A delete asks
 * the presenter to remove the clerk, then updates both lists locally right away.
 */
package cn.talrator.shop.activity.clerk;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.VisibleForTesting;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.ErrorLayout;
import cn.talrator.base.utils.myInterface.OnDeleteClickListener;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.model.ClerkOutNewInfo;
import cn.talrator.shop.presenter.ClerkPresenter;
import cn.talrator.shop.view.DialogDeletClerk;
import cn.talrator.shop.view.OnPositiveClickListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class ClerkActivity extends BaseMVPActivity<ClerkMvpView, ClerkPresenter> implements ClerkMvpView, View.OnClickListener {

    @BindView(R2.id.title_back)
    ImageView titleBack;
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.title_operator)
    ImageView titleOperator;
    @BindView(R2.id.title)
    RelativeLayout title;
    @BindView(R2.id.list)
    RecyclerView recyclerView;
    @BindView(R2.id.error_layout)
    ErrorLayout errorLayout;
    /**
     * Adapter contents: every clerk in order, then one ClerkFootInfo when there is at least one
     * clerk.
     */
    List<Object> items;
    /**
     * Clerks only. Because the footer comes last, a clerk's adapter position equals its index
     * here, and the delete handler relies on that.
     */
    List<ClerkOutNewInfo.EmbeddedBeanXX.ContentBean> clerkInfoOutNewList2;
    @VisibleForTesting
    OnDeleteClickListener onDeleteClickListener;
    @VisibleForTesting
    MultiTypeAdapter adapter;
    /**
     * Created on the first delete tap and reused afterwards.
     */
    DialogDeletClerk dialogDeletClerk;

    @Override
    protected void init(Bundle savedInstanceState) {
        setListener();
        adapter = new MultiTypeAdapter();
        onDeleteClickListener = new OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                if (dialogDeletClerk != null) {
                    dialogDeletClerk.show();
                } else {
                    dialogDeletClerk = new DialogDeletClerk(ClerkActivity.this);
                    dialogDeletClerk.show();
                }
                // The confirm listener is replaced on each tap, so it always acts on the position
                // from the latest tap.
                dialogDeletClerk.setOnPositiveClickListener(new OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog, String param1, String param2) {
                        // The id is read before the row is removed, because remove shifts the
                        // later clerks down.
                        mPresenter.toDeleteClerk(clerkInfoOutNewList2.get(position).id + "");
                        clerkInfoOutNewList2.remove(position);
                        items = new ArrayList<>();
                        items.addAll(clerkInfoOutNewList2);
                        // The footer is left out once no clerks remain, so the adapter can become
                        // empty. Deleting the only clerk gives size 0 and the no-data layout.
                        if (clerkInfoOutNewList2.size() > 0) {
                            items.add(new ClerkFootInfo());
                        }
                        adapter.setItems(items);
                        adapter.notifyDataSetChanged();
                        if (adapter.getItems().size() == 0) {
                            errorLayout.setNoDataLayout(9);
                        }
                    }
                });
            }
        };

        // Two view types: clerk rows, which get the delete listener, and the footer.
        adapter.register(ClerkOutNewInfo.EmbeddedBeanXX.ContentBean.class, new ClerkOutItemViewBinder(onDeleteClickListener));
        adapter.register(ClerkFootInfo.class, new ClerkFootViewBinder());
        recyclerView.addItemDecoration(new PostItemDecoration(1, this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.merchant_activity_goods_sort;
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    @Override
    protected ClerkPresenter createPresenter() {
        return new ClerkPresenter();
    }

    /**
     * 列表数据
     */
    public void shopClerkList() {
        mPresenter.getClerkOutList();
    }

    @Override
    public void setListData(ClerkOutNewInfo datas) {
        // An empty or null content list leaves the adapter's current rows as they are and only
        // sets the no-data layout. datas._embedded itself is dereferenced, so it must not be null.
        if (datas._embedded.content != null && datas._embedded.content.size() > 0) {
            errorLayout.setVisibility(View.GONE);
            // Fresh lists are built here, so later deletes do not modify the list held by datas.
            clerkInfoOutNewList2 = new ArrayList<>();
            clerkInfoOutNewList2.addAll(datas._embedded.content);
            items = new ArrayList<>();
            items.addAll(clerkInfoOutNewList2);
            items.add(new ClerkFootInfo());
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        } else {
            errorLayout.setNoDataLayout(9);
        }
    }

    private void setListener() {
        titleBack.setOnClickListener(this);
        titleOperator.setOnClickListener(this);
        // Tapping the error layout does not request the list again; it only calls the layout's own
        // methods.
        errorLayout.setonErrorLayoutClicklistener(new ErrorLayout.onErrorLayoutClicklistener() {
            @Override
            public void onErrorClick() {
                errorLayout.setNoDataLayout(9);
                errorLayout.showAllLayout();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both title-bar views share this handler and are told apart by id.
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.title_operator) {
            Intent intent = new Intent();
            intent.setClass(this, AddClerkActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, including after AddClerkActivity
        // closes, so a newly added clerk shows up.
        shopClerkList();
    }

    @Override
    public void deletClerk() {

    }
}
