/*
 * Adapts the core's restricted-area observer to the map SDK listener, passing the flag and path
 * through unchanged and dropping results when there is no listener.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.AMapNaviRestrictAreaInfoListener;
import com.amap.api.navi.model.AMapNaviPath;
import com.autonavi.amap.navicore.AMapNaviCoreManager;

/**
 * 把内核的限行区域结果在主线程交给监听者
 */
public class RestrictAreaCallback implements AMapNaviCoreManager.RestrictAreaObserver {
    private final AMapNaviRestrictAreaInfoListener listener;

    public RestrictAreaCallback(Context context, AMapNaviRestrictAreaInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRestrictAreaInfo(boolean restricted, AMapNaviPath path) {
        if (listener != null) {
            // A new main-looper Handler per call; post returns at once, so the listener runs
            // later, after this method has returned.
            new Handler(Looper.getMainLooper()).post(() -> listener.onRestrictAreaInfoResult(restricted, path));
        }
    }
}
