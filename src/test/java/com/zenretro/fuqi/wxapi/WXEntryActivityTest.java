package com.zenretro.fuqi.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.core.http.entity.UserProfile;
import com.zenretro.fuqi.utils.TokenUtils;
import com.zenretro.fuqi.utils.UserUtils;

import org.junit.Test;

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
        Activity activity = wechatAnswers(resp);
        assertTrue(activity.isFinishing());
        waitFor(() -> true);
        assertFalse(TokenUtils.hasToken());
    }
}
