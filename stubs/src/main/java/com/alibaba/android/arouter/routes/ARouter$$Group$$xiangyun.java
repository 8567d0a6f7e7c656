// The ad SDK stand-in's ARouter routes (what the SDK's build would generate).
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xiang.yun.common.base.services.SceneAdServiceImpl;
import com.xiang.yun.common.base.services.UserServiceImpl;

import java.util.Map;

public class ARouter$$Group$$xiangyun implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/xiangyun/sceneAdService", RouteMeta.build(RouteType.PROVIDER, SceneAdServiceImpl.class,
                "/xiangyun/sceneadservice", "xiangyun", null, -1, Integer.MIN_VALUE));
        atlas.put("/xiangyun/userService", RouteMeta.build(RouteType.PROVIDER, UserServiceImpl.class,
                "/xiangyun/userservice", "xiangyun", null, -1, Integer.MIN_VALUE));
    }
}
