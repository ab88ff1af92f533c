/*
 * Shows a consent dialog with a title, a body text in which two bracketed phrases are colored and
 * clickable, an agree button and a disagree text. The constructor calls initData to build the
 * strings and spans before any view exists. onCreate then inflates the layout, puts those prepared
 * values into the views, and sizes the window to 80% of the screen width. Button taps go through
 * ClickListener to a caller-supplied ClickInterface, while taps on either phrase open the matching
 * page in AgentWebActivity through openWebPage.
 */
package com.zenretro.fuqi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenretro.fuqi.R;
import com.zenretro.fuqi.SccuApp;
import com.zenretro.fuqi.activity.SplashActivity;
import com.zenretro.fuqi.core.webview.AgentWebActivity;
import com.zenretro.fuqi.core.webview.XPageWebViewFragment;
import com.xuexiang.xaop.logger.XLogger;

public class PrivacyDialog extends Dialog {

    /**
     * Both pages sit under SccuApp.getBaseUrl(), the host the HTTP layer holds when this class loads.
     */
    public static final String privacyUrl = SccuApp.getBaseUrl() + "html/privacy.htm";
    public static final String userUrl = SccuApp.getBaseUrl() + "html/user.htm";

    /**
     * Used for inflation, display metrics and starting the web activity from the link spans.
     */
    Context context;
    public Bundle bundle;
    SpannableStringBuilder contentText, disagreeText;
    private TextView noTextView, titleView, contentView;
    private Button yesButton;
    private ClickInterface clickInterface;
    String title, agreeText;
    public  Window window;
    SplashActivity splashActivity;

    public PrivacyDialog(Context context, SplashActivity splashActivity) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.splashActivity = splashActivity;
        bundle = new Bundle();
        // Must run before onCreate, since initView reads title, contentText, agreeText and
        // disagreeText, which initData fills.
        initData();
    }

    /**
     * Static, so it can be called without a dialog instance. The url travels to AgentWebActivity
     * as an extra under XPageWebViewFragment.KEY_URL.
     */
    public static void openWebPage(Context context, String url) {
        Intent intent = new Intent(context, AgentWebActivity.class);
        intent.putExtra(XPageWebViewFragment.KEY_URL, url);
        context.startActivity(intent);
    }

    /**
     * May be left unset; ClickListener skips the callback when it is null.
     */
    public void setClickInterface(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.privacy_dialog, null);
        //填充对话框的布局
        setContentView(view);
        //初始化控件
        noTextView = view.findViewById(R.id.privacy_no);
        titleView = view.findViewById(R.id.privacy_title);
        contentView = view.findViewById(R.id.privacy_content);
        yesButton = view.findViewById(R.id.privacy_yes);

        titleView.setText(title);
        // LinkMovementMethod makes the ClickableSpans in contentText react to taps; without it the
        // phrases are only colored.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(contentText);
        yesButton.setText(agreeText);
        noTextView.setText(disagreeText);
        noTextView.setOnClickListener(new ClickListener());
        yesButton.setOnClickListener(new ClickListener());

        //适配手机宽度
        window = getWindow();
        //将属性设置给窗体
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // For example, a screen 1080 px wide gives 864 px; the int cast drops any fraction.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);//设置宽度
        window.setAttributes(layoutParams);
    }

    private void initData() {
        title = "用户协议与隐私政策提示";
        agreeText = "同意";
        String tempText = "请充分阅读并理解《用户协议》和《隐私政策》的全部内容，以了解用户权利义务和个人信息处理规则，点击\"同意\"代表您已阅读并同意以下约定。";
        tempText += " \n\n1、在使用app前，我们会申请系统设备权限收集设备信息，日志信息，用于平台安全风控，打击违法违规行为并申请存储权限，用于下载缓存相关文件。";
        tempText += " \n\n2、在使用APP时，第三方SDK友盟会收集设备信息，以提供统计分析服务，收集软件安装列表用户丰富人群画像，进行个性化内容推荐。";
        tempText += " \n\n您可以在设备的系统设置功能中选择打开后者关闭相应的权限，从而允许或者拒绝我们书记和使用您的个人信息。";
        // indexOf finds the first occurrence, so the phrase must stay in tempText. Each range
        // covers the phrase with its brackets: "《用户协议》".length() is 6, so userend is userstart +
        // 6.
        int userstart = tempText.indexOf("《用户协议》");
        int userend = userstart + "《用户协议》".length();
        int privacystart = tempText.indexOf("《隐私政策》");
        int privacyend = privacystart + "《隐私政策》".length();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(tempText);
        ForegroundColorSpan userspan = new ForegroundColorSpan(Color.parseColor("#FD3F2B"));
        stringBuilder.setSpan(userspan, userstart, userend, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Each phrase carries both a color span and a textClick span over the same range; the name
        // passed here decides which URL opens.
        stringBuilder.setSpan(new textClick("userAgreement"), userstart, userend, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan privacyspan = new ForegroundColorSpan(Color.parseColor("#FD3F2B"));
        stringBuilder.setSpan(privacyspan, privacystart, privacyend, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(new textClick("privacyAgreement"), privacystart, privacyend, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        String disAgreeText = "不同意";
        SpannableStringBuilder disagreeBuilder = new SpannableStringBuilder(disAgreeText);
        ForegroundColorSpan disagreespan = new ForegroundColorSpan(Color.parseColor("#000000"));
        // The span covers the whole disagree text, from 0 to its length of 3.
        disagreeBuilder.setSpan(disagreespan, 0, disAgreeText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        this.contentText = stringBuilder;
        this.disagreeText = disagreeBuilder;
    }

    public interface ClickInterface {
        void onYesClick();

        void onNoClick();
    }

    /**
     * One class serves both views and chooses its action by view id; taps from any other id do
     * nothing.
     */
    private class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.privacy_no:
                    if (clickInterface != null) {
                        clickInterface.onNoClick();
                    }
                    break;
                case R.id.privacy_yes:
                    if (clickInterface != null) {
                        clickInterface.onYesClick();
                    }
                    break;
            }

        }
    }

    /**
     * Colors a phrase and opens a web page when it is tapped. The linkName given at construction
     * selects which page.
     */
    private class textClick extends ClickableSpan {

        private String linkName = "";

        public textClick(String s) {
            linkName = s;
        }

        @Override
        public void onClick(@NonNull View view) {
            XLogger.d(" mName "+linkName);
            // == matches here only because the constructor arguments and these constants are all
            // string literals, which Java interns to one instance. A name built at runtime would
            // match neither branch.
            if (linkName == "userAgreement") {
                openWebPage(context, userUrl);
            }
            if (linkName == "privacyAgreement") {
                openWebPage(context, privacyUrl);
            }
        }

        /**
         * Runs whenever the span is drawn, replacing the default link look with no underline and
         * the same red as the color span.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#FD3F2B"));
        }
    }

}
