/*
 * Initialises Umeng analytics in two steps. preInit always runs at app start. The full init runs
 * at that point only if privacy consent is already stored; otherwise it waits until
 * initAfterAgreement is called once the user agrees.
 */
package com.zenretro.fuqi.utils.sdkinit;

import android.app.Application;

import com.zenretro.fuqi.utils.SettingUtils;
import com.umeng.commonsdk.UMConfigure;
import com.xuexiang.xutil.XUtil;

/**
 * 友盟统计SDK初始化
 */
public final class UMengInit {

    private static final String APP_KEY = "YOUR_UMENG_APP_KEY";

    private static final String CHANNEL = "official";

    private UMengInit() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 预初始化（不采集数据）；已同意隐私政策时直接正式初始化
     */
    public static void init(Application application) {
        UMConfigure.preInit(application, APP_KEY, CHANNEL);
        if (SettingUtils.isAgreePrivacy()) {
            initAfterAgreement();
        }
    }

    /**
     * 用户同意隐私政策后正式初始化
     */
    public static void initAfterAgreement() {
        // Takes its context from XUtil, so XUtil.init must have run first.
        UMConfigure.init(XUtil.getContext(), APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
