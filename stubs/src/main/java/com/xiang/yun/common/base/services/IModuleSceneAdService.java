// Stand-in for the ad SDK's IModuleSceneAdService (an ad service that can't be had here): the SDK's view of the
// device and product, found through ARouter like the SDK's own service.
package com.xiang.yun.common.base.services;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IModuleSceneAdService extends IProvider {
    String getMidInfoDeviceId();

    boolean isDebug();

    String getPrdId();

    boolean isDisableAndroidId();

    boolean isOnlyPreInit();
}
