/*
 * Drives the login screen the way a user reaches it: the splash stores configuration and starts
 * MainActivity, and tapping My without a token starts LoginActivity. One test checks the consent
 * gate, the WeChat auth request being built and then failing with no WeChat app present, the two
 * agreement links and the close button. The other replays a successful WeChat answer, then checks
 * that the page closes, the token and profile are stored and My then opens.
 */
package com.zenretro.fuqi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.core.webview.XPageWebViewFragment;
import com.zenretro.fuqi.fragment.other.LoginFragment;
import com.zenretro.fuqi.utils.SettingUtils;
import com.zenretro.fuqi.utils.TokenUtils;
import com.zenretro.fuqi.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;
import org.robolectric.shadows.ShadowToast;

/**
 * The login screen as the My tab opens it: agreement, WeChat auth request, links, close, and
 * the page closing once the WeChat callback's login succeeds.
 */
public class LoginActivityTest extends BackendTest {
    /**
     * Kept from openLoginFromMyTab so the second test can tap My again after logging in.
     */
    private MainActivity main;

    /** Starts the app (the splash stores the configure data) and taps the My tab without login. */
    private ActivityController<LoginActivity> openLoginFromMyTab() {
        // Consent is stored first, so the app starts as it would for a user who has already
        // agreed.
        SettingUtils.setIsAgreePrivacy(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        // The splash starts MainActivity asynchronously; the wait ends once that start has been
        // recorded.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.item_my).performClick();
        // With no token, the My tap must start LoginActivity rather than switch tabs, and the
        // assertion checks exactly that.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup();
    }

    /** What the WeChat SDK logged for the auth request (the WeChat app is absent here). */
    private static String wechatLog() {
        StringBuilder log = new StringBuilder();
        for (LogItem item : ShadowLog.getLogs()) {
            // The WeChat SDK logs under tags starting with "MicroMsg", and only those messages are
            // collected.
            if (item.tag.startsWith("MicroMsg")) {
                log.append(item.msg).append('\n');
            }
        }
        return log.toString();
    }

    @Test
    public void agreementAuthRequestLinksAndClose() {
        ActivityController<LoginActivity> controller = openLoginFromMyTab();
        LoginActivity login = controller.get();
        assertTrue(topPage(login) instanceof LoginFragment);

        login.findViewById(R.id.btn_login).performClick();
        // Without the checkbox ticked, the login tap only shows a toast and sends nothing to
        // WeChat, as the empty log shows.
        assertEquals("请勾选用户协议跟隐私政策后点击登陆", ShadowToast.getTextOfLatestToast());
        assertEquals("", wechatLog());

        login.findViewById(R.id.cb_protocol).performClick();
        waitFor(() -> true);
        login.findViewById(R.id.btn_login).performClick();
        String log = wechatLog();
        // The log shows the API was created with signature checking and that sending the request
        // failed, since no WeChat app is installed.
        assertTrue(log, log.contains("createWXAPI, appId = wx0000000000000000, checkSignature = true"));
        assertTrue(log, log.contains("sendReq failed"));

        login.findViewById(R.id.tv_user_protocol).performClick();
        // Each link opens a web page whose KEY_URL argument ends with the page name; pressing back
        // returns to the login page.
        assertTrue(url(topPage(login)).endsWith("/html/user.htm"));
        login.onBackPressed();
        login.findViewById(R.id.tv_privacy_protocol).performClick();
        assertTrue(url(topPage(login)).endsWith("/html/privacy.htm"));
        login.onBackPressed();
        assertTrue(topPage(login) instanceof LoginFragment);

        login.findViewById(R.id.iv_close).performClick();
        // Close finishes the activity without logging in.
        assertTrue(login.isFinishing());
        controller.destroy();
    }

    @Test
    public void wechatLoginClosesThePage() {
        ActivityController<LoginActivity> controller = openLoginFromMyTab();
        LoginActivity login = controller.get();
        login.findViewById(R.id.cb_protocol).performClick();
        // The auth request is sent first, as in real use, before the WeChat answer is replayed.
        login.findViewById(R.id.btn_login).performClick();

        // The code "close" reaches the stub, which names the user from it, as the nickname check
        // below expects.
        login("close");
        // WXEntryActivity finishing is not enough on its own; the login page must also close
        // itself.
        waitFor(login::isFinishing);
        controller.destroy();
        assertTrue(TokenUtils.hasToken());
        assertEquals("用户close", UserUtils.getCurrentUser().getNickname());
        main.findViewById(R.id.item_my).performClick();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // With a token stored, the My tap now switches the pager to index 3 instead of starting
        // LoginActivity.
        waitFor(() -> pager.getCurrentItem() == 3);
    }

    private static String url(Fragment page) {
        // Reads the URL the web page fragment was opened with from its arguments.
        return page.getArguments().getString(XPageWebViewFragment.KEY_URL);
    }
}
