/*
 * Binds a fragment layout rooted at a LinearLayout that holds a back image, a toolbar, version
 * texts and several LinearLayout rows. inflate turns the layout resource into views and hands the
 * root to bind. bind looks up each required child by id in a fixed order and fails on the first
 * one that is absent. The resulting holder keeps the root and all thirteen children in final
 * fields, so callers reach every view without repeating findViewById.
 */
package com.zenretro.fuqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zenretro.fuqi.R;

public final class FragmentAboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final ImageView back;
    
    @NonNull
    public final LinearLayout homeHeadBanner;
    
    @NonNull
    public final LinearLayout llChargeAgreement;
    
    @NonNull
    public final LinearLayout llPrivAgreement;
    
    @NonNull
    public final LinearLayout llServiceAgreement;
    
    @NonNull
    public final LinearLayout llUserAgreement;
    
    @NonNull
    public final LinearLayout llVersionUpdate;
    
    /**
     * Looked up by the id tb_nav_bar, so the field name and the layout id differ.
     */
    @NonNull
    public final Toolbar toolbar;
    
    /**
     * Cast to ImageView in bind, so the element with id tv_open_box must be an ImageView or a
     * subclass of it.
     */
    @NonNull
    public final ImageView tvOpenBox;
    
    @NonNull
    public final TextView tvVersion;
    
    @NonNull
    public final TextView tvVersionBtn;
    
    @NonNull
    public final LinearLayout userInfo;
    
    /**
     * Kept as a plain View with no cast, so a widget of any type with id view2 satisfies bind.
     */
    @NonNull
    public final View view2;
    
    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull LinearLayout homeHeadBanner, @NonNull LinearLayout llChargeAgreement,
            @NonNull LinearLayout llPrivAgreement, @NonNull LinearLayout llServiceAgreement,
            @NonNull LinearLayout llUserAgreement, @NonNull LinearLayout llVersionUpdate,
            @NonNull Toolbar toolbar, @NonNull ImageView tvOpenBox, @NonNull TextView tvVersion,
            @NonNull TextView tvVersionBtn, @NonNull LinearLayout userInfo,
            @NonNull View view2) {
        this.rootView = rootView;
        this.back = back;
        this.homeHeadBanner = homeHeadBanner;
        this.llChargeAgreement = llChargeAgreement;
        this.llPrivAgreement = llPrivAgreement;
        this.llServiceAgreement = llServiceAgreement;
        this.llUserAgreement = llUserAgreement;
        this.llVersionUpdate = llVersionUpdate;
        this.toolbar = toolbar;
        this.tvOpenBox = tvOpenBox;
        this.tvVersion = tvVersion;
        this.tvVersionBtn = tvVersionBtn;
        this.userInfo = userInfo;
        this.view2 = view2;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself; attaching happens
        // afterwards through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static FragmentAboutBinding bind(@NonNull View rootView) {
        // Holds the id currently being checked, so after a break it still names the view that was
        // not found.
        int id;
        // Each lookup breaks out of this labeled block on null, skipping the return and reaching
        // the error path below. Lookups run in field order, so only the first missing view is
        // reported: if ll_version_update is absent, the first six checks pass, id still equals
        // R.id.ll_version_update at the break, and the message names that resource.
        missingId: {
            id = R.id.back;
            // A view with this id but of another type throws ClassCastException here, not the
            // NullPointerException used when the view is absent.
            ImageView back = (ImageView) rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }
            
            id = R.id.home_head_banner;
            LinearLayout homeHeadBanner = (LinearLayout) rootView.findViewById(id);
            if (homeHeadBanner == null) {
                break missingId;
            }
            
            id = R.id.ll_charge_agreement;
            LinearLayout llChargeAgreement = (LinearLayout) rootView.findViewById(id);
            if (llChargeAgreement == null) {
                break missingId;
            }
            
            id = R.id.ll_priv_agreement;
            LinearLayout llPrivAgreement = (LinearLayout) rootView.findViewById(id);
            if (llPrivAgreement == null) {
                break missingId;
            }
            
            id = R.id.ll_service_agreement;
            LinearLayout llServiceAgreement = (LinearLayout) rootView.findViewById(id);
            if (llServiceAgreement == null) {
                break missingId;
            }
            
            id = R.id.ll_user_agreement;
            LinearLayout llUserAgreement = (LinearLayout) rootView.findViewById(id);
            if (llUserAgreement == null) {
                break missingId;
            }
            
            id = R.id.ll_version_update;
            LinearLayout llVersionUpdate = (LinearLayout) rootView.findViewById(id);
            if (llVersionUpdate == null) {
                break missingId;
            }
            
            id = R.id.tb_nav_bar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            
            id = R.id.tv_open_box;
            ImageView tvOpenBox = (ImageView) rootView.findViewById(id);
            if (tvOpenBox == null) {
                break missingId;
            }
            
            id = R.id.tv_version;
            TextView tvVersion = (TextView) rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }
            
            id = R.id.tv_version_btn;
            TextView tvVersionBtn = (TextView) rootView.findViewById(id);
            if (tvVersionBtn == null) {
                break missingId;
            }
            
            id = R.id.user_info;
            LinearLayout userInfo = (LinearLayout) rootView.findViewById(id);
            if (userInfo == null) {
                break missingId;
            }
            
            id = R.id.view2;
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }
            
            // Reached only when all thirteen lookups found a view; the root cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new FragmentAboutBinding((LinearLayout) rootView, back, homeHeadBanner,
                    llChargeAgreement, llPrivAgreement, llServiceAgreement, llUserAgreement,
                    llVersionUpdate, toolbar, tvOpenBox, tvVersion, tvVersionBtn, userInfo,
                    view2);
        }
        // getResourceName turns the numeric id into its full package, type and entry name for the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
}
