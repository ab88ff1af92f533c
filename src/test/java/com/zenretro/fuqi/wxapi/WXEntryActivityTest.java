package com.zenretro.fuqi.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.core.http.entity.UserProfile;
import com.zenretro.fuqi.utils.TokenUtils;
import com.zenretro.fuqi.utils.UserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The WeChat auth callback: a good code logs in and stores the profile; a refused or cancelled
 * authorisation, a failed login or another kind of answer just finishes.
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

    /** A failed login, and an answer other than an auth or a share, also close the entry screen. */
    @Test
    public void failedLoginAndOtherAnswersFinish() {
        networkDown(true);
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "wx2";
        Activity activity = wechatAnswers(auth);
        waitFor(activity::isFinishing);
        assertFalse(TokenUtils.hasToken());

        WXLaunchMiniProgram.Resp mini = new WXLaunchMiniProgram.Resp();
        mini.extMsg = "done";
        assertTrue(wechatAnswers(mini).isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("extMsg=done"));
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
