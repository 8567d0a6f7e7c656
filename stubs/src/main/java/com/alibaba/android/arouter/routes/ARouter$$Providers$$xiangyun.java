// The ad SDK stand-in's ARouter provider table (what the SDK's build would generate): its services by interface.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.xiang.yun.common.base.services.SceneAdServiceImpl;
import com.xiang.yun.common.base.services.UserServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$xiangyun implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("com.xiang.yun.common.base.services.IModuleSceneAdService", RouteMeta.build(RouteType.PROVIDER,
                SceneAdServiceImpl.class, "/xiangyun/sceneAdService", "xiangyun", null, -1, Integer.MIN_VALUE));
        providers.put("com.xiang.yun.common.base.services.IUserService", RouteMeta.build(RouteType.PROVIDER,
                UserServiceImpl.class, "/xiangyun/userService", "xiangyun", null, -1, Integer.MIN_VALUE));
    }
}
