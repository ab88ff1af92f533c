/*
 * Follows both links into the web pages, against the backend's base URL. The privacy dialog's
 * second clickable span starts AgentWebActivity on html/privacy.htm. With history pushed onto the
 * shadow WebView, back steps within the page and close finishes the activity. On the login screen,
 * the user agreement link opens XPageWebViewFragment on html/user.htm in the same activity, and
 * back pops it to LoginFragment. webView assumes the WebView is the last child of the page's root.
 */
package com.zenretro.fuqi.core.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.activity.LoginActivity;
import com.zenretro.fuqi.activity.SplashActivity;
import com.zenretro.fuqi.dialog.PrivacyDialog;
import com.zenretro.fuqi.fragment.other.LoginFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web pages: the privacy dialog's link in AgentWebActivity, the login page's link through openUrl.
 */
public class XPageWebViewFragmentTest extends BackendTest {

    private static WebView webView(ViewGroup page) {
        // The WebView is expected to be the last child added to the page root. A layout change
        // that appends another view would break this lookup.
        return (WebView) page.getChildAt(page.getChildCount() - 1);
    }

    @Test
    public void linksLoadTheirPagesBackAndClose() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.privacy_content);
        Spanned text = (Spanned) content.getText();
        // 《隐私政策》, the second link.
        text.getSpans(0, text.length(), ClickableSpan.class)[1].onClick(content);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        AgentWebActivity web = Robolectric.buildActivity(AgentWebActivity.class, intent).setup().get();
        // topPage, from BackendTest, gives the page on top of the activity. Its root view holds
        // the WebView.
        WebView view = webView((ViewGroup) topPage(web).getView());
        ShadowWebView shadow = shadowOf(view);
        assertEquals(backend.baseUrl() + "html/privacy.htm", shadow.getLastLoadedUrl());
        // A link followed inside the page: back goes back in the page, close ends the activity.
        shadow.pushEntryToHistory(PrivacyDialog.privacyUrl);
        shadow.pushEntryToHistory(PrivacyDialog.userUrl);
        web.findViewById(R.id.iv_back).performClick();
        // Exactly one goBack call, and the activity is still open.
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.findViewById(R.id.iv_finish).performClick();
        assertTrue(web.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> topPage(login) instanceof LoginFragment);
        login.findViewById(R.id.tv_user_protocol).performClick();
        // The link opens its page inside LoginActivity rather than starting a new activity.
        waitFor(() -> topPage(login) instanceof XPageWebViewFragment);
        ViewGroup page = (ViewGroup) topPage(login).getView();
        assertEquals(backend.baseUrl() + "html/user.htm", shadowOf(webView(page)).getLastLoadedUrl());
        // Back on the web page pops it off and leaves LoginActivity open on LoginFragment.
        page.findViewById(R.id.iv_back).performClick();
        waitFor(() -> topPage(login) instanceof LoginFragment);
        assertFalse(login.isFinishing());
    }
}
