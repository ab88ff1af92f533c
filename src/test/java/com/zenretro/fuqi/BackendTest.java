/*
 * Base class for Robolectric tests that drive the app against a local stub backend. Before each
 * test it starts the server, points XHttp at it, gives every media source a fixed fake length and
 * pauses frame callbacks. After each test it drains the main looper, resets PayTask's paid flag
 * and stops the server. Its helpers wait for asynchronous results, replay a WeChat login answer
 * into WXEntryActivity, call the backend directly with the stored token, simulate a network outage
 * and find the top XPage fragment.
 */
package com.zenretro.fuqi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xuexiang.xpage.base.XPageFragment;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xuexiang.xhttp2.XHttpSDK;
import com.zenretro.fuqi.activity.MainActivity;
import com.zenretro.fuqi.utils.TokenUtils;
import com.zenretro.fuqi.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/**
 * Starts the backend of stubs/ for each test and points the app's HTTP layer at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    /** One port for all tests: pages that keep the address they load with (PrivacyDialog's) stay right. */
    private static int port;
    protected BackendServer backend;

    @Before
    public void startBackend() {
        // The first test starts with port 0, the int default. The port the server actually binds
        // is stored and reused by every later test.
        backend = BackendServer.start(port);
        port = backend.port();
        XHttpSDK.setBaseUrl(backend.baseUrl());
        // Each media source reports a 100 ms length with no prepare delay, so sounds played
        // through playBgmp3 can prepare and complete under the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // The tickers scroll without end: frames run only when a test moves the clock.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopBackend() {
        // Runs what the test left posted, e.g. ButterKnife's re-enabling of clicks, which is shared by all tests.
        shadowOf(Looper.getMainLooper()).idle();
        // Reset so that a payment marked in one test does not carry over into the next.
        PayTask.setPaid(false);
        backend.stop();
    }

    /** Idles the main looper until the condition holds (at most 15 s), as the Rx callbacks land there. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline uses wall-clock time, because idleFor only moves the looper's fake clock.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Each pass advances the looper clock by 20 ms and runs whatever falls due. The real
            // sleep afterwards gives background Rx threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // After 15 s of real time the test fails instead of looping forever.
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in the way the WeChat app hands the auth result back. */
    public static void login(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        // errCode 0 marks the answer as a success. The code reaches the stub backend, which
        // LoginActivityTest shows through a nickname built from it.
        resp.code = code;
        Activity activity = wechatAnswers(resp);
        waitFor(activity::isFinishing);
    }

    /** Plays the WeChat app: the SDK's own message carrying the answer, delivered to WXEntryActivity. */
    public static Activity wechatAnswers(BaseResp resp) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The target package and class route the message to this app's WXEntryActivity.
        args.targetPkgName = "com.zenretro.fuqi";
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        // The answer travels as bundle extras in the SDK's own format, so the app's handler
        // decodes it exactly as it would a real answer.
        resp.toBundle(args.bundle);
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.send(app, args);
        // WeChat marks the messages it delivers with its token.
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    /** The main tabs on the My tab (the user is logged in). */
    public static MainActivity openMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This tap reaches the My tab only when a token is stored; without one it starts
        // LoginActivity, as LoginActivityTest checks.
        main.findViewById(R.id.item_my).performClick();
        // With an always-true condition, waitFor simply idles the looper once for 20 ms.
        waitFor(() -> true);
        return main;
    }

    /** Calls the backend directly with the stored token, to set up or check its state; answers the envelope's data. */
    public JsonElement call(String method, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // The stored token is sent so the call acts as the logged-in user; when logged out, the
        // header carries the empty default.
        c.setRequestProperty("token", TokenUtils.getToken());
        if (json != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        JsonObject env = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        // Any non-zero envelope code fails the test, with the whole envelope as the failure
        // message.
        assertEquals(env.toString(), 0, env.get("code").getAsInt());
        return env.get("data");
    }

    /** Points the app at a closed port, so that its requests fail as on a lost network; {@code false} points it back. */
    public void networkDown(boolean down) {
        // Port 1 on the loopback address is treated as closed, so connection attempts are refused,
        // much as on a lost network.
        XHttpSDK.setBaseUrl(down ? "http://127.0.0.1:1/" : backend.baseUrl());
    }

    /** The top page of an activity that hosts pages (Glide may add a fragment of its own after it). */
    public static Fragment topPage(FragmentActivity activity) {
        // Idles first so pending fragment transactions are committed before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        java.util.List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // Scans from the end down to index 1 for the last XPageFragment and falls back to index 0.
        // For [page, glideFragment], i=1 is not a page, so the loop ends and page is returned. For
        // [login, web, glideFragment], web is found at i=1.
        for (int i = pages.size() - 1; i > 0; i--) {
            if (pages.get(i) instanceof XPageFragment) {
                return pages.get(i);
            }
        }
        return pages.get(0);
    }

    public static String text(View root, int id) {
        // Throws if the id is missing or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
