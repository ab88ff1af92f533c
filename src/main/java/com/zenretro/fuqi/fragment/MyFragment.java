/*
 * Builds an account screen: a header with the current user's avatar, nickname and coin count, plus
 * rows that open profile, order, coin, address, help, about and settings pages. The fragment
 * itself is the click listener for the eleven views registered in initViews, and onClick picks the
 * page from the view id. The header is filled from UserUtils in initViews, in onResume, and in
 * setUserVisibleHint once viewReady is set.
 */
package com.zenretro.fuqi.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenretro.fuqi.R;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.core.http.entity.UserProfile;
import com.zenretro.fuqi.databinding.FragmentMyBinding;
import com.zenretro.fuqi.fragment.my.MyAddressFragment;
import com.zenretro.fuqi.fragment.my.MyCoinFragment;
import com.zenretro.fuqi.fragment.my.MyFeedBackFragment;
import com.zenretro.fuqi.fragment.my.MyOrderFragment;
import com.zenretro.fuqi.fragment.my.MyProfileFragment;
import com.zenretro.fuqi.fragment.other.AboutFragment;
import com.zenretro.fuqi.fragment.other.SettingsFragment;
import com.zenretro.fuqi.utils.UserUtils;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;

@Page(name = "MyFragment", anim = CoreAnim.none)
public class MyFragment extends SupportFragment<FragmentMyBinding> implements View.OnClickListener {


    /**
     * Last profile read from UserUtils; a null value leaves the header untouched.
     */
    private UserProfile userProfile;


    /**
     * Guards setUserVisibleHint, which can run before initViews creates the views.
     */
    private boolean viewReady=false;


    @NonNull
    @Override
    protected FragmentMyBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMyBinding.inflate(inflater,container,false);
    }

    /**
     * Nothing to load here; all setup happens in initViews.
     */
    @Override
    protected void initData() {

    }





    /**
     * Each id registered in initViews has a case here, and any other id falls to default and does
     * nothing. The order rows open MyOrderFragment with a "tab" argument: 0 for all, 1 for not
     * shipped, 2 for shipped and 3 for returns. For example, tapping unsend_ll passes 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
                case R.id.layout_userinfo:
            case R.id.user_profile:
                openPage(MyProfileFragment.class);
                break;
            //订单
            case R.id.all_order_ll:
                openPageWithArg(MyOrderFragment.class, "tab", 0);
                break;
            //未发货
            case R.id.unsend_ll:
                openPageWithArg(MyOrderFragment.class, "tab", 1);

                break;
            //已发货
            case R.id.sended_ll:
                openPageWithArg(MyOrderFragment.class, "tab", 2);

                break;
            //退货
            case R.id.return_ll:
                openPageWithArg(MyOrderFragment.class, "tab", 3);

                break;

            case R.id.layout_coin:
                openPage(MyCoinFragment.class);
                break;
            case R.id.layout_address:
                openPage(MyAddressFragment.class);
                break;
            case R.id.layout_help:
                openPage(MyFeedBackFragment.class);
                break;
            case R.id.layout_about:
                openPage(AboutFragment.class);
                break;
            case R.id.layout_setting:
                openPage(SettingsFragment.class);
                break;
             default:
                break;


        }
    }


    @Override
    public void onResume() {
        // Refreshes the header before super.onResume each time the page resumes, so a newer
        // profile shows on return; the coin count becomes text by string concatenation.
        userProfile = UserUtils.getCurrentUser();
        if (userProfile != null) {
            ImageLoader.get().loadImage(binding.userIcon, userProfile.getAvatar());
            binding.userName.setText(userProfile.getNickname());
            binding.userCoin.setText("" + userProfile.getVirtualCurrency());
        }
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        XLogger.d("HomeFragment isVisibleToUser "+isVisibleToUser);
        // Until initViews has run, binding is not ready, so visibility changes before then are
        // ignored.
        if(!viewReady) return ;
        userProfile = UserUtils.getCurrentUser();
        if (userProfile != null) {
            ImageLoader.get().loadImage(binding.userIcon, userProfile.getAvatar());
            binding.userName.setText(userProfile.getNickname());
            binding.userCoin.setText("" + userProfile.getVirtualCurrency());
        }

    }

    /**
     * Marks the views ready, makes this fragment the listener of eleven views and fills the
     * header; every one of those ids has a case in onClick.
     */
    @Override
    protected void initViews() {
        viewReady=true;
        binding.layoutUserinfo.setOnClickListener(this);
        binding.allOrderLl.setOnClickListener(this);
        binding.unsendLl.setOnClickListener(this);
        binding.sendedLl.setOnClickListener(this);
        binding.returnLl.setOnClickListener(this);
        binding.layoutCoin.setOnClickListener(this);
        binding.layoutAddress.setOnClickListener(this);
        binding.layoutHelp.setOnClickListener(this);
        binding.layoutSetting.setOnClickListener(this);

        binding.layoutAbout.setOnClickListener(this);
        binding.userProfile.setOnClickListener(this);
        userProfile = UserUtils.getCurrentUser();
        if (userProfile != null) {
            ImageLoader.get().loadImage(binding.userIcon, userProfile.getAvatar());
            binding.userName.setText(userProfile.getNickname());
            binding.userCoin.setText("" + userProfile.getVirtualCurrency());
        }
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }
}
