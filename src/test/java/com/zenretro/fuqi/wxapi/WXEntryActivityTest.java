package com.zenretro.fuqi.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.core.http.entity.UserProfile;
import com.zenretro.fuqi.utils.TokenUtils;
import com.zenretro.fuqi.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The WeChat auth callback: a good code logs in and stores the profile; a refused or cancelled
 * authorisation just finishes.
 */
public class WXEntryActivityTest extends BackendTest {

    @Test
    public void codeLogsInAndStoresProfile() {
        login("wx1");
        assertTrue(TokenUtils.hasToken());
        UserProfile profile = UserUtils.getCurrentUser();
        assertEquals("用户wx1", profile.getNickname());
        assertEquals(500, profile.getVirtualCurrency());
    }

    @Test
    public void otherErrCodeJustFinishes() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.zenretro.fuqi";
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Activity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        waitFor(() -> true);
        assertFalse(TokenUtils.hasToken());
    }
}
