/*
 * Builds fixed lists of NewInfo items for a news list: five blank items to show while real data
 * loads, and five demo entries whose links point at HTML pages served under the app's base URL.
 */
package com.zenretro.fuqi.utils;

import com.zenretro.fuqi.SccuApp;
import com.zenretro.fuqi.adapter.entity.NewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 演示数据
 */
public final class DemoDataProvider {

    private DemoDataProvider() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 空资讯，数据加载前的占位
     */
    public static List<NewInfo> getEmptyNewInfo() {
        List<NewInfo> list = new ArrayList<>();
        // Five blank items, the same count as the demo list below.
        for (int i = 0; i < 5; i++) {
            list.add(new NewInfo());
        }
        return list;
    }

    /**
     * 演示资讯，链接到应用自己的网页
     */
    public static List<NewInfo> getDemoNewInfos() {
        // Each link is the base URL, then "html/", then a page name, so the user agreement becomes
        // base + "html/" + "user.htm".
        String url = SccuApp.getBaseUrl() + "html/";
        List<NewInfo> list = new ArrayList<>();
        list.add(new NewInfo("盲盒", "规则", "盲盒回收说明", "抽到的商品可以回收为金币，了解回收规则",
                null, url + "recovery.htm", 12, 3, 256));
        list.add(new NewInfo("盲盒", "充值", "金币充值说明", "金币的充值方式与使用范围",
                null, url + "charge.htm", 8, 0, 198));
        list.add(new NewInfo("盲盒", "服务", "服务说明", "发货、售后与客服联系方式",
                null, url + "service.htm", 0, 1, 87));
        list.add(new NewInfo("盲盒", "协议", "用户协议", "使用本应用前请阅读用户协议",
                null, url + "user.htm", 0, 0, 64));
        list.add(new NewInfo("盲盒", "隐私", "隐私政策", "我们如何收集和使用您的个人信息",
                null, url + "privacy.htm", 5, 2, 120));
        return list;
    }
}
