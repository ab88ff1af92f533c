/*
 * Shows the about screen: two labels carry the installed version name, and a back button closes
 * the page. Four agreement rows each open a web page whose address is the app's base URL plus a
 * relative HTML path. A fifth row starts the update check instead of opening a page. The rows
 * reach onViewClicked through the generated binding class in this package.
 */
package com.zenretro.fuqi.fragment.other;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.zenretro.fuqi.R;
import com.zenretro.fuqi.SccuApp;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.core.webview.XPageWebViewFragment;
import com.zenretro.fuqi.databinding.FragmentAboutBinding;
import com.zenretro.fuqi.utils.sdkinit.XUpdateInit;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xupdate.utils.UpdateUtils;

/**
 * 关于fragment
 *
 */
@Page(anim = CoreAnim.slide)
public class AboutFragment extends SupportFragment<FragmentAboutBinding> {

    private CustomRequest request = XHttp.custom();

    @NonNull
    @Override
    protected FragmentAboutBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAboutBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar getTitleBar() {
        // Returning null means no title bar is built; the layout's own back view, wired in
        // initViews, closes the page instead.
        return null;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Runs after the base setup so the light status bar mode replaces whatever the parent
        // applied.
        StatusBarUtils.setStatusBarLightMode(getActivity());
    }

    /**
     * Shared handler for the five bound rows; an id outside the switch falls through and does
     * nothing.
     */
    @SingleClick
    @OnClick({R.id.ll_user_agreement, R.id.ll_priv_agreement, R.id.ll_charge_agreement, R.id.ll_service_agreement, R.id.ll_version_update})
    public void onViewClicked(View view) {
        // Each path is appended with no separator, e.g. base + "html/user.htm", so the result is
        // only a valid address when the base URL ends with a slash.
        String h5Url = SccuApp.getBaseUrl();
        switch (view.getId()) {
            case R.id.ll_user_agreement:
                h5Url += "html/user.htm";
                XPageWebViewFragment.openUrl(AboutFragment.this, h5Url);
                break;
            case R.id.ll_priv_agreement:
                h5Url += "html/privacy.htm";
                XPageWebViewFragment.openUrl(AboutFragment.this, h5Url);
                break;
            case R.id.ll_charge_agreement:
                h5Url += "html/charge.htm";
                XPageWebViewFragment.openUrl(AboutFragment.this, h5Url);
                break;
            case R.id.ll_service_agreement:
                h5Url += "html/service.htm";
                XPageWebViewFragment.openUrl(AboutFragment.this, h5Url);
                break;
            case R.id.ll_version_update: // 版本更新
                // The update row opens no page and leaves h5Url unused.
                XUpdateInit.checkUpdate(getContext(), true);
                break;
        }
    }


    @Override
    protected void initViews() {
        // Both labels get the same text, e.g. version name "1.2.0" becomes "v1.2.0".
        binding.tvVersion.setText("v" + UpdateUtils.getVersionName(getContext()));
        binding.tvVersionBtn.setText("v" + UpdateUtils.getVersionName(getContext()));
        binding.back.setOnClickListener(v -> popToBack());
    }
}
