/*
 * Drives the about page reached from the My tab against the test backend. It checks the shown
 * version, then opens each of the four agreement rows in turn and checks that the web page loads
 * the matching backend html file. It ends with a manual update check and closes the page. Each
 * step waits for the top page to change before reading it, because page switches do not land at
 * once.
 */
package com.zenretro.fuqi.fragment.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.activity.MainActivity;
import com.zenretro.fuqi.core.webview.XPageWebViewFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The about page from My's about row: the version, the agreement pages and the update check by hand.
 */
public class AboutFragmentTest extends BackendTest {

    @Test
    public void versionAgreementsAndCheck() {
        login("u1");
        MainActivity main = openMyTab();
        main.findViewById(R.id.layout_about).performClick();
        // Reading the view before the about page is on top would return the My page's view.
        waitFor(() -> topPage(main) instanceof AboutFragment);
        View page = topPage(main).getView();
        assertEquals("v1.0.0", text(page, R.id.tv_version));

        int[] rows = {R.id.ll_user_agreement, R.id.ll_priv_agreement, R.id.ll_charge_agreement, R.id.ll_service_agreement};
        String[] names = {"user", "privacy", "charge", "service"};
        for (int i = 0; i < rows.length; i++) {
            page.findViewById(rows[i]).performClick();
            waitFor(() -> topPage(main) instanceof XPageWebViewFragment);
            ViewGroup web = (ViewGroup) topPage(main).getView();
            // The WebView is taken as the page's last child, after the title views; a view added
            // after it in the layout would break this cast.
            WebView webView = (WebView) web.getChildAt(web.getChildCount() - 1);
            // For example, i = 1 expects baseUrl + "html/privacy.htm"; rows and names pair by
            // index and must keep the same order.
            assertEquals(backend.baseUrl() + "html/" + names[i] + ".htm", shadowOf(webView).getLastLoadedUrl());
            web.findViewById(R.id.iv_back).performClick();
            // Each agreement page must close before the next row is clicked, or the click would
            // land on a covered view.
            waitFor(() -> topPage(main) instanceof AboutFragment);
        }

        // The backend's newest version is the app's own: a check by hand says so.
        page.findViewById(R.id.ll_version_update).performClick();
        // The test passes only if the manual check shows this toast, the one for a backend version
        // equal to the app's own.
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        page.findViewById(R.id.back).performClick();
        waitFor(() -> !(topPage(main) instanceof AboutFragment));
    }
}
