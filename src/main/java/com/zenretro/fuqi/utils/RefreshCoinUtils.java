/*
 * Keeps the coin balance in the locally saved user profile in step with the server. refresh
 * adjusts the cached balance by a known amount, while fetch reloads the whole profile from the
 * server when the new balance can't be worked out locally. Both write the profile back as JSON
 * under MMKV "user_profile", the key UserUtils reads.
 */
package com.zenretro.fuqi.utils;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.zenretro.fuqi.core.http.api.ApiService;
import com.zenretro.fuqi.core.http.entity.UserProfile;
import com.zenretro.fuqi.core.http.subscriber.NoTipRequestSubscriber;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.request.CustomRequest;

/**
 * 本地金币数更新工具类（服务端已完成扣减/发放，这里同步本地保存的用户信息）
 */
public final class RefreshCoinUtils {

    /**
     * 增加金币（回收所得）
     */
    private static final int TYPE_ADD = 1;

    private RefreshCoinUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * @param type 1：增加，0：减少
     * @param coin 金币数
     */
    public static void refresh(int type, int coin) {
        UserProfile profile = UserUtils.getCurrentUser();
        if (profile == null) {
            // With no saved profile there is nothing to adjust, so the call returns without
            // writing anything.
            return;
        }
        int current = profile.getVirtualCurrency();
        // Any type other than 1 subtracts, so 0 and every other value lower the balance. For
        // example, a balance of 100 with type 0 and coin 30 gives 70. The result is not clamped.
        profile.setVirtualCurrency(type == TYPE_ADD ? current + coin : current - coin);
        MMKVUtils.saveValue("user_profile", new Gson().toJson(profile));
    }

    /**
     * 支付入账后本地无法算出余额：重新读取服务端的用户信息并保存，之后执行 then（如刷新余额显示）
     */
    @SuppressLint("CheckResult")
    public static void fetch(Runnable then) {
        CustomRequest request = XHttp.custom();
        request.apiCall(request.create(ApiService.IUsers.class).getUserProfile()).subscribeWith(new NoTipRequestSubscriber<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The server's data object replaces the whole cached profile. then runs only after
                // this successful response.
                MMKVUtils.saveValue("user_profile", new Gson().toJson(data));
                then.run();
            }
        });
    }
}
