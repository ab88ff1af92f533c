/*
 * Shows the help page: a back button, four question rows that each open or close their own
 * expandable answer, and a service button that opens a WeChat customer-service chat. The chat
 * request is built fresh on each tap from the global configuration JSON stored in MMKV under
 * "globl_config_info", taking the WeChat app id, the corp id and the first customer-service URL
 * from it.
 */
package com.zenretro.fuqi.fragment.my;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.core.http.entity.Configure;
import com.zenretro.fuqi.databinding.FragmentFeedbackBinding;
import com.zenretro.fuqi.utils.MMKVUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 帮助中心：常见问题与微信客服
 */
@Page(anim = CoreAnim.slide)
public class MyFeedBackFragment extends SupportFragment<FragmentFeedbackBinding> {

    @NonNull
    @Override
    protected FragmentFeedbackBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passes false so the layout is not attached to the container here; the fragment machinery
        // adds the returned root view itself.
        return FragmentFeedbackBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar getTitleBar() {
        // A null title bar means this page shows no navigation bar.
        return null;
    }

    @Override
    protected void initViews() {
        binding.back.setOnClickListener(v -> popToBack());
        // 点击问题展开或收起答案
        binding.stvCharge.setOnSuperTextViewClickListener(v -> binding.expCharge.toggle());
        binding.stvDeliver.setOnSuperTextViewClickListener(v -> binding.expDiliver.toggle());
        binding.stvGoods.setOnSuperTextViewClickListener(v -> binding.expGoods.toggle());
        binding.stvPlay.setOnSuperTextViewClickListener(v -> binding.expPlay.toggle());
        binding.sbService.setOnClickListener(v -> openCustomerService());
    }

    // 打开微信客服
    private void openCustomerService() {
        // The stored configuration is parsed again on every tap, so a configuration saved after
        // the page opened is still picked up.
        Configure configure = new Gson().fromJson(MMKVUtils.getString("globl_config_info", ""), Configure.class);
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), configure.getWxConfig().getAppId());
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = configure.getWxConfig().getCropId();
        // Only the first entry of the customer-service list is used; any further entries are
        // ignored.
        req.url = configure.getWxConfig().getCustomerServices().get(0);
        api.sendReq(req);
    }
}
