/*
 * Turns the server's version-check response into an UpdateEntity. The response is read as a
 * CustomApiResult, and its data payload is turned back into JSON so the version, force and url
 * fields can be read. The installed version passed to the constructor decides whether an update
 * exists.
 */
package com.zenretro.fuqi.utils.update;

import com.google.gson.Gson;
import com.zenretro.fuqi.core.http.custom.CustomApiResult;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.impl.AbstractUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.xuexiang.xutil.net.JsonUtil;

import org.json.JSONObject;

/**
 * 自定义版本更新解析
 */
public class CustomUpdateParser extends AbstractUpdateParser {
    private String currentVersion = "";

    public CustomUpdateParser(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    @Override
    public UpdateEntity parseJson(String response) throws Exception {


        CustomApiResult rawResult = JsonUtil.fromJson(response, CustomApiResult.class);
        XLogger.d("CustomUpdateParser result " + rawResult.getData());
        Gson gson = new Gson();
        // The Gson round trip turns whatever object getData holds into a JSONObject. A missing key
        // makes getString or getInt throw, and parseJson passes that exception on to its caller.
        JSONObject jsonObject = new JSONObject(gson.toJson(rawResult.getData()));
        // A negative result means the installed version is lower: current 1.0.2 against server
        // 1.1.0 gives an update, while equal versions give none.
        int versionCompare = UpdateUtils.compareVersionName(currentVersion,jsonObject.getString("version"));
        boolean hasUpdate = versionCompare < 0;
        // Only the value 1 forces the update; any other number leaves it optional.
        boolean isForce = jsonObject.getInt("force")==1;
        XLogger.d("CustomUpdateParser resp" + versionCompare);
        UpdateEntity updateEntity = new UpdateEntity();
        updateEntity.setHasUpdate(hasUpdate);
        // The user is never offered the choice to ignore this version.
        updateEntity.setIsIgnorable(false);
        updateEntity.setForce(isForce);
        updateEntity.setVersionName(jsonObject.getString("version"));
        updateEntity.setDownloadUrl(jsonObject.getString("url"));


        // 返回版本更新信息类
        return updateEntity;
    }
}
