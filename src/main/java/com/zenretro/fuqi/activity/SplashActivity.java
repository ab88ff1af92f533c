/*
 * The launch screen: it shows the splash image for 500 ms and meanwhile fetches the global
 * configure data in onCreate. When the splash ends, a user who already agreed goes on at once, and
 * any other user gets a non-cancelable privacy dialog first. Both paths run the same sequence:
 * send a one-time device report if "is_action" is not yet true, then go through navigateNext,
 * which loads the user profile when a token exists. One CustomRequest serves all three API calls.
 */
package com.zenretro.fuqi.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.core.http.api.ApiService;
import com.zenretro.fuqi.core.http.subscriber.NoTipRequestSubscriber;
import com.zenretro.fuqi.dialog.PrivacyDialog;
import com.zenretro.fuqi.utils.MMKVUtils;
import com.zenretro.fuqi.utils.SettingUtils;
import com.zenretro.fuqi.utils.TokenUtils;
import com.zenretro.fuqi.utils.sdkinit.AppInfoManagerUtils;
import com.zenretro.fuqi.utils.sdkinit.SystemUtils;
import com.zenretro.fuqi.utils.sdkinit.UMengInit;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.activity.BaseSplashActivity;
import com.xuexiang.xutil.app.ActivityUtils;

/**
 * 启动页面
 *
 */
public class SplashActivity extends BaseSplashActivity {
    private PrivacyDialog privacyDialog;
    /**
     * Single request builder shared by the configure, profile and initialize calls.
     */
    private CustomRequest request = XHttp.custom();

    // 启动页视图初始化
    @Override
    protected void onCreateActivity() {
        StatusBarUtils.initStatusBarStyle(this, true, Color.WHITE);
        initSplashView(R.mipmap.ic_splash);
        startSplash(false);
    }

    // 启动页结束后的处理
    @Override
    protected void onSplashFinished() {
        // 当用户同意隐私声明后才可进行的操作
        if (SettingUtils.isAgreePrivacy()) {
            // 测活上报
            if (!MMKVUtils.getBoolean("is_action", false)) {
                // The "is_action" flag is saved only after the report succeeds, so a failed report
                // is sent again on the next launch.
                reportSysInit();
            }

            navigateNext();
        } else {
            // 隐私政策
            showPrivacyDialog();
        }
    }

    // 启动页时长（毫秒）
    @Override
    protected long getSplashDurationMillis() {
        // The splash screen shows for 500 ms before onSplashFinished() runs.
        return 500;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarLightMode(this);
        // 获取系统升级信息
        fetchSysUpgrade();
    }

    private void showPrivacyDialog() {
        // Stops a second dialog from stacking if onSplashFinished() runs again. The field is never cleared, so
        // the dialog shows at most once per activity instance.
        if (privacyDialog != null) {
            return;
        }

        // The activity is passed twice, for the two context-type parameters of PrivacyDialog.
        privacyDialog = new PrivacyDialog(this, this);
        privacyDialog.show();
        // Non-cancelable, so the user must choose one of the two buttons before the app goes on.
        privacyDialog.setCancelable(false);

        privacyDialog.setClickInterface(new PrivacyDialog.ClickInterface() {
            @Override
            public void onNoClick() {
                if (privacyDialog != null) {
                    privacyDialog.dismiss();
                }

                // Declining closes the splash without saving consent, so the dialog appears again
                // on the next launch.
                finish();
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void onYesClick() {
                // Consent is saved first, so the next launch goes straight through onSplashFinished() without the
                // dialog.
                privacyDialog.dismiss();
                // 更改隐私政策同意状态
                SettingUtils.setIsAgreePrivacy(true);
                // 友盟初始化SDK启动
                UMengInit.initAfterAgreement();
                // 应用信息初始化
                AppInfoManagerUtils.init(getApplicationContext());
                // 判断测活是否执行过初始化
                if (MMKVUtils.getBoolean("is_action", false) == false) {
                    reportSysInit();
                }

                navigateNext();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void fetchUserProfile() {
        // On success or failure alike it opens MainActivity and finishes the splash, so a failed
        // profile fetch does not block startup.
        request.apiCall(request.create(ApiService.IUsers.class).getUserProfile()).subscribeWith(new NoTipRequestSubscriber<Object>() {
            @Override
            public void onError(ApiException errorInfo) {
                XLogger.d("getUserProfile onError " + errorInfo.getCode() + " " + errorInfo.getMessage());
                ActivityUtils.startActivity(MainActivity.class);
                finish();
                super.onError(errorInfo);
            }

            @Override
            public void onSuccess(Object data) {
                XLogger.d("getUserProfile data " + new Gson().toJson(data));
                // Stores the profile as Gson JSON under "user_profile", replacing any earlier
                // copy.
                MMKVUtils.saveValue("user_profile", new Gson().toJson(data));
                ActivityUtils.startActivity(MainActivity.class);
                finish();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void fetchSysUpgrade() {
        request.apiCall(request.create(ApiService.ISys.class).getConfigure()).subscribeWith(new NoTipRequestSubscriber<Object>() {
            @Override
            public void onError(ApiException errorInfo) {
                XLogger.d("getSysUpgrade onError " + errorInfo.getCode() + " " + errorInfo.getMessage());
                super.onError(errorInfo);
            }

            @Override
            public void onSuccess(Object data) {
                String str = new Gson().toJson(data);
                XLogger.d("getSysUpgrade onSuccess " + new Gson().toJson(data));
                // 初始化一份系统升级信息
                MMKVUtils.saveValue("globl_config_info", str);
            }
        });
    }

    /**
     * With a token, navigation waits for the profile callback. Without one, MainActivity opens at
     * once and this method does not call finish().
     */
    private void navigateNext() {
        if (TokenUtils.hasToken()) {
            // 主动拉取一份UserProfile
            fetchUserProfile();
        } else {
            ActivityUtils.startActivity(MainActivity.class);
        }
    }

    @SuppressLint("CheckResult")
    private void reportSysInit() {
        // The report body has two fields: "model", the device model, and "network", the current
        // network type.
        JsonObject body = new JsonObject();
        body.addProperty("model", SystemUtils.getDeviceModel());
        body.addProperty("network", SystemUtils.getNetworkType(getApplicationContext()));
        XLogger.d("postSysInitialization jsonObject" + body);
        request.apiCall(request.create(ApiService.ISys.class).initialize(body)).subscribeWith(new NoTipRequestSubscriber<Object>() {
            @Override
            public void onError(ApiException errorInfo) {
                XLogger.d("postSysInitialization onError " + errorInfo.getCode() + " " + errorInfo.getMessage());
                super.onError(errorInfo);
            }

            @Override
            public void onSuccess(Object data) {
                XLogger.d("postSysInitialization onSuccess " + new Gson().toJson(data));
                MMKVUtils.saveValue("is_action", true);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys for which KeyboardUtils.onDisableBackKeyDown returns false are reported unhandled and never reach
        // super.
        return KeyboardUtils.onDisableBackKeyDown(keyCode) && super.onKeyDown(keyCode, event);
    }
}
