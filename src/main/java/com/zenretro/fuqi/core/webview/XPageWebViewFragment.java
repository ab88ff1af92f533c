/*
 * A page that builds its WebView in code inside the FragmentAgentwebBinding root and wires the
 * binding's toolbar to it. The two openUrl helpers put the url under KEY_URL. initViews reads the
 * url back from the arguments as its last step, after the clients and buttons are set.
 */
package com.zenretro.fuqi.core.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.databinding.FragmentAgentwebBinding;

/**
 * Web page: a WebView under the web toolbar. Back goes back in the page history or closes the
 * page; close always closes it; the title shows the web page's title.
 */
public class XPageWebViewFragment extends SupportFragment<FragmentAgentwebBinding> {
    /**
     * The Bundle key shared by both openUrl helpers, AgentWebActivity's extras and initViews.
     */
    public static final String KEY_URL = "com.xuexiang.xuidemo.base.webview.key_url";

    private WebView webView;

    public static Fragment openUrl(XPageFragment fragment, String url) {
        return fragment.openPage(XPageWebViewFragment.class, KEY_URL, url);
    }

    /**
     * Builds the arguments Bundle itself, because the activity overload of openPage used here
     * takes a Bundle rather than a key and value.
     */
    public static Fragment openUrl(XPageActivity activity, String url) {
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        return activity.openPage(XPageWebViewFragment.class, args, true);
    }

    @Override
    protected FragmentAgentwebBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAgentwebBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar getTitleBar() {
        // A null title bar means this page shows no navigation bar.
        return null;
    }

    @Override
    protected void initViews() {
        webView = new WebView(getContext());
        // Height 0 with weight 1 makes the WebView take whatever height the other children of the
        // root leave.
        binding.getRoot().addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        webView.getSettings().setJavaScriptEnabled(true);
        // 链接在本页内打开
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each page title reported by the WebView replaces the toolbar text.
                binding.toolbar.titleText.setText(title);
            }
        });
        binding.toolbar.backIcon.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                popToBack();
            }
        });
        binding.toolbar.finishIcon.setOnClickListener(v -> popToBack());
        // Loaded last so the clients set above already receive the first page's callbacks.
        webView.loadUrl(getArguments().getString(KEY_URL));
    }
}
