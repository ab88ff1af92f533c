/*
 * Shows the signed-in user's nickname and avatar and handles logout. The data comes from profile
 * JSON stored under "user_profile". initArguments parses that profile before initViews reads it.
 * Logout closes the app's activities, clears the token and the stored profile and address, and
 * then starts SplashActivity. The avatar and nickname rows only show a toast.
 */
package com.zenretro.fuqi.fragment.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.zenretro.fuqi.activity.SplashActivity;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.core.http.entity.UserProfile;
import com.zenretro.fuqi.databinding.FragmentProfileBinding;
import com.zenretro.fuqi.utils.MMKVUtils;
import com.zenretro.fuqi.utils.TokenUtils;
import com.zenretro.fuqi.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.app.ActivityUtils;

@Page(anim = CoreAnim.slide)
public class MyProfileFragment extends SupportFragment<FragmentProfileBinding> {
    /**
     * Filled in initArguments and read in initViews, so initArguments must run first.
     */
    private UserProfile profile;

    @NonNull
    @Override
    protected FragmentProfileBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentProfileBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initArguments() {

        // Switches the status bar to light mode when the page opens.
        StatusBarUtils.setStatusBarLightMode(getActivity());
        // 初始化参数
        String userProfileString = MMKVUtils.getString("user_profile", "");
        profile = new Gson().fromJson(userProfileString, UserProfile.class);
    }

    @Override
    protected void initViews() {
        //设置用户昵称信息
        binding.userName.setText(profile.getNickname());
        //设置用户头像
        ImageLoader.get().loadImage(binding.userAvatar,profile.getAvatar());

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                popToBack();
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // All activities are finished first, then the token and stored values are cleared,
                // and then SplashActivity is started as the next screen.
                XUtil.getActivityLifecycleHelper().finishAllActivity();
                TokenUtils.clearToken();
                // These keys are overwritten with empty strings rather than removed. The reader in
                // initArguments uses "" as its default, so both cases look the same.
                MMKVUtils.saveValue("selected_address_info","");
                MMKVUtils.saveValue("user_profile","");
                XToastUtils.success("登出成功！");
                getActivity().finish();
                ActivityUtils.startActivity(SplashActivity.class);
            }
        });

        binding.avatarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Tapping the avatar row changes nothing. It only shows a notice.
                XToastUtils.toast("暂不支持修改头像");
            }
        });

        binding.nameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                XToastUtils.toast("暂不支持修改昵称");
            }
        });
    }


}
