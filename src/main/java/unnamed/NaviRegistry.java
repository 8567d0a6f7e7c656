/*
 * Static, lock-guarded set of sensor listeners: register skips an entry already present by
 * equality, listeners returns a copy that callers can loop over without the lock, and
 * unregisterAll empties it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收定位方向的传感器监听者登记表
 */
public final class NaviRegistry {
    private static final List<SensorListener> LISTENERS = new ArrayList<>();

    private NaviRegistry() {
    }

    public static synchronized void register(SensorListener listener) {
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static synchronized List<SensorListener> listeners() {
        return new ArrayList<>(LISTENERS);
    }

    public static synchronized void unregisterAll() {
        LISTENERS.clear();
    }
}
