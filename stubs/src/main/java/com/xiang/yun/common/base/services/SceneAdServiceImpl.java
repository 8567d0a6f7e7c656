// Stand-in for the ad SDK's implementation of IModuleSceneAdService (an ad service that can't be had here): a
// release build with no device id of its own, no product id and nothing switched off.
package com.xiang.yun.common.base.services;

import android.content.Context;

public class SceneAdServiceImpl implements IModuleSceneAdService {
    @Override
    public void init(Context context) {
    }

    @Override
    public String getMidInfoDeviceId() {
        return "";
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String getPrdId() {
        return "";
    }

    @Override
    public boolean isDisableAndroidId() {
        return false;
    }

    @Override
    public boolean isOnlyPreInit() {
        return false;
    }
}
