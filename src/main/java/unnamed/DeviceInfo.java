/*
 * Gathers device, network and environment facts and keeps the costly ones in static fields, so
 * later calls return the stored value instead of asking the system again. Identifiers are resolved
 * as a chain: getDeviceId asks the module service from ServiceLocator first, tries
 * DeviceIdProvider through getFallbackId in debug mode, and then falls back to getAndroidId, which
 * shares the androidId field with it. The user agent is filled in asynchronously: prepareUserAgent
 * queues one BackgroundExecutor task that writes cachedSystemProperty and userAgent, and the plain
 * getters return null until that task has run. Most methods time themselves with
 * System.currentTimeMillis and print the elapsed milliseconds only when they exceed a fixed
 * threshold constant.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;
import com.xiang.yun.common.base.services.IModuleSceneAdService;

import java.util.List;

/**
 * Cached device, network and environment information. Every method logs its
 * own duration when it exceeds a fixed threshold.
 */
public class DeviceInfo {

    /**
     * Evaluated once when the class loads; true on API 19 and above.
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    /**
     * Null means no stored result: either no lookup has run yet, or the last one skipped the
     * query, so getImei will try again. An empty string is stored and returned as it is.
     */
    public static String imei = null;
    /**
     * Shared by getDeviceId and getAndroidId; getAndroidId stores whatever Settings returns, so an
     * empty string is kept while a stored null still counts as unset.
     */
    public static String androidId;
    public static String cachedNetworkName = null;
    /**
     * Zero means unknown, and getFirstInstallTime only trusts values above zero, so a failed
     * lookup that stores 0 is retried on the next call.
     */
    public static long firstInstallTime;
    /**
     * Holds longitude at index 0 and latitude at index 1; stays null until getLocation finds a
     * fix, and is never refreshed after that.
     */
    public static double[] location;

    /**
     * Written by the background task queued in prepareUserAgent, or directly through setUserAgent.
     */
    public static String userAgent;
    /**
     * Set on the calling thread once the task is queued, not when it finishes, so it blocks a
     * second scheduling even if the first task fails.
     */
    public static boolean userAgentRequested;
    /**
     * Holds the system property that the background task reads before it fetches the WebView user
     * agent.
     */
    public static String cachedSystemProperty;


    /**
     * Trims Build.MANUFACTURER and compares it, ignoring case, with two decoded names; a null
     * manufacturer is first replaced by a decoded default so the comparison never sees null.
     */
    public static boolean isTargetManufacturer() {
        long t1 = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        String trimmed = null == manufacturer ? StringDecoder.decode("") : manufacturer.trim();
        boolean matches = (StringDecoder.decode("").equalsIgnoreCase(trimmed) || StringDecoder.decode("").equalsIgnoreCase(trimmed));
        long t2 = System.currentTimeMillis();
        // The elapsed time is printed only when it is larger than this threshold constant; every
        // timed exit in the class repeats the same check with a nearly equal constant.
        if ((t2 - t1) > 1737364885485L) {
            System.out.println((t2 - t1) + StringDecoder.decode(""));
        }
        return matches;
    }

    /**
     * Same null handling as isTargetManufacturer, but it compares against a single decoded name.
     */
    public static boolean isFirstTargetManufacturer() {
        long t1 = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        String trimmed = null == manufacturer ? StringDecoder.decode("") : manufacturer.trim();
        boolean matches = StringDecoder.decode("").equalsIgnoreCase(trimmed);
        long t2 = System.currentTimeMillis();
        if ((t2 - t1) > 1737364885485L) {
            System.out.println((t2 - t1) + StringDecoder.decode(""));
        }
        return matches;
    }

    /**
     * Same null handling again, with its own single decoded name.
     */
    public static boolean isSecondTargetManufacturer() {
        long t1 = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        String trimmed = null == manufacturer ? StringDecoder.decode("") : manufacturer.trim();
        boolean matches = StringDecoder.decode("").equalsIgnoreCase(trimmed);
        long t2 = System.currentTimeMillis();
        if ((t2 - t1) > 1737364885485L) {
            System.out.println((t2 - t1) + StringDecoder.decode(""));
        }
        return matches;
    }


    /**
     * True when either single-name check matches; these comparisons are separate from the pair
     * checked in isTargetManufacturer.
     */
    public static boolean isChinaRom() {
        return isFirstTargetManufacturer() || isSecondTargetManufacturer();
    }

    /**
     * Delegates straight to the two-name comparison and does no timing of its own.
     */
    public static boolean isHarmonyOrMiui() {
        return isTargetManufacturer();
    }

    /**
     * Tries sources in a fixed order and returns the first non-empty id: the service id, then in
     * debug mode the product-bound ids, then the cached or freshly read Android ID. The result may
     * be empty, or null when no context is given.
     */
    public static String getDeviceId(final Context context) {
        long start = System.currentTimeMillis();
        IModuleSceneAdService inst = ServiceLocator.getService(IModuleSceneAdService.class);
        if (null != inst) {
            // A null or empty service id falls through to the next source instead of being
            // returned.
            String mid = inst.getMidInfoDeviceId();
            if (!TextUtils.isEmpty(mid)) {
                long end = System.currentTimeMillis();
                if ((end - start) > 1737364885484L) {
                    System.out.println((end - start) + StringDecoder.decode(""));
                }
                return mid;
            }
        }

        // In debug builds, ids bound to the product id are tried first
        if (null != inst && inst.isDebug()) {
            String prdId = inst.getPrdId();
            // getFallbackId returns an empty string rather than null when neither stored id
            // exists, so an isEmpty check is enough here.
            String deviceId = getFallbackId(context, prdId);
            if (!TextUtils.isEmpty(deviceId)) {
                long end = System.currentTimeMillis();
                if ((end - start) > 1737364885484L) {
                    System.out.println((end - start) + StringDecoder.decode(""));
                }
                return deviceId;
            } else {
                // The second attempt asks DeviceIdProvider to produce an id for the same product
                // id when neither stored id was found.
                deviceId = DeviceIdProvider.obtainId(context, inst.getPrdId());
                if (!TextUtils.isEmpty(deviceId)) {
                    long end = System.currentTimeMillis();
                    if ((end - start) > 1737364885484L) {
                        System.out.println((end - start) + StringDecoder.decode(""));
                    }
                    return deviceId;
                }
            }
        }

        // The cached value is returned even when it is an empty string stored by an earlier
        // getAndroidId call.
        if (null != androidId) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1737364885484L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return androidId;
        }
        // The disable flag is checked only after the cache, so an Android ID stored before the
        // flag was set is still returned; with the flag set and nothing cached, the result is an
        // empty string.
        if (null != inst && inst.isDisableAndroidId()) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1737364885484L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return "";
        }
        String id = getAndroidId(context);
        if (!TextUtils.isEmpty(id)) {
            androidId = id;
        }

        long end = System.currentTimeMillis();
        if ((end - start) > 1737364885484L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
        // Returns null when getAndroidId got no context; that null is not cached.
        return id;
    }

    /**
     * Reads firstInstallTime from the app's own PackageInfo once, then serves the stored value.
     */
    public static long getFirstInstallTime(Context context) {
        long start = System.currentTimeMillis();
        if (firstInstallTime > 0) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1737364885484L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return firstInstallTime;
        }

        long installTime = 0L;
        PackageManager packageManager = context.getPackageManager();
        try {
            installTime = packageManager.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Storing 0 does not block later attempts because the cache test above requires a value
        // greater than zero.
        firstInstallTime = installTime;

        long end = System.currentTimeMillis();
        if ((end - start) > 1737364885484L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
        return installTime;
    }

    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long start = System.currentTimeMillis();
        if (null != imei) {
            if (!TextUtils.isEmpty(imei)) {
                StringDecoder.decode("");
            }
            long end = System.currentTimeMillis();
            if ((end - start) > 1737364885484L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return imei;
        }

        String deviceId = null;
        IModuleSceneAdService inst = ServiceLocator.getService(IModuleSceneAdService.class);
        // On API 29 and above the result is always an empty string without touching
        // TelephonyManager, and that empty string is then stored.
        if (Build.VERSION.SDK_INT >= 29) {
            deviceId = "";
        } else {
            // In pre-init-only mode nothing is queried, deviceId stays null, imei stays null, and
            // the next call tries again.
            if (null == inst || !inst.isOnlyPreInit()) {
                // Without the decoded permission deviceId also stays null, so a later grant is
                // picked up on the next call.
                if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                    // API 26 and above uses getImei; older levels use getDeviceId.
                    if (Build.VERSION.SDK_INT >= 26) {
                        deviceId = telephonyManager.getImei();
                    } else {
                        deviceId = telephonyManager.getDeviceId();
                    }
                    // A null answer from TelephonyManager becomes an empty string, so it is stored
                    // and not retried.
                    if (null == deviceId) {
                        deviceId = "";
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    } else {
                        StringDecoder.decode("");
                    }
                }
            }
        }

        imei = deviceId;

        long end = System.currentTimeMillis();
        if ((end - start) > 1737364885484L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }

        return deviceId;
    }

    /**
     * Any Throwable from PhoneUtils is treated as a ready SIM, so the method returns true when the
     * check itself cannot run.
     */
    public static boolean isSimCardReady() {
        long start = System.currentTimeMillis();
        boolean value;
        try {
            value = PhoneUtils.isSimCardReady();
        } catch (Throwable e) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1737364885485L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return true;
        }

        long end = System.currentTimeMillis();
        if ((end - start) > 1737364885485L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
        return value;
    }

    /**
     * Returns false at once on devices that fail isTargetManufacturer; on the others it reads a
     * decoded global setting.
     */
    public static boolean isVendorGlobalSettingEnabled(Context context) {
        long start = System.currentTimeMillis();
        if (!isTargetManufacturer()) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1737364885484L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return false;
        }

        int enabled = 0;
        try {
            // The two-argument getInt throws when the setting is absent, and the catch below turns
            // that into false.
            enabled = Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(""));
        } catch (Throwable e) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1737364885485L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return false;
        }

        // Only exactly 1 counts as enabled; a stored 2 would give false.
        boolean value = (enabled == 1);
        long end = System.currentTimeMillis();
        if ((end - start) > 1737364885484L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
        return value;
    }

    /**
     * Returns the stored pair if one exists; otherwise it needs a location permission and an
     * enabled provider before it reads last known fixes. It never requests a new fix.
     */
    public static double[] getLocation(Context context) {
        long start = System.currentTimeMillis();
        if (null != location) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1737364885484L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return location;
        }

        // On API 23 and above the method gives up only when both decoded permissions are denied;
        // either one is enough. Older levels skip the runtime check.
        if (Build.VERSION.SDK_INT >= 23) {
            int permission = ContextCompat.checkSelfPermission(context, StringDecoder.decode(""));
            if (permission != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                long end = System.currentTimeMillis();
                if ((end - start) > 1737364885484L) {
                    System.out.println((end - start) + StringDecoder.decode(""));
                }
                return null;
            }
        }

        // With neither provider checked by isLocationEnabled switched on, it returns null without
        // storing anything.
        if (!isLocationEnabled(context)) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1737364885484L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return null;
        }

        LocationManager service = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        Location loc = null;

        // Keep the most accurate last known location among enabled providers
        for (String provider : service.getProviders(true)) {
            Location w = service.getLastKnownLocation(provider);
            // A smaller accuracy radius wins. If providers report fixes accurate to 30 m and 12 m,
            // the 12 m fix is kept; on a tie the earlier provider stays.
            if (w != null && (loc == null || w.getAccuracy() < loc.getAccuracy())) {
                loc = w;
            }
        }

        double[] result = null;
        if (loc != null) {
            // Longitude is written before latitude, matching the field's layout.
            result = new double[2];
            result[0] = loc.getLongitude();
            result[1] = loc.getLatitude();
            location = result;
            long end = System.currentTimeMillis();
            if ((end - start) > 1737364885484L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return result;
        }

        long end = System.currentTimeMillis();
        if ((end - start) > 1737364885484L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
        // No fix from any provider gives null and leaves location unset, so the next call scans
        // the providers again.
        return null;
    }

    public static String getCachedSystemProperty() {
        long start = System.currentTimeMillis();
        String agent = cachedSystemProperty;
        long end = System.currentTimeMillis();
        if ((end - start) > 1737364885484L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
        return agent;
    }

    /**
     * Returns its argument so that a caller can store and use the value in one expression.
     */
    public static String setCachedSystemProperty(String agent) {
        long start = System.currentTimeMillis();
        cachedSystemProperty = agent;
        long end = System.currentTimeMillis();
        if ((end - start) > 1737364885485L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
        return agent;
    }

    /**
     * Maps the active connection to one decoded label, by transport first and then by mobile
     * subtype.
     */
    public static String getNetworkType(Context context) {
        long start = System.currentTimeMillis();
        // The empty default survives when there is no active network or when an exception is
        // thrown before any label is assigned.
        String networkType = "";

        try {
            // The service cast and lookup sit inside the try, so a missing service or any failure
            // is swallowed and the method returns what it has so far.
            NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(""))).getActiveNetworkInfo();
            if (activeNetwork != null) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkType = StringDecoder.decode("");
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // GPRS and EDGE share one label; the UMTS, CDMA, EVDO, HSPA family, iDEN,
                    // eHRPD and TD-SCDMA share another; LTE has its own.
                    switch (activeNetwork.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                            networkType = StringDecoder.decode("");
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            networkType = StringDecoder.decode("");
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            networkType = StringDecoder.decode("");
                            break;
                        // Unknown and every subtype not listed above, for example NR, fall to this
                        // default label.
                        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        default:
                            networkType = StringDecoder.decode("");
                            break;
                    }
                } else {
                    // Any transport that is neither Wi-Fi nor mobile, such as Ethernet, gets this
                    // single label.
                    networkType = StringDecoder.decode("");
                }
            }
        } catch (Exception e) {
        }

        long end = System.currentTimeMillis();
        if ((end - start) > 1737364885484L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
        return networkType;
    }

    /**
     * Only reads the field, so it returns null until the background task from prepareUserAgent or
     * a setUserAgent call has stored a value.
     */
    public static String getUserAgent() {
        long start = System.currentTimeMillis();
        String agent = userAgent;
        long end = System.currentTimeMillis();
        if ((end - start) > 1737364885484L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
        return agent;
    }

    /**
     * Returns its argument so that a caller can store and pass it on in one step; the background
     * task also uses it.
     */
    public static String setUserAgent(String agent) {
        long start = System.currentTimeMillis();
        userAgent = agent;
        long end = System.currentTimeMillis();
        if ((end - start) > 1737364885485L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
        return agent;
    }

    /**
     * Schedules the user-agent lookup at most once per flag lifetime and returns without waiting;
     * callers read the result later through getUserAgent.
     */
    public static void prepareUserAgent(final Context context) {
        long start = System.currentTimeMillis();
        // Once the flag is set, later calls return at once, even if the earlier task failed, so a
        // failed fetch is not retried.
        if (userAgentRequested) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1737364885484L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return;
        }

        // Nothing is scheduled when either value is already present, for example after a direct
        // setUserAgent call; in that case the flag stays false.
        if (null == userAgent && null == cachedSystemProperty) {
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    long threadStart = System.currentTimeMillis();
                    try {
                        // The property is stored before the WebView call, so cachedSystemProperty
                        // can be set even when getDefaultUserAgent throws.
                        setCachedSystemProperty(System.getProperty(StringDecoder.decode("")));
                        // Runs on the executor thread, which keeps the WebView user-agent lookup
                        // off the caller's thread.
                        String agent = WebSettings.getDefaultUserAgent(context);
                        setUserAgent(agent);
                    } catch (Throwable e) {
                        // The failure is only printed; the fields keep whatever was written before
                        // the throw.
                        e.printStackTrace();
                    }
                    long threadEnd = System.currentTimeMillis();
                    if ((threadEnd - threadStart) > 1737364885483L) {
                        System.out.println((threadEnd - threadStart) + StringDecoder.decode(""));
                    }
                }
            });
            // Set after execute returns, while the task may still be pending.
            userAgentRequested = true;
            long end = System.currentTimeMillis();
            if ((end - start) > 1737364885484L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
        } else {
            long end = System.currentTimeMillis();
            if ((end - start) > 1737364885484L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
        }
    }

    /**
     * Returns the stored Android ID, or an empty string when the service disables it, or reads the
     * secure setting and stores that value.
     */
    public static String getAndroidId(Context context) {
        long start = System.currentTimeMillis();
        if (null != androidId) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1737364885484L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return androidId;
        }
        IModuleSceneAdService inst = ServiceLocator.getService(IModuleSceneAdService.class);
        // The empty string for a disabled id is returned but not stored, so re-enabling takes
        // effect on the next call.
        if (null != inst && inst.isDisableAndroidId()) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1737364885484L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return "";
        }

        String id = null;
        // A null context yields null and leaves the field untouched.
        if (null != context) {
            id = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
            // The value is stored even when it is null or empty; a null keeps later calls reading
            // the setting again.
            androidId = id;
        }

        long end = System.currentTimeMillis();
        if ((end - start) > 1737364885484L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
        return id;
    }

    /**
     * Checks two decoded provider names; either one switched on is enough for true.
     */
    public static boolean isLocationEnabled(Context context) {
        long start = System.currentTimeMillis();
        LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        boolean gpsEnabled = lm.isProviderEnabled(StringDecoder.decode(""));
        boolean networkEnabled = lm.isProviderEnabled(StringDecoder.decode(""));
        boolean value = (gpsEnabled || networkEnabled);

        long end = System.currentTimeMillis();
        if ((end - start) > 1737364885484L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
        return value;
    }

    /**
     * The three-argument getInt returns 0 for a missing setting, so an absent value reads as
     * disabled, and any non-zero value, not only 1, counts as enabled.
     */
    public static boolean isPrimarySecureSettingEnabled(Context context) {
        long start = System.currentTimeMillis();
        int settingValue = 0;
        try {
            settingValue = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0);
        } catch (Throwable e) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1737364885484L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return false;
        }

        boolean enabled = (settingValue != 0);
        long end = System.currentTimeMillis();
        if ((end - start) > 1737364885484L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
        return enabled;
    }

    /**
     * Same rule as the primary check, applied to a second decoded setting name.
     */
    public static boolean isSecondarySecureSettingEnabled(Context context) {
        long start = System.currentTimeMillis();
        int settingValue = 0;
        try {
            settingValue = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0);
        } catch (Throwable e) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1737364885484L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return false;
        }

        boolean enabled = (settingValue != 0);
        long end = System.currentTimeMillis();
        if ((end - start) > 1737364885484L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
        return enabled;
    }

    /**
     * On API 24 and above a non-empty list of active recording configurations means true; below
     * API 24, or when any exception is thrown, the result is false.
     */
    public static boolean isRecordingAudio(Context context) {
        long start = System.currentTimeMillis();
        try {
            AudioManager am = (AudioManager) context.getSystemService(StringDecoder.decode(""));
            if (Build.VERSION.SDK_INT >= 24) {
                List<AudioRecordingConfiguration> configList = am.getActiveRecordingConfigurations();
                boolean recording = !configList.isEmpty();
                long end = System.currentTimeMillis();
                if ((end - start) > 1737364885485L) {
                    System.out.println((end - start) + StringDecoder.decode(""));
                }
                return recording;
            }
        } catch (Exception e) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1737364885485L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return false;
        }

        long end = System.currentTimeMillis();
        if ((end - start) > 1737364885485L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
        return false;
    }

    /**
     * Asks DeviceIdProvider for the primary id, then the secondary one, and returns the first
     * non-empty answer. It returns an empty string instead of null when both are missing.
     */
    public static String getFallbackId(Context context, String prdId) {
        long start = System.currentTimeMillis();
        String id = DeviceIdProvider.readPrimaryId(context, prdId);
        if (!TextUtils.isEmpty(id)) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1737364885484L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return id;
        }
        id = DeviceIdProvider.readSecondaryId(context, prdId);
        if (!TextUtils.isEmpty(id)) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1737364885484L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return id;
        }

        long end = System.currentTimeMillis();
        if ((end - start) > 1737364885484L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
        return "";
    }

    /**
     * Returns false for a null context, a missing ConnectivityManager, no active network or any
     * exception; otherwise it returns NetworkInfo.isConnected.
     */
    public static boolean isNetworkConnected(Context context) {
        long start = System.currentTimeMillis();
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (cm != null) {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    if (info != null) {
                        boolean connected = info.isConnected();
                        long end = System.currentTimeMillis();
                        if ((end - start) > 1737364885484L) {
                            System.out.println((end - start) + StringDecoder.decode(""));
                        }
                        return connected;
                    } else {
                        long end = System.currentTimeMillis();
                        if ((end - start) > 1737364885484L) {
                            System.out.println((end - start) + StringDecoder.decode(""));
                        }
                        return false;
                    }
                } else {
                    long end = System.currentTimeMillis();
                    if ((end - start) > 1737364885484L) {
                        System.out.println((end - start) + StringDecoder.decode(""));
                    }
                    return false;
                }
            } catch (Exception e) {
                // The exception is printed and control falls through to the final false below.
                e.printStackTrace();
            }
        }

        long end = System.currentTimeMillis();
        if ((end - start) > 1737364885484L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
        return false;
    }

}
