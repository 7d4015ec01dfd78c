/*
 * Lists the user's addresses through AddressAdapter and asks AddressManagePresenter for them on
 * every onResume. Returning from AddressEditActivity after an add, edit or delete therefore shows
 * the current list. The presenter answers with getAddressListSuccess or getAddressListFailure,
 * which fill the adapter and toggle the empty label.
 */
package cn.talsavia.qiyegou.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.simple.eventbus.EventBus;

import java.util.List;

import cn.talrator.qiyegou.utils.base.BaseQYGActivity;
import cn.talrator.qiyegou.utils.model.UserAddress;
import cn.talsavia.qiyegou.user.R;
import cn.talsavia.qiyegou.user.adapter.AddressAdapter;
import cn.talsavia.qiyegou.user.presenter.AddressManagePresenter;

/**
 * The user's delivery addresses. Opened with isSel (from the order page) a tapped address is handed
 * back to the order page (EventBus tag "address") and the screen closes; the add button opens
 * AddressEditActivity for a new address, each row's edit link for that address.
 */
@Route(path = "/QYG_User_Module/activity/addressManage")
public class AddressManageActivity extends BaseQYGActivity<AddressManageMvpView, AddressManagePresenter> implements AddressManageMvpView {

    private RecyclerView mRecyclerView;
    private TextView mTvEmpty;
    private AddressAdapter adapter;
    private boolean isSel;

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_address_manage;
    }

    @Override
    protected AddressManagePresenter createPresenter() {
        return new AddressManagePresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        isSel = getIntent().getBooleanExtra("isSel", false);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.qyg_address_manage);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvEmpty = findViewById(R.id.tv_empty);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter(this);
        // The adapter is told about selection mode as well, and the tap listener below is attached
        // only in that mode.
        adapter.setSel(isSel);
        if (isSel) {
            adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Posts before finishing, so subscribers to tag "address" receive the item at
                    // the tapped position.
                    EventBus.getDefault().post(adapter.getItem(position), "address");
                    finish();
                }
            });
        }
        mRecyclerView.setAdapter(adapter);
        findViewById(R.id.tv_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressManageActivity.this, AddressEditActivity.class);
                intent.putExtra("isAdd", true);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in init also covers the first display, since onResume follows
        // creation.
        mPresenter.getAddressList();
    }

    @Override
    public void getAddressListSuccess(List<UserAddress> userAddresses) {
        adapter.insertData(userAddresses, true);
        // A null or empty list shows the empty label, and the list goes to the adapter either way.
        mTvEmpty.setVisibility(userAddresses == null || userAddresses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getAddressListFailure() {
        // On failure the rows already shown stay, so the empty label appears only if nothing was
        // loaded before.
        mTvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
