/*
 * Second registration screen: it shows a brand image, an optional signboard image and a grid of
 * shop photos, and gathers their paths for submission. Taps never pick images here; they post an
 * integer code on EventBus with tag "get_photo", and the chosen path comes back through
 * setBrandImage, setSignboardImage or setGridViewPhotoData. mData is the list the
 * PropertyRepairsAdapter displays; it mixes real paths with the placeholders "Add1" to "Add3" and
 * a trailing "Add" marker, and edits to it are followed by an adapter refresh. saveCommitData
 * packs the current state into a map.
 */
package cn.talrator.login.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.login.R;
import cn.talrator.login.R2;
import cn.talrator.login.adapter.PropertyRepairsAdapter;
import cn.talrator.merchant.library.mvp.view.fagments.BaseFragment;
import cn.talrator.utils.glide.GlideUtils;
import cn.talrator.utils.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;

import org.simple.eventbus.EventBus;

/**
 * Use the {@link RegisterStep2Fragment#newInstance} factory methods to
 * create an instance of this fragment.
 */
public class RegisterStep2Fragment extends BaseFragment {
    /**
     * Only the boolean factory sets this key and only the string factory sets the other three, so
     * each instance reads defaults for the group it was not given.
     */
    private static final String ARG_PARAM1 = "isHide";
    private boolean mIsHide;

    @BindView(R2.id.iv_brand)
    ImageView mIvBrand;
    @BindView(R2.id.ll_signboard)
    LinearLayout mLlSignboard;
    @BindView(R2.id.iv_signboard)
    ImageView mIvSignboard;
    @BindView(R2.id.gv_upLoad_image)
    NoScrollGridView mGridViewPhoto;
    private String mBrandImage;
    private String mSignboardImage;
    private static final String ARG_PARAM2 = "brand";
    private static final String ARG_PARAM3 = "signboard";
    private static final String ARG_PARAM4 = "images";
    private ArrayList<String> mImages;
    /**
     * Starts empty, then in init it is either replaced by the passed-in list or filled with
     * placeholders; the adapter gets this same object, so in-place edits are what the grid shows.
     */
    private ArrayList<String> mData = new ArrayList<>();
    private PropertyRepairsAdapter adapter;
    @BindView(R2.id.regist_dianpu_icon)
    ImageView mRegistDianpuIcon;
    /**
     * Grid slot last tapped through onAdd; setGridViewPhotoData reads it to place the returned
     * path, so the add tap has to come before that call.
     */
    private int mPhotoPosition;

    public RegisterStep2Fragment() {
        // Required empty public constructor
    }

    /**
     *
     * @param isHide whether the signboard section is hidden
     * @return A new instance of fragment RegisterStep2Fragment.
     */
    public static RegisterStep2Fragment newInstance(boolean isHide) {
        RegisterStep2Fragment fragment = new RegisterStep2Fragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isHide);
        fragment.setArguments(args);
        return fragment;
    }

    public static RegisterStep2Fragment newInstance(String brand, String signboard, ArrayList<String> pathList) {
        RegisterStep2Fragment fragment = new RegisterStep2Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM2, brand);
        args.putString(ARG_PARAM3, signboard);
        args.putStringArrayList(ARG_PARAM4, pathList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setView() {
        return R.layout.fragment_register_step2;
    }

    @Override
    protected void init() {

        Bundle bundle = getArguments();
        boolean isHide = false;
        if (bundle != null)
            isHide = bundle.getBoolean(ARG_PARAM1, false);

        // getString with a default gives "" whether the key is absent or maps to null, so the
        // empty checks below cover both; with no bundle the same defaults apply.
        mBrandImage = bundle != null ? bundle.getString(ARG_PARAM2, "") : "";
        mSignboardImage = bundle != null ? bundle.getString(ARG_PARAM3, "") : "";
        mImages = bundle != null ? bundle.getStringArrayList(ARG_PARAM4) : null;

        if (isHide) {
            hideSignboard();
       }
       if(!TextUtils.isEmpty(mBrandImage)) {
           GlideUtils.loadImageView(getContext(), mBrandImage, mIvBrand);
       }
       if(!TextUtils.isEmpty(mSignboardImage)) {
           GlideUtils.loadImageView(getContext(), mSignboardImage, mIvSignboard);
       }

        // A non-empty passed-in list becomes mData itself; otherwise three placeholders are
        // appended to the empty list.
        if(mImages != null && mImages.size() > 0) {
            mData = mImages;
        }else{
            mData.add("Add1");
            mData.add("Add2");
            mData.add("Add3");
        }

        // "Add" marks the trailing add-photo cell
        if(!mData.contains("Add")){
            // Added only when absent: a fresh list ends as [Add1, Add2, Add3, Add], size 4, while
            // a list that already contains the marker is left alone.
            mData.add("Add");
        }


        adapter = new PropertyRepairsAdapter(getAct(),mData,true);
        mGridViewPhoto.setAdapter(adapter);
        adapter.setOnItemViewClickListener(new PropertyRepairsAdapter.OnItemViewClickListener() {
            @Override
            public void onAdd(int position) {
                mPhotoPosition = position;
                // Posts code 102 under the shared tag; the path is expected back through
                // setGridViewPhotoData, which uses the slot stored just above.
                EventBus.getDefault().post(102, "get_photo");
            }

            @Override
            public void onDelete(String path) {
                // remove(Object) drops only the first equal entry, so a duplicated path loses one
                // copy per delete. Once only the marker remains, the grid is swapped for
                // mRegistDianpuIcon; setGridViewPhotoData swaps them back.
                mData.remove(path);
                adapter.notifyDataSetChanged();
                if(mData.size() == 1 && "Add".equals(mData.get(0))){
                    mGridViewPhoto.setVisibility(View.GONE);
                    mRegistDianpuIcon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R2.id.iv_brand,R2.id.iv_signboard})
    public void onViewClick(View view){
        // Brand posts 104 and signboard 105 under the same tag as the grid, so the integer alone
        // tells the requests apart.
        if(view.getId() == R.id.iv_brand){
            EventBus.getDefault().post(104, "get_photo");
        }else if(view.getId() == R.id.iv_signboard){
            EventBus.getDefault().post(105, "get_photo");
        }
    }

    public void hideSignboard(){
        mLlSignboard.setVisibility(View.GONE);
    }

    public void setBrandImage(String path){
        // Unlike init there is no empty check; the path is stored and passed to GlideUtils as
        // given.
        mBrandImage = path;
        GlideUtils.loadImageView(getContext(),path,mIvBrand);
    }

    public void setSignboardImage(String path){
        mSignboardImage = path;
        GlideUtils.loadImageView(getContext(),path,mIvSignboard);
    }

    public ArrayList<String> getPhotoPaths(){
        return mData;
    }

    /**
     * photoPaths is the live mData, so the map still carries the "Add" marker and any unfilled
     * placeholders, and later grid edits show through it.
     */
    public HashMap<String,Object> saveCommitData(){
        HashMap<String,Object> map = new HashMap<>();
        map.put("logo",mBrandImage);
        map.put("headImage",mSignboardImage);
        map.put("photoPaths",getPhotoPaths());
        return map;
    }




    /**
     * Places photoPath at slot mPhotoPosition. Slots 0 to 2 fill a placeholder or replace or
     * insert at that index, and higher slots insert before the last entry. For example, a fresh
     * [Add1, Add2, Add3, Add] with slot 1 loses Add2 and becomes [Add1, p, Add3, Add].
     */
    public void setGridViewPhotoData(String photoPath) {
        if(mData!= null && mData.size() >0){
            if(mPhotoPosition  == 0) {
                if(mData.contains("Add1")) {
                    mData.remove("Add1");
                    mData.add(0,photoPath);
                    adapter.notifyDataSetChanged();
                }else {
                    // No placeholder is left for slot 0, so the current first entry is overwritten
                    // by removing it and inserting at 0.
                    mData.remove(0);
                    mData.add(0,photoPath);
                    adapter.notifyDataSetChanged();
                }
            }
            if(mPhotoPosition  == 1) {
                if(mData.contains("Add2")) {
                    mData.remove("Add2");
                    mData.add(1,photoPath);
                    adapter.notifyDataSetChanged();
                }else if(!mData.contains("Add")){
                    mData.remove(1);
                    mData.add(1,photoPath);
                    adapter.notifyDataSetChanged();
                }else {
                    mData.add(1,photoPath);
                    adapter.notifyDataSetChanged();
                }
            }

            if(mPhotoPosition  == 2) {
                if(mData.contains("Add3")) {
                    mData.remove("Add3");
                    mData.add(2,photoPath);
                    adapter.notifyDataSetChanged();
                }else if(!mData.contains("Add")) {
                    mData.remove(2);
                    mData.add(2,photoPath);
                    adapter.notifyDataSetChanged();
                } else {
                    mData.add(2,photoPath);
                    adapter.notifyDataSetChanged();
                }
            }else if(mPhotoPosition > 2) {
                if(mData.contains("Add1") || mData.contains("Add2") || mData.contains("Add3")) {
                    mData.remove("Add1");
                    mData.remove("Add2");
                    mData.remove("Add3");
                    mData.add(mData.size()-1,photoPath);
                    adapter.notifyDataSetChanged();
                }else {
                    mData.add(mData.size()-1,photoPath);
                    adapter.notifyDataSetChanged();
                }
            }

            // Any placed photo shows the grid again, reversing the switch that onDelete makes.
            mRegistDianpuIcon.setVisibility(View.GONE);
            mGridViewPhoto.setVisibility(View.VISIBLE);
        }else{
            // An empty list just gets the path appended, with no slot logic, refresh or visibility
            // change.
            mData.add(photoPath);
        }
        // Runs in both branches, so the adapter is handed mData even in the empty-list case.
        adapter.setMDatas(mData);
    }
}
