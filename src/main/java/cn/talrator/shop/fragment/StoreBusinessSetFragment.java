/*
 * Shows a shop's business settings as rows of switches, lets the user turn each business on or off
 * and reorder the first three columns, and sends each change through SetStoreBusinessPresenter.
 * Each time the fragment becomes visible it asks the presenter for data. The view callback sorts
 * the settings by their sort value, stores them and redraws the rows. While redrawing, mIsFrist
 * stays true, so the switch listeners ignore the programmatic setChecked calls and nothing is sent
 * back. A setting's index in the sorted list fixes which widgets it drives, and the user's
 * comma-separated roles from Preferences decide which of the first three columns can be edited.
 */
package cn.talrator.shop.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.talrator.base.utils.UserClerkPermiss;
import cn.talrator.base.utils.bean.UserBuisessMenu;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.presenter.SetStoreBusinessPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 功能描述:店铺业务设置
 */
@Route(path = "/ShopModule/activity/setStoreData_Busiess_fragment")
public class StoreBusinessSetFragment extends MVPBaseFragment<StoreBusinessSetFragmentMvpView, SetStoreBusinessPresenter> implements StoreBusinessSetFragmentMvpView {

    /**
     * Views bound by ButterKnife in onCreateView. Each row has a root layout, a switch and a name
     * label, and the first three columns also have move buttons and a hint label. A setting's
     * position in the sorted list picks its row: 0-2 are the catalog columns, 3 sharee money, 4
     * group booking, 5 procurement and 6 brand.
     */
    @BindView(R2.id.button_catalog_one_switch)
    Switch mButtonCatalogOneSwitch;
    @BindView(R2.id.button_catalog_tow_switch)
    Switch mButtonCatalogTowSwitch;
    @BindView(R2.id.button_catalog_three_switch)
    Switch mButtonCatalogThreeSwitch;
    @BindView(R2.id.button_catalog_one_down)
    Button mButtonCatalogOneDown;
    @BindView(R2.id.button_catalog_tow_down)
    Button mButtonCatalogTowDown;
    @BindView(R2.id.button_catalog_three_down)
    Button mButtonCatalogThreeDown;
    @BindView(R2.id.button_catalog_three_up)
    Button mButtonCatalogThreeUp;
    @BindView(R2.id.button_catalog_tow_up)
    Button mButtonCatalogTowUp;
    @BindView(R2.id.tv_catalog_one)
    TextView mTvCatalogOne;
    @BindView(R2.id.tv_catalog_tow)
    TextView mTvCatalogTow;
    @BindView(R2.id.tv_catalog_three)
    TextView mTvCatalogThree;
    @BindView(R2.id.ll_catalog_one_root)
    LinearLayout mLlCatalogOneRoot;
    @BindView(R2.id.ll_catalog_tow_root)
    LinearLayout mLlCatalogTowRoot;
    @BindView(R2.id.ll_catalog_three_root)
    LinearLayout mLlCatalogThreeRoot;
    @BindView(R2.id.tv_catalog_one_switch_hint)
    TextView mTvCatalogOneSwitchHint;
    @BindView(R2.id.tv_catalog_tow_switch_hint)
    TextView mTvCatalogTowSwitchHint;
    @BindView(R2.id.tv_catalog_three_switch_hint)
    TextView mTvCatalogThreeSwitchHint;
    @BindView(R2.id.ll_sharee_money_root)
    LinearLayout mLlShareeMoneyRoot;
    @BindView(R2.id.button_sharee_money_switch)
    Switch mButtonShareeMoneySwitch;
    @BindView(R2.id.tv_sharee_money)
    TextView mTvShareeMoney;
    @BindView(R2.id.ll_group_booking_root)
    LinearLayout mLlGroupBookingRoot;
    @BindView(R2.id.button_group_booking_switch)
    Switch mButtonGroupBookingSwitch;
    @BindView(R2.id.tv_group_booking)
    TextView mTvGroupBooking;
    @BindView(R2.id.ll_brand_root)
    LinearLayout mLlBrandRoot;
    @BindView(R2.id.button_brand_switch)
    Switch mButtonBrandSwitch;
    @BindView(R2.id.tv_brand)
    TextView mTvBrand;
    @BindView(R2.id.tv_procurement)
    TextView mTvProcurement;
    @BindView(R2.id.ll_procurement_root)
    LinearLayout mLlProcurementRoot;
    @BindView(R2.id.button_procurement_switch)
    Switch mButtonProcurementSwitch;
    /**
     * Last menu received through the view callback. The switch listeners read and change its
     * settings list and use its shop id for each request, so they send nothing while it or its
     * embedded part is null.
     */
    private UserBuisessMenu mUserBuisessMenu;
    /**
     * Settings list as handed to UpdateUI, in ascending sort order. The move buttons swap entries
     * in it in place, and canEditColumn indexes into it.
     */
    private List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> mShopProfessionSettingsBeans;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * True only while UpdateUI runs, so the setChecked calls made there fall through the listeners
     * without a save.
     */
    private boolean mIsFrist; //第一次默认加载
    private int setBuinessType = -1;
    @Override
    protected int setView() {
        return R.layout.shop_fragment_business_store_settings;
    }

    @Override
    protected void init() {
        initData();
    }

    @Override
    protected SetStoreBusinessPresenter createPresenter() {
        return new SetStoreBusinessPresenter();
    }

    /**
     * Requests the settings again each time the fragment becomes visible. A loaded menu is drawn
     * by the view callback getBuiessDataSuccess(UserBuisessMenu, boolean).
     */
    @Override
    public void onVisible() {
        super.onVisible();
        mPresenter.getStoreBusinessData(false);
    }

    /**
     * Wires one listener per switch, and all of them follow the same steps. Each one skips while
     * UpdateUI runs and checks that the settings list is long enough for its index. It then writes
     * the new checked state into that setting and sends a one-element list for the shop to the
     * presenter, with false as the last argument where the move buttons pass true. If the list is
     * too short, the toggle only changes the switch on screen.
     */
    private void initData() {
        mButtonCatalogOneSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCollect) {
                // setChecked from UpdateUI fires this listener too; returning here keeps the
                // initial load from being saved straight back.
                if (mIsFrist) {
                    return;
                }
                // Index 0 needs at least one setting; each later listener uses size() > index the
                // same way.
                if (mUserBuisessMenu != null && mUserBuisessMenu.get_embedded() != null && mUserBuisessMenu.get_embedded().getShopProfessionSettings().size() > 0) {
                    setBuinessType = 1;
                    // The model is changed before the request, so later reads of this setting see
                    // the new state without a reload.
                    mUserBuisessMenu.get_embedded().getShopProfessionSettings().get(0).setIsCollect(isCollect);
                    List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> value = new ArrayList<>();
                    value.add(mUserBuisessMenu.get_embedded().getShopProfessionSettings().get(0));
                    mPresenter.setStoreBusinessIsOpen(mUserBuisessMenu.getShopId(), value, false);
                }
            }
        });
        mButtonCatalogTowSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCollect) {
                if (mIsFrist) {
                    return;
                }
                if (mUserBuisessMenu != null && mUserBuisessMenu.get_embedded() != null && mUserBuisessMenu.get_embedded().getShopProfessionSettings().size() > 1) {
                    setBuinessType = 1;
                    mUserBuisessMenu.get_embedded().getShopProfessionSettings().get(1).setIsCollect(isCollect);
                    List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> value = new ArrayList<>();
                    value.add(mUserBuisessMenu.get_embedded().getShopProfessionSettings().get(1));
                    mPresenter.setStoreBusinessIsOpen(mUserBuisessMenu.getShopId(), value, false);
                }
            }
        });
        mButtonCatalogThreeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCollect) {
                if (mIsFrist) {
                    return;
                }
                if (mUserBuisessMenu != null && mUserBuisessMenu.get_embedded() != null && mUserBuisessMenu.get_embedded().getShopProfessionSettings().size() > 2) {
                    setBuinessType = 1;
                    mUserBuisessMenu.get_embedded().getShopProfessionSettings().get(2).setIsCollect(isCollect);
                    List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> value = new ArrayList<>();
                    value.add(mUserBuisessMenu.get_embedded().getShopProfessionSettings().get(2));
                    mPresenter.setStoreBusinessIsOpen(mUserBuisessMenu.getShopId(), value, false);
                }
            }
        });
        // Sharee money maps to index 3. Unlike the first three columns, it has no
        // minimum-selection rule in setNowChooseType.
        mButtonShareeMoneySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCollect) {
                if (mIsFrist) {
                    return;
                }
                if (mUserBuisessMenu != null && mUserBuisessMenu.get_embedded() != null && mUserBuisessMenu.get_embedded().getShopProfessionSettings().size() > 3) {
                    setBuinessType = 4;
                    mUserBuisessMenu.get_embedded().getShopProfessionSettings().get(3).setIsCollect(isCollect);
                    List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> value = new ArrayList<>();
                    value.add(mUserBuisessMenu.get_embedded().getShopProfessionSettings().get(3));
                    mPresenter.setStoreBusinessIsOpen(mUserBuisessMenu.getShopId(), value, false);
                }
            }
        });
        mButtonGroupBookingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCollect) {
                if (mIsFrist) {
                    return;
                }
                if (mUserBuisessMenu != null && mUserBuisessMenu.get_embedded() != null && mUserBuisessMenu.get_embedded().getShopProfessionSettings().size() > 4) {
                    mUserBuisessMenu.get_embedded().getShopProfessionSettings().get(4).setIsCollect(isCollect);
                    List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> value = new ArrayList<>();
                    value.add(mUserBuisessMenu.get_embedded().getShopProfessionSettings().get(4));
                    setBuinessType = 7;
                    mPresenter.setStoreBusinessIsOpen(mUserBuisessMenu.getShopId(), value, false);
                }
            }
        });
        // Procurement uses index 5 and brand uses index 6, so the listener order here does not
        // follow index order.
        mButtonProcurementSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCollect) {
                if (mIsFrist) {
                    return;
                }
                if (mUserBuisessMenu != null && mUserBuisessMenu.get_embedded() != null && mUserBuisessMenu.get_embedded().getShopProfessionSettings().size() > 5) {
                    mUserBuisessMenu.get_embedded().getShopProfessionSettings().get(5).setIsCollect(isCollect);
                    List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> value = new ArrayList<>();
                    value.add(mUserBuisessMenu.get_embedded().getShopProfessionSettings().get(5));
                    setBuinessType = 5;
                    mPresenter.setStoreBusinessIsOpen(mUserBuisessMenu.getShopId(), value, false);
                }
            }
        });
        mButtonBrandSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCollect) {
                if (mIsFrist) {
                    return;
                }
                if (mUserBuisessMenu != null && mUserBuisessMenu.get_embedded() != null && mUserBuisessMenu.get_embedded().getShopProfessionSettings().size() > 6) {
                    mUserBuisessMenu.get_embedded().getShopProfessionSettings().get(6).setIsCollect(isCollect);
                    List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> value = new ArrayList<>();
                    value.add(mUserBuisessMenu.get_embedded().getShopProfessionSettings().get(6));
                    setBuinessType = 6;
                    mPresenter.setStoreBusinessIsOpen(mUserBuisessMenu.getShopId(), value, false);
                }
            }
        });
    }


    /**
     * Stores the sorted list and redraws with isFirst set to true; this is the only call to
     * UpdateUI in this class.
     */
    public void getBuiessDataSuccess(List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> mShopProfessionSettingsBeans) {
        this.mShopProfessionSettingsBeans = mShopProfessionSettingsBeans;
        UpdateUI(true);
    }

    /**
     * @param isFirst 是否初始化UI
     */
    private void UpdateUI(boolean isFirst) {
        // Raises the guard before any setChecked so the listeners ignore these changes; it is
        // lowered at the end of the method.
        mIsFrist = isFirst;
        // Loops over however many settings came back; rows past the list's size keep whatever
        // state they had.
        int size = mShopProfessionSettingsBeans.size();
        for (int i = 0; i < size; i++) {
            UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean bean = mShopProfessionSettingsBeans.get(i);
            // Visibility is only adjusted on the first pass: rows 0-3 are shown, rows 4 and 6 are
            // hidden, and row 5 is left as the layout declares it.
            if (mIsFrist) {
                if (i != 6) {
                    switch (i) {
                        case 0:
                            mLlCatalogOneRoot.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            mLlCatalogTowRoot.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            mLlCatalogThreeRoot.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            mLlShareeMoneyRoot.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            mLlGroupBookingRoot.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                } else {
                    mLlBrandRoot.setVisibility(View.GONE);
                }
            }
            // For the three catalog columns, getUserIsOwnRoles decides whether the switch can be
            // toggled and which move buttons appear. setNowChooseType then recomputes both.
            if (i == 0) {
                mButtonCatalogOneSwitch.setChecked(bean.isIsCollect());
                if (isFirst) {
                    if (getUserIsOwnRoles(bean, UserClerkPermiss.EXPRESS_ID.getId(), 3)) {
                        mButtonCatalogOneDown.setVisibility(View.VISIBLE);
                        mButtonCatalogOneSwitch.setEnabled(true);
                    } else {
                        mButtonCatalogOneSwitch.setEnabled(false);
                        mTvCatalogOneSwitchHint.setVisibility(View.VISIBLE);
                    }
                }
                mTvCatalogOne.setText(bean.getName());
            } else if (i == 1) {
                mButtonCatalogTowSwitch.setChecked(bean.isIsCollect());

                if (isFirst) {
                    if (getUserIsOwnRoles(bean, UserClerkPermiss.EXPRESS_ID.getId(), 3)) {
                        mButtonCatalogTowDown.setVisibility(View.VISIBLE);
                        mButtonCatalogTowUp.setVisibility(View.VISIBLE);
                        mButtonCatalogTowSwitch.setEnabled(true);
                    } else {
                        mButtonCatalogTowSwitch.setEnabled(false);
                        mButtonCatalogTowDown.setVisibility(View.GONE);
                        mButtonCatalogTowUp.setVisibility(View.GONE);
                    }
                }
                mTvCatalogTow.setText(bean.getName());
            } else if (i == 2) {
                mButtonCatalogThreeSwitch.setChecked(bean.isIsCollect());
                if (isFirst) {
                    if (getUserIsOwnRoles(bean, UserClerkPermiss.EXPRESS_ID.getId(), 3)) {
                        mButtonCatalogThreeUp.setVisibility(View.VISIBLE);
                        mButtonCatalogThreeSwitch.setEnabled(true);
                    } else {
                        mButtonCatalogThreeSwitch.setEnabled(false);
                        mButtonCatalogThreeUp.setVisibility(View.GONE);
                    }
                }
                mTvCatalogThree.setText(bean.getName());
            } else if (i == 3) {
                // Rows 3 to 6 are enabled on the first pass with no role check.
                mButtonShareeMoneySwitch.setChecked(bean.isIsCollect());
                if (isFirst) {
                    mButtonShareeMoneySwitch.setEnabled(true);
                }
                mTvShareeMoney.setText(bean.getName());

            } else if (i == 4) {
                mButtonGroupBookingSwitch.setChecked(bean.isIsCollect());
                if (isFirst) {
                    mButtonGroupBookingSwitch.setEnabled(true);
                }
                mTvGroupBooking.setText(bean.getName());
            } else if (i == 5) {
                mButtonProcurementSwitch.setChecked(bean.isIsCollect());
                if (isFirst) {
                    mButtonProcurementSwitch.setEnabled(true);
                }
                mTvProcurement.setText(bean.getName());
            } else if (i == 6) {
                mButtonBrandSwitch.setChecked(bean.isIsCollect());
                if (isFirst) {
                    mButtonBrandSwitch.setEnabled(true);
                }
                mTvBrand.setText(bean.getName());
            }

        }
        // This runs after the loop, so its reset of the hint visibility overrides what the loop
        // set. Switches and move buttons still follow permissions.
        setNowChooseType(mShopProfessionSettingsBeans);
        // Lowered only after setNowChooseType, so from here on the listeners react to user input.
        mIsFrist = false;

    }

    /**
     * 根据选择个数设置专业开关是否可以选择
     */
    private void setNowChooseType(List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> beans) {
        // With no settings it returns and leaves the catalog widgets as they were.
        if (mShopProfessionSettingsBeans == null || mShopProfessionSettingsBeans.size() <= 0) {
            return;
        }
        int size = mShopProfessionSettingsBeans.size();
        // beanSize counts how many of the first three columns are on. tempBean adds a distinct
        // weight per column (2, 3, 6), so when exactly one is on, its value names that column. For
        // example, only column 2 on gives beanSize 1 and tempBean 3.
        int beanSize = 0;
        int tempBean = 0;
        for (int i = 0; i < 3 && i < size; i++) {// 0-2分别表示第1，2，3栏
            if (mShopProfessionSettingsBeans.get(i).isIsCollect()) {
                beanSize++;
                if (i == 0) {
                    tempBean = tempBean + 2;
                } else if (i == 1) {
                    tempBean = tempBean + 3;
                } else if (i == 2) {
                    tempBean = tempBean + 6;
                }
            }
        }
        // First resets the hints and move buttons to the permission-only state; the
        // single-selection case below then overrides them.
        mTvCatalogOneSwitchHint.setVisibility(View.INVISIBLE);
        mTvCatalogTowSwitchHint.setVisibility(View.INVISIBLE);
        mTvCatalogThreeSwitchHint.setVisibility(View.INVISIBLE);
        mButtonCatalogOneDown.setVisibility(canEditColumn(0) ? View.VISIBLE : View.GONE);
        mButtonCatalogTowDown.setVisibility(canEditColumn(1) ? View.VISIBLE : View.GONE);
        mButtonCatalogTowUp.setVisibility(canEditColumn(1) ? View.VISIBLE : View.GONE);
        mButtonCatalogThreeUp.setVisibility(canEditColumn(2) ? View.VISIBLE : View.GONE);
        // With two or more columns on, any of them may be turned off, so each switch is enabled
        // per permission alone.
        if (beanSize > 1) {
            mButtonCatalogOneSwitch.setEnabled(canEditColumn(0));
            mButtonCatalogTowSwitch.setEnabled(canEditColumn(1));
            mButtonCatalogThreeSwitch.setEnabled(canEditColumn(2));
        } else {
            // Exactly one column is on: that column's switch is locked and its hint is shown so a
            // tap explains why. Every move button becomes INVISIBLE and keeps its space. With none
            // on, tempBean is 0, no branch runs and the permission-only state stays.
            if (tempBean == 2) {
                mTvCatalogOneSwitchHint.setVisibility(View.VISIBLE);
                mButtonCatalogOneSwitch.setEnabled(false);
                mButtonCatalogOneDown.setVisibility(View.INVISIBLE);
                mButtonCatalogTowDown.setVisibility(View.INVISIBLE);
                mButtonCatalogTowUp.setVisibility(View.INVISIBLE);
                mButtonCatalogThreeUp.setVisibility(View.INVISIBLE);
            } else if (tempBean == 3) {
                mTvCatalogTowSwitchHint.setVisibility(View.VISIBLE);
                mButtonCatalogTowSwitch.setEnabled(false);
                mButtonCatalogOneDown.setVisibility(View.INVISIBLE);
                mButtonCatalogTowDown.setVisibility(View.INVISIBLE);
                mButtonCatalogTowUp.setVisibility(View.INVISIBLE);
                mButtonCatalogThreeUp.setVisibility(View.INVISIBLE);
            } else if (tempBean == 6) {
                mTvCatalogThreeSwitchHint.setVisibility(View.VISIBLE);
                mButtonCatalogThreeSwitch.setEnabled(false);
                mButtonCatalogOneDown.setVisibility(View.INVISIBLE);
                mButtonCatalogTowDown.setVisibility(View.INVISIBLE);
                mButtonCatalogTowUp.setVisibility(View.INVISIBLE);
                mButtonCatalogThreeUp.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Handles the move buttons and the hint labels. Each move swaps two neighbouring entries in
     * the local list, rewrites their sort values to their new 1-based positions, and sends just
     * those two to the presenter with true as the last argument. Example: with A (sort 1) and B
     * (sort 2), moving column 1 down gives B (sort 1), A (sort 2).
     */
    @OnClick({R2.id.button_catalog_one_down, R2.id.button_catalog_tow_down, R2.id.button_catalog_tow_up, R2.id.button_catalog_three_up, R2.id.tv_catalog_one_switch_hint, R2.id.tv_catalog_tow_switch_hint, R2.id.tv_catalog_three_switch_hint})
    public void onViewClicked(View view) {
        // The annotation uses R2 ids because it needs constants in a library module; the runtime
        // comparison uses the matching R ids.
        int id = view.getId();
        if (id == R.id.button_catalog_one_down) {//第1栏位置下移
            // A swap needs two entries, so with fewer it returns without a request.
            if (mShopProfessionSettingsBeans == null || mShopProfessionSettingsBeans.size() <= 1) {
                return;
            }
            Collections.swap(mShopProfessionSettingsBeans, 0, 1);
            mShopProfessionSettingsBeans.get(0).setSort(1);
            mShopProfessionSettingsBeans.get(1).setSort(2);
            List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> value = new ArrayList<>();
            value.add(mShopProfessionSettingsBeans.get(0));
            value.add(mShopProfessionSettingsBeans.get(1));
            mPresenter.setStoreBusinessIsOpen(mUserBuisessMenu.getShopId(), value, true);
        } else if (id == R.id.button_catalog_tow_down) {//第2栏下移
            if (mShopProfessionSettingsBeans == null || mShopProfessionSettingsBeans.size() <= 2) {
                return;
            }
            Collections.swap(mShopProfessionSettingsBeans, 1, 2);
            mShopProfessionSettingsBeans.get(1).setSort(2);
            mShopProfessionSettingsBeans.get(2).setSort(3);
            List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> valueTow = new ArrayList<>();
            valueTow.add(mShopProfessionSettingsBeans.get(1));
            valueTow.add(mShopProfessionSettingsBeans.get(2));
            mPresenter.setStoreBusinessIsOpen(mUserBuisessMenu.getShopId(), valueTow, true);
        } else if (id == R.id.button_catalog_tow_up) {//第2栏位置上移
            if (mShopProfessionSettingsBeans == null || mShopProfessionSettingsBeans.size() <= 2) {
                return;
            }
            // This is the same swap as moving column 1 down, since both exchange positions 0 and
            // 1.
            Collections.swap(mShopProfessionSettingsBeans, 1, 0);
            mShopProfessionSettingsBeans.get(0).setSort(1);
            mShopProfessionSettingsBeans.get(1).setSort(2);
            List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> value1 = new ArrayList<>();
            value1.add(mShopProfessionSettingsBeans.get(0));
            value1.add(mShopProfessionSettingsBeans.get(1));
            mPresenter.setStoreBusinessIsOpen(mUserBuisessMenu.getShopId(), value1, true);
        } else if (id == R.id.button_catalog_three_up) {//第3栏上移
            if (mShopProfessionSettingsBeans == null || mShopProfessionSettingsBeans.size() <= 2) {
                return;
            }
            // This exchanges positions 1 and 2, the same pair as moving column 2 down.
            Collections.swap(mShopProfessionSettingsBeans, 2, 1);
            mShopProfessionSettingsBeans.get(1).setSort(2);
            mShopProfessionSettingsBeans.get(2).setSort(3);
            List<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean> value2 = new ArrayList<>();
            value2.add(mShopProfessionSettingsBeans.get(1));
            value2.add(mShopProfessionSettingsBeans.get(2));
            mPresenter.setStoreBusinessIsOpen(mUserBuisessMenu.getShopId(), value2, true);
        } else if (id == R.id.tv_catalog_one_switch_hint) {
            showToast("您必须为工作台选择至少一项业务");
        } else if (id == R.id.tv_catalog_tow_switch_hint) {
            showToast("您必须为工作台选择至少一项业务");
        } else if (id == R.id.tv_catalog_three_switch_hint) {
            showToast("您必须为工作台选择至少一项业务");
        }
    }

    /**
     * 业务设置
     *
     * @param shouldPost 是否发送通知首页刷新
     */
    @Override
    public void getBuiessDataSuccess(UserBuisessMenu userBuisessMenu, boolean shouldPost) {
        // Replaces the stored menu even when it or its embedded part is null; then nothing is
        // redrawn and the switch listeners stop sending.
        this.mUserBuisessMenu = userBuisessMenu;
        if (mUserBuisessMenu != null && mUserBuisessMenu.get_embedded() != null && this.mUserBuisessMenu.get_embedded().getShopProfessionSettings() != null) {
            // Sorts in place by ascending sort value so that list position matches column
            // position. Equal sort values keep their order, since Collections.sort is stable.
            Collections.sort(this.mUserBuisessMenu.get_embedded().getShopProfessionSettings(), new Comparator<UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean>() {
                @Override
                public int compare(UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean shopProfessionSettingsBean, UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean t1) {
                        if(shopProfessionSettingsBean.getSort() > t1.getSort()){
                                    return 1;
                                }else if(shopProfessionSettingsBean.getSort() == t1.getSort()){
                                    return 0;
                                }else{
                                    return -1;
                                }
                }
            });
            // Hands the sorted settings to the list overload, which stores them and redraws every
            // row.
            getBuiessDataSuccess(this.mUserBuisessMenu.get_embedded().getShopProfessionSettings());
            // When asked, posts the settings to EventBus under the home layout tag, so subscribers
            // of that tag get the new order and states.
            if (shouldPost) {
                EventBus.getDefault().post(this.mUserBuisessMenu.get_embedded().getShopProfessionSettings(), "shop/home/updatePageLayout_home");
            }
        }
    }

    /**
     * Returns false for an index past the end of the list instead of throwing; otherwise it runs
     * the same role check as UpdateUI.
     */
    private boolean canEditColumn(int i) {
        return i < mShopProfessionSettingsBeans.size() && getUserIsOwnRoles(mShopProfessionSettingsBeans.get(i), UserClerkPermiss.EXPRESS_ID.getId(), 3);
    }

    /**
     * 判断当前用户是否拥有该业务的权限
     */
    private boolean getUserIsOwnRoles(UserBuisessMenu.EmbeddedBean.ShopProfessionSettingsBean bean, String id, int profession) {
        // With no roles stored, every setting is refused, even one the type check below would
        // allow.
        if (TextUtils.isEmpty(Preferences.getPreferences().getRoles())) {
            return false;
        }
        String roles[] = Preferences.getPreferences().getRoles().split(",");
        // Only settings whose type equals profession need a matching role; any other type is
        // granted once some roles exist. Example: roles "2,6" grant every setting through the "6"
        // match.
        if(bean.getType() != profession){
            return true;
        }
        // Each role is compared whole after the split on commas, with no trimming, so " 6" does
        // not match "6".
        for (String role : roles) {
            if (id.equals(role) || "6".equals(role)) {
                return true;

            }

        }
        return false;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base teardown so the bound fields stop referring to the destroyed
        // view.
        unbinder.unbind();
    }
}
