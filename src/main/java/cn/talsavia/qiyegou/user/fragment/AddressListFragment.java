/*
 * Shows one level of a region picker: given a parent id and a level, it asks the presenter for the
 * child regions and lists them. The presenter answers through setAddressInfo, which builds the
 * adapter and its tap handler. A tap at level 0 or 1 replaces this fragment inside fl_content with
 * a new one for the next level, using the tapped item's id as the new parent. Every tap, including
 * one at the last level, posts a Regions event whose tag carries the new level, so subscribers can
 * collect one choice per level.
 */
package cn.talsavia.qiyegou.user.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.qiyegou.utils.smarttop.bean.Regions;
import cn.talsavia.qiyegou.user.R;
import cn.talsavia.qiyegou.user.R2;
import cn.talsavia.qiyegou.user.adapter.AddressListAdapter;
import cn.talsavia.qiyegou.user.model.AddressBean;
import cn.talsavia.qiyegou.user.presenter.AddressPresenter;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 地址切换页面
 */
public class AddressListFragment extends MVPBaseFragment<AddressMvpView, AddressPresenter> implements AddressMvpView {


    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Parent id sent to the presenter; it stays null when the fragment has no arguments.
     */
    private String mParentId;
    /**
     * Depth of this list, starting at 0; it only decides the level of the next step and never
     * changes after onCreate.
     */
    private int mLevel;


    private static final String ARG_PARAM1 = "parentId";
    private static final String ARG_PARAM2 = "level";


    public AddressListFragment() {
        // Required empty public constructor
    }


    /**
     * Parameters go into the arguments Bundle rather than fields, so they are restored when the
     * system recreates the fragment.
     */
    public static AddressListFragment newInstance(String parentId,int level) {
        AddressListFragment fragment = new AddressListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, parentId);
        args.putInt(ARG_PARAM2, level);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields keep their defaults, null and 0.
        if (getArguments() != null) {
            mParentId = getArguments().getString(ARG_PARAM1);
            mLevel = getArguments().getInt(ARG_PARAM2,0);
        }
    }

    @Override
    protected int setView() {
        return R.layout.fragment_address_list;
    }

    @Override
    protected void init() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getAct(),
                DividerItemDecoration.VERTICAL));
        // Only starts the request; the list is filled later when the presenter calls
        // setAddressInfo.
        mPresenter.getAddressList(mParentId);

    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    public void setAddressInfo(final List<AddressBean> addressBeans) {
        // A new adapter is built for each result and replaces any earlier one on the RecyclerView.
        AddressListAdapter adapter = new AddressListAdapter(getAct());
        adapter.insertData(addressBeans);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // level is this fragment's mLevel plus one on every tap; mLevel itself stays. For
                // example, starting at 0 the first tap gives 1 and opens a level-1 child. In a
                // level-2 list a tap gives 3, so no child is opened and the event goes out with
                // tag "level3".
                int level = mLevel + 1;
                if (level < 3) {
                    // The next level is keyed by the item's id, while the posted event uses its
                    // adCode.
                    AddressListFragment fragment = AddressListFragment.newInstance(addressBeans.get(position).getId(), level);
                    // The slide animations are given in enter, exit, pop-enter and pop-exit order;
                    // commit is asynchronous, so the swap happens after this handler returns.
                    getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out,R.anim.slide_left_in, R.anim.slide_right_out).replace(R.id.fl_content,fragment ).commit();
                }
                Regions regions=new Regions();
                // adCode must be a decimal integer string, otherwise parseInt throws
                // NumberFormatException and no event is posted.
                regions.id= Integer.parseInt(addressBeans.get(position).getAdCode());
                regions.name=addressBeans.get(position).getName();
                // Posted even when a child level was just opened, with tags "level1" to "level3".
                EventBus.getDefault().post(regions, "level" + level);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }



}
