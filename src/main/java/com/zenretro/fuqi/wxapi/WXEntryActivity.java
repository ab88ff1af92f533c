/*
 * Receives callbacks from the WeChat SDK and closes itself once each one is handled. onCreate and
 * onNewIntent pass the incoming intent to the SDK, which calls back into onResp. For a successful
 * auth response, the code is posted to the login API and the returned token is stored. The user
 * profile is then fetched and cached, and the activity closes when that call ends. A waiting
 * LoginFragment subscriber also receives the login result. Other successful response types close
 * the activity, and the subscribe-message, mini-program and business-view types also show their
 * fields in a toast.
 */
package com.zenretro.fuqi.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.core.http.api.ApiService;
import com.zenretro.fuqi.core.http.entity.LoginResult;
import com.zenretro.fuqi.core.http.subscriber.NoTipRequestSubscriber;
import com.zenretro.fuqi.fragment.other.LoginFragment;
import com.zenretro.fuqi.utils.MMKVUtils;
import com.zenretro.fuqi.utils.TokenUtils;
import com.zenretro.fuqi.utils.XToastUtils;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.CustomRequest;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private String logTag = "WXEntryActivity";
    private String appId;
    private IWXAPI wxApi;
    /**
     * A single CustomRequest is shared by the login call and the profile call.
     */
    private CustomRequest request = XHttp.custom();
    @SuppressLint("CheckResult")
    private void fetchUserProfile(){
        request.apiCall(request.create(ApiService.IUsers.class).getUserProfile())
                .subscribeWith(new NoTipRequestSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XLogger.d("getUserProfile onError " + e.getCode() + " " + e.getMessage());
                        XToastUtils.toast(e.getMessage());
                        WXEntryActivity.this.finish();
                        super.onError(e);
                    }
                    @Override                                   public void onSuccess(Object data) {
                        XLogger.d("getUserInfo getUserProfile data " + new Gson().toJson(data));
                        // The profile is kept as JSON text under the user_profile key.
                        MMKVUtils.saveValue("user_profile",new Gson().toJson(data));
                        WXEntryActivity.this.finish();
        }                                                       });
    }
    @SuppressLint("CheckResult")
    private void loginWithCode(String code) {
        JsonObject params = new JsonObject();
        params.addProperty("code", code);
        request.apiCall(request.create(ApiService.IUsers.class).login(params))
                .subscribeWith(new NoTipRequestSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XLogger.dTag(logTag,
                                "postUserLogin onError " + e.getCode() + " " + e.getMessage());
                        // On failure the activity closes, the profile is not fetched, and the
                        // LoginFragment subscriber is not called.
                        WXEntryActivity.this.finish();
                        super.onError(e);
                    }
                    @Override
                    public void onSuccess(Object data) {
                        // 登录结果含有 token，不写入日志
                        XLogger.dTag(logTag, "postUserLogin success");
                        // data arrives as a generic object, so it is serialized to JSON and read
                        // back as LoginResult to get at the token.
                        LoginResult loginResult =new Gson().fromJson(new Gson().toJson(data),LoginResult.class);
                        // The token must be stored before fetchUserProfile starts, because the
                        // profile request follows directly.
                        TokenUtils.setToken(loginResult.getToken());
                        // The activity stays open here, since it is the profile callback that
                        // finishes it.
                        fetchUserProfile();
                        // 登录页在等待时，把登录结果交给它的 LoginSubscriber，由它关闭登录页
                        if (LoginFragment.loginSubscriber != null) {
                            // The raw data object is passed on, not the parsed LoginResult.
                            LoginFragment.loginSubscriber.onSuccess(data);
                        }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        XLogger.dTag(logTag,"onCreate");
        // createWXAPI and registerApp both use the same app id, read from resources.
        appId = getString(R.string.wx_app_id);
        wxApi = WXAPIFactory.createWXAPI(this, appId, false);
        wxApi.registerApp(appId);
        try {
            Intent intent = getIntent();
            // handleIntent calls onReq or onResp on this activity. Any exception it throws is
            // caught and printed, so onCreate still completes.
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest callback intent when the activity is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }
    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are only logged.
        XLogger.dTag(logTag,"baseReq: "+baseReq.openId);

    }

    @Override
    public void onResp(BaseResp resp) {
        XLogger.dTag(logTag,"resp.errCode: "+resp.errCode);

        //授权登录

        if(resp.errCode != BaseResp.ErrCode.ERR_OK){
            // Any error code closes the activity, including a cancelled or denied auth. The type
            // checks below still run for the same response.
            WXEntryActivity.this.finish();
        }
        else{
            XLogger.dTag(logTag,"resp.getType(): "+resp.getType());
            // 分享消息等授权登录以外的回调：关闭页面（订阅消息、小程序等由下面各自的分支提示）
            if(resp.getType() != ConstantsAPI.COMMAND_SENDAUTH){
                // finish() does not return early, so the type-specific toasts below still run for
                // this response.
                WXEntryActivity.this.finish();
            }
            else{
                // Login continues asynchronously, and the login or profile callback finishes the
                // activity.
                loginWithCode(((SendAuth.Resp) resp).code);
                XLogger.dTag(logTag,"sendBroadcast com.miji.wx.code");
            }
        }


        // 订阅消息
        if(resp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE){
            SubscribeMessage.Resp subscribeResp = (SubscribeMessage.Resp) resp;
            // The response fields are printed one per line and shown in a long toast.
            final String text = String.format("openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s",
                    subscribeResp.openId, subscribeResp.templateID,
                    subscribeResp.scene, subscribeResp.action,subscribeResp.reserved);
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        }

        // 打开小程序
        if(resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            String text = String.format("openid=%s\nextMsg=%s\nerrStr=%s",
                    launchMiniProgramResp.openId,
                    launchMiniProgramResp.extMsg,
                    launchMiniProgramResp.errStr);
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        }

        // 打开业务视图
        if (resp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW) {
            WXOpenBusinessView.Resp businessViewResp = (WXOpenBusinessView.Resp) resp;
            String text = String.format("openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s",
                    businessViewResp.openId,
                    businessViewResp.extMsg,
                    businessViewResp.errStr,
                    businessViewResp.businessType);
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        }

        // 打开业务网页
        if (resp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_WEBVIEW) {
            WXOpenBusinessWebview.Resp response = (WXOpenBusinessWebview.Resp)resp;
            // The ret line shows the response's errCode.
            String text = String.format("businessType=%d\nresultInfo=%s\nret=%d",
                    response.businessType,
                    response.resultInfo,
                    response.errCode);
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        }

    }
}
