/*
 * Third registration screen for three document images: a business licence and the front and
 * reverse of an ID card. Paths arrive either as newInstance arguments, which init shows, or
 * through the three setters after a tap posts a request code on EventBus with tag "get_photo".
 * Each setter stores the path and loads it into its view, and saveCommitData reads the stored
 * paths back for submission.
 */
package cn.talrator.login.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.login.R;
import cn.talrator.login.R2;
import cn.talrator.merchant.library.mvp.view.fagments.BaseFragment;
import cn.talrator.utils.glide.GlideUtils;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

/**
 * Use the {@link RegisterStep3Fragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RegisterStep3Fragment extends BaseFragment {

    private static final String ARG_PARAM1 = "licence";
    private static final String ARG_PARAM2 = "id_front";
    private static final String ARG_PARAM3 = "id_reverse";
    /**
     * Public, and written by both init and the setters, so they hold the latest path given for
     * each view; they stay null when neither supplied one.
     */
    public String mLicence;
    public String mIDFront;
    public String mIDReverse;

    @BindView(R2.id.iv_business_licence)
    ImageView mIvBusinessLicence;
    @BindView(R2.id.iv_id_card_front)
    ImageView mIvIDCardFront;
    @BindView(R2.id.iv_id_card_reverse)
    ImageView mIvIDCardReverse;

    public RegisterStep3Fragment() {
        // Required empty public constructor
    }

    /**
     *
     * @param licence business licence image.
     * @param idFront ID card front image.
     * @param idReverse ID card reverse image.
     * @return A new instance of fragment RegisterStep3Fragment.
     */
    public static RegisterStep3Fragment newInstance(String licence, String idFront,String idReverse) {
        RegisterStep3Fragment fragment = new RegisterStep3Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, licence);
        args.putString(ARG_PARAM2, idFront);
        args.putString(ARG_PARAM3, idReverse);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setView() {
        return R.layout.fragment_register_step3;
    }

    @Override
    protected void init() {
        // With no arguments nothing is loaded and the three paths stay null; empty or null strings
        // are skipped rather than passed to GlideUtils.
        if(getArguments() != null){
            mLicence = getArguments().getString(ARG_PARAM1);
            mIDFront = getArguments().getString(ARG_PARAM2);
            mIDReverse = getArguments().getString(ARG_PARAM3);

            if(!TextUtils.isEmpty(mLicence)){
                GlideUtils.loadImageView(getContext(), mLicence,mIvBusinessLicence);
            }

            if(!TextUtils.isEmpty(mIDFront)){
                GlideUtils.loadImageView(getContext(), mIDFront,mIvIDCardFront);
            }
            if(!TextUtils.isEmpty(mIDReverse)){
                GlideUtils.loadImageView(getContext(), mIDReverse,mIvIDCardReverse);
            }
        }
    }

    @OnClick({R2.id.iv_business_licence,R2.id.iv_id_card_front,R2.id.iv_id_card_reverse})
    public void onViewClick(View view){
        // Licence posts 100, ID front 101 and ID reverse 103 under one tag, so the integer is all
        // that distinguishes the three requests.
        if(view.getId() == R.id.iv_business_licence){
            EventBus.getDefault().post(100, "get_photo");
        }else if(view.getId() == R.id.iv_id_card_front){
            EventBus.getDefault().post(101, "get_photo");
        }else if(view.getId() == R.id.iv_id_card_reverse){
            EventBus.getDefault().post(103, "get_photo");
        }
    }


    /**
     * Stores and loads the path without the empty check that init applies.
     */
    public void setBusinessLicence(String licence){
        mLicence = licence;
        GlideUtils.loadImageView(getContext(), licence,mIvBusinessLicence);
    }

    public void setIDFront(String idFront){
        mIDFront = idFront;
        GlideUtils.loadImageView(getContext(), idFront,mIvIDCardFront);
    }

    public void setIDReverse(String idReverse){
        mIDReverse = idReverse;
        GlideUtils.loadImageView(getContext(), idReverse,mIvIDCardReverse);
    }

    public HashMap<String,Object> saveCommitData(){
        HashMap<String,Object> map = new HashMap<>();
        map.put("business_licence",mLicence);
        // Joins both ID sides into one string, for example "f.jpg;r.jpg"; concatenation turns a
        // null side into the text "null", giving "f.jpg;null".
        map.put("corporation_cardImg",mIDFront + ";" + mIDReverse);
        return map;
    }
}
