/*
 * Singleton Handler on the main looper that turns engine messages into calls on registered
 * navigation listeners, so those callbacks run on the main thread whichever thread sent the
 * message. The three listener lists are guarded by the instance lock, register calls skip null and
 * duplicates, and release drops queued messages and every listener. handleMessage picks the
 * callback from msg.what and takes its argument from msg.obj, so a sender must attach the object
 * type its case expects.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AimlessModeListener;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.model.AMapCalcRouteResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航消息处理器：把引擎的消息在主线程转成监听者的回调
 */
public class NavHandler extends Handler {
    /**
     * The what codes handleMessage switches on; each one fixes the type msg.obj must carry, as
     * read at its case.
     */
    public static final int MSG_START_NAVI = 26;
    public static final int MSG_ROUTE_SUCCESS = 28;
    public static final int MSG_ROUTE_FAILURE_CODE = 29;
    public static final int MSG_INIT_SUCCESS = 32;
    public static final int MSG_INIT_FAILURE = 34;
    public static final int MSG_STOP_NAVI = 38;
    public static final int MSG_ROUTE_FAILURE = 41;

    private static NavHandler instance;

    private final List<AMapNaviListener> naviListeners = new ArrayList<>();
    private final List<AimlessModeListener> aimlessListeners = new ArrayList<>();
    private final List<ParallelRoadListener> parallelRoadListeners = new ArrayList<>();

    /**
     * Private, so getInstance hands out the only instance; binding to the main looper makes
     * handleMessage run on the main thread.
     */
    private NavHandler() {
        super(Looper.getMainLooper());
    }

    /**
     * Synchronized so two threads calling it first at the same moment cannot create two handlers.
     */
    public static synchronized NavHandler getInstance() {
        if (instance == null) {
            instance = new NavHandler();
        }
        return instance;
    }

    /**
     * Duplicates are judged by equality, so registering a listener twice keeps one entry and gives
     * one callback per message.
     */
    public synchronized void registerNaviListener(AMapNaviListener listener) {
        if (listener != null && !naviListeners.contains(listener)) {
            naviListeners.add(listener);
        }
    }

    public synchronized void unregisterNaviListener(AMapNaviListener listener) {
        naviListeners.remove(listener);
    }

    public synchronized void registerAimlessListener(AimlessModeListener listener) {
        if (listener != null && !aimlessListeners.contains(listener)) {
            aimlessListeners.add(listener);
        }
    }

    public synchronized void unregisterAimlessListener(AimlessModeListener listener) {
        aimlessListeners.remove(listener);
    }

    public synchronized void addParallelRoadListener(ParallelRoadListener listener) {
        if (listener != null && !parallelRoadListeners.contains(listener)) {
            parallelRoadListeners.add(listener);
        }
    }

    public synchronized void removeParallelRoadListener(ParallelRoadListener listener) {
        parallelRoadListeners.remove(listener);
    }

    /**
     * 清空监听者与待处理的消息
     */
    public synchronized void release() {
        // A null token removes every queued message and posted Runnable of this handler, so
        // nothing sent before release is delivered to listeners added afterwards.
        removeCallbacksAndMessages(null);
        naviListeners.clear();
        aimlessListeners.clear();
        parallelRoadListeners.clear();
    }

    @Override
    public void handleMessage(Message msg) {
        // Copy under the lock and loop outside it: a listener that registers or unregisters inside
        // its callback cannot cause a ConcurrentModificationException, and no callback runs while
        // the lock is held.
        List<AMapNaviListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(naviListeners);
        }
        for (AMapNaviListener listener : listeners) {
            switch (msg.what) {
                case MSG_INIT_SUCCESS:
                    listener.onInitNaviSuccess();
                    break;
                case MSG_INIT_FAILURE:
                    listener.onInitNaviFailure();
                    break;
                case MSG_START_NAVI:
                    // msg.obj must be an Integer; null or any other type throws at the cast or the
                    // unboxing.
                    listener.onStartNavi((Integer) msg.obj);
                    break;
                case MSG_ROUTE_SUCCESS:
                    // Each listener gets both success overloads, first the route id array taken
                    // from the result, then the whole result.
                    AMapCalcRouteResult result = (AMapCalcRouteResult) msg.obj;
                    listener.onCalculateRouteSuccess(result.getRouteid());
                    listener.onCalculateRouteSuccess(result);
                    break;
                case MSG_ROUTE_FAILURE_CODE:
                    listener.onCalculateRouteFailure((Integer) msg.obj);
                    break;
                case MSG_ROUTE_FAILURE:
                    // Unlike MSG_ROUTE_FAILURE_CODE, which carries only an Integer code, this case
                    // carries the full AMapCalcRouteResult.
                    listener.onCalculateRouteFailure((AMapCalcRouteResult) msg.obj);
                    break;
                case MSG_STOP_NAVI:
                    listener.onEndEmulatorNavi();
                    break;
                default:
                    break;
            }
        }
    }
}
