/*
 * Static lookup of the map key declared in this app's manifest, returning an empty string instead
 * of null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 地图 SDK 的 key：清单中 meta-data com.amap.api.v2.apikey 的值，未配置时为空串
 */
public final class AppKeyProvider {
    private AppKeyProvider() {
    }

    public static String getAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application declares no meta-data at all, so it is checked
            // before getString is called.
            String key = info.metaData == null ? null : info.metaData.getString("com.amap.api.v2.apikey");
            return key == null ? "" : key;
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find this app's own package gives the same empty result as a missing key,
            // so callers should test with isEmpty rather than for null.
            return "";
        }
    }
}
