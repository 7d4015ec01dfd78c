/*
 * Shows one level of a region picker as a list, loaded by parent id through AddressPresenter.
 * Tapping an entry posts its name on EventBus under a tag built from the next depth. While that
 * depth is below 3, the tap also replaces this fragment in the host's fl_content container with a
 * new instance for the child level. Parent id and depth travel only through the fragment
 * arguments: each level is made with newInstance, reads them back in onCreate, and only then does
 * init load the list.
 */
package cn.talrator.login.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import cn.talrator.login.R;
import cn.talrator.login.adapter.AddressListAdapter;
import cn.talrator.login.model.AddressBean;
import cn.talrator.login.presenter.AddressPresenter;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * The fragment is its own view for the presenter: setAddressInfo is the callback through which a
 * loaded list reaches this screen.
 */
public class AddressListFragment extends MVPBaseFragment<AddressMvpView, AddressPresenter> implements AddressMvpView {

    /**
     * Bundle keys shared by newInstance and onCreate; both sides must use the same strings or the
     * values read back as null or 0.
     */
    private static final String ARG_PARENT_ID = "parentId";
    private static final String ARG_LEVEL = "level";

    /**
     * Depth of this list; stays 0 when no arguments were set, so a bare instance acts as the top
     * level.
     */
    private int mLevel;
    /**
     * Parent id sent to the presenter; null when the fragment was created without arguments.
     */
    private String mParentId;

    /**
     * Putting the values in arguments rather than fields lets them survive recreation, since
     * Android rebuilds fragments with the empty constructor and the saved arguments Bundle.
     */
    public static AddressListFragment newInstance(String parentId, int level) {
        AddressListFragment fragment = new AddressListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARENT_ID, parentId);
        args.putInt(ARG_LEVEL, level);
        fragment.setArguments(args);
        return fragment;
    }

    public AddressListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParentId = getArguments().getString(ARG_PARENT_ID);
            mLevel = getArguments().getInt(ARG_LEVEL, 0);
        }
    }

    @Override
    protected int setView() {
        return R.layout.fragment_address_list;
    }
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getAct(), DividerItemDecoration.VERTICAL));

        // Runs after onCreate has set mParentId and after the list view is configured, so a result
        // can be shown as soon as it arrives.
        mPresenter.getAddressList(mParentId);
    }

    @Override
    public void setAddressInfo(final List<AddressBean> addressBeans) {
        // A fresh adapter is built and attached on each call, so a new list replaces the old one
        // instead of being appended.
        AddressListAdapter adapter = new AddressListAdapter(getAct());
        adapter.insertData(addressBeans);
        // addressBeans is final so this listener can still read the tapped entry by position when
        // the click happens.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The next depth is worked out before the check. Starting from level 0, picks go
                // 1, 2, 3: levels 1 and 2 open a child list, and the third pick only posts its name.
                final int nextLevel = mLevel + 1;
                if (nextLevel < 3) {
                    AddressListFragment addressListFragment = AddressListFragment.newInstance(addressBeans.get(position).getId(), nextLevel);
                    // The four animations are in enter, exit, pop-enter, pop-exit order. replace
                    // swaps this level out of fl_content, so the hosting activity must contain a
                    // container with that id.
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out,
                                    R.anim.slide_left_in, R.anim.slide_right_out)
                            .replace(R.id.fl_content, addressListFragment)
                            .commit();
                }
                // Runs for every pick, including those that also open a child list: from level 0
                // the tag is "level1", and from level 2 it is "level3".
                EventBus.getDefault().post(addressBeans.get(position).getName(), "level" + nextLevel);
            }
        });
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter();
    }
}
