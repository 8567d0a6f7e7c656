/*
 * Generic lookup that asks ARouter for the provider registered for a class and returns it as T.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 按接口查找模块服务（ARouter 的服务提供者）
 */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static <T> T getService(Class<? extends T> type) {
        return ARouter.getInstance().navigation(type);
    }
}
