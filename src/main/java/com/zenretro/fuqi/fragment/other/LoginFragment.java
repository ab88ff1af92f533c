/*
 * Login screen that signs in through WeChat once the user has ticked the agreement toggle.
 * onCreate reads the stored global configuration, which supplies the WeChat app id. Tapping login
 * publishes a LoginSubscriber in the static loginSubscriber field before sending the authorization
 * request, so whatever receives WeChat's reply can pass the result back. That subscriber calls
 * onLoginSuccess, which stores the token and fetches the user profile. The profile is saved as
 * JSON and the page then closes. The static field is cleared when the view is destroyed.
 */
package com.zenretro.fuqi.fragment.other;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.core.http.api.ApiService;
import com.zenretro.fuqi.core.http.entity.Configure;
import com.zenretro.fuqi.core.http.subscriber.NoTipRequestSubscriber;
import com.zenretro.fuqi.core.webview.XPageWebViewFragment;
import com.zenretro.fuqi.databinding.FragmentLoginBinding;
import com.zenretro.fuqi.dialog.PrivacyDialog;
import com.zenretro.fuqi.utils.MMKVUtils;
import com.zenretro.fuqi.utils.TokenUtils;
import com.zenretro.fuqi.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 用户登录
 *
 */
@Page(anim = CoreAnim.slide)
public class LoginFragment extends SupportFragment<FragmentLoginBinding> implements View.OnClickListener {


    /**
     * 0 means not agreed and 1 means agreed; it starts at 0, so login is blocked until the toggle
     * is tapped.
     */
    private int agreementChecked; // 是否同意了用户协议
    /**
     * Stays null when no configuration JSON is stored, and sendWechatAuth reads it without
     * checking.
     */
    private Configure globalConfig;
    /**
     * Log tag also read by LoginSubscriber.
     */
    String tag = LoginFragment.class.getSimpleName();
    private CustomRequest request = XHttp.custom();
    /**
     * 发起微信授权时设置：微信回调（WXEntryActivity）登录成功后把结果交给它，本页随之关闭
     */
    public static NoTipRequestSubscriber<Object> loginSubscriber;


    /**
     * @return 返回为 null意为不需要导航栏
     */
    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initListeners() {
        // All three views share the onClick below, which tells them apart by id.
        binding.btnLogin.setOnClickListener(this);
        binding.tvUserProtocol.setOnClickListener(this);
        binding.tvPrivacyProtocol.setOnClickListener(this);
    }

    @NonNull
    @Override
    protected FragmentLoginBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLoginBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // Each tap flips the flag and its icon, e.g. 0 becomes 1 with the checked image, and a
        // second tap returns to 0 with the unchecked one.
        binding.cbProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreementChecked == 0) {
                    agreementChecked = 1;
                    binding.cbProtocol.setImageDrawable(getContext().getDrawable(R.mipmap.iv_login_check));
                } else {
                    agreementChecked = 0;
                    binding.cbProtocol.setImageDrawable(getContext().getDrawable(R.mipmap.iv_login_uncheck));
                }
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginFragment.this.popToBack();
            }
        });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarDarkMode(getActivity());
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btn_login) {
            // Only the value 1 starts authorization; otherwise a long toast asks the user to
            // accept both agreements.
            if (agreementChecked == 1) {
                sendWechatAuth();
            } else {
                Toast.makeText(getContext(), "请勾选用户协议跟隐私政策后点击登陆", Toast.LENGTH_LONG).show();
            }
        } else if (vId == R.id.tv_user_protocol) {
            // The cast requires the host activity to be an XPageActivity; the URLs come from
            // PrivacyDialog.
            XPageWebViewFragment.openUrl((XPageActivity) getActivity(), PrivacyDialog.userUrl);
        } else if (vId == R.id.tv_privacy_protocol) {
            XPageWebViewFragment.openUrl((XPageActivity) getActivity(), PrivacyDialog.privacyUrl);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null default marks a missing entry; the stored string is the Configure object
        // serialized as JSON.
        String g_conf = MMKVUtils.getString("globl_config_info", null);
        if (g_conf != null) {
            Gson gson = new Gson();
            globalConfig = gson.fromJson(g_conf, Configure.class);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the view is gone, no later WeChat reply can reach this page through the static
        // field, and the subscriber's reference to the fragment is released.
        loginSubscriber = null;
    }

    private void sendWechatAuth() {
        // The same app id is used to create the API instance and to register it.
        String wxAppId = globalConfig.getWxConfig().getAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), wxAppId, true);
        api.registerApp(wxAppId);
        SendAuth.Req req = new SendAuth.Req();
        // The user-info scope asks WeChat for profile access; state is a fixed string that WeChat
        // returns unchanged.
        req.scope = "snsapi_userinfo";
        req.state = "none";
        // The subscriber is published before sendReq so that it is already in place when the
        // authorization reply arrives.
        LoginSubscriber subscriber = new LoginSubscriber();
        subscriber.fragment = this;
        loginSubscriber = subscriber;
        api.sendReq(req);
    }
    /**
     * Called by LoginSubscriber with the server token; if setToken returns false, nothing more
     * happens and the page stays open.
     */
    final void onLoginSuccess(String token) {
        if (TokenUtils.setToken(token)) {
            XLogger.d("onLoginSuccess");
            this.fetchUserProfile();
        }
    }
    /**
     * 获取用户信息
     */
    @SuppressLint("CheckResult")
    private void fetchUserProfile() {
        // Builds the IUsers service, runs getUserProfile through apiCall, and subscribes without
        // keeping the returned handle, hence the lint suppression.
        request.apiCall(request.create(ApiService.IUsers.class).getUserProfile())
                .subscribeWith(new NoTipRequestSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XLogger.d("getUserProfile onError " + e.getCode() + " " + e.getMessage());
                        // On failure the page still closes, and the server message is shown as an
                        // error toast.
                        popToBack();
                        XToastUtils.error(e.getMessage());
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        XLogger.d("getUserInfo getUserProfile data " + new Gson().toJson(o));
                        // The raw response is stored as JSON under "user_profile" before the page
                        // closes.
                        MMKVUtils.saveValue("user_profile", new Gson().toJson(o));
                        popToBack();
                    }
                });
    }

}
