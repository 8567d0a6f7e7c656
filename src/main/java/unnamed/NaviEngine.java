/*
 * Wraps AMapNaviCoreManager: every public call is forwarded to the native core, and outcomes reach
 * listeners as NavHandler messages. The constructor builds an InitConfig, initialises the core
 * together with a PathManager, registers a connectivity receiver and starts the LocationTracker.
 * Route requests first store their inputs in startPoi, endPoi, wayPoiList, routeStrategy and
 * routeData or routeJson. They then queue a task on TaskExecutor that resolves POI ids through
 * poiItemCache and a batch search before calling the core. The drive, travel and JSON tasks
 * quietly drop their work if those fields were replaced in the meantime. naviState and naviMode
 * gate new requests, and releaseResources undoes what the constructor registered.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.amap.api.col._3nsl.fi;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNaviIndependentRouteListener;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviNetWorkProxy;
import com.amap.api.navi.AMapNaviRestrictAreaInfoListener;
import com.amap.api.navi.AimlessModeListener;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.core.network.NetworkStateReceiver;
import com.amap.api.navi.enums.AMapNaviOnlineCarHailingType;
import com.amap.api.navi.enums.TravelStrategy;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviPathGroup;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPath;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.navi.model.search.LatLonPoint;
import com.amap.api.navi.model.search.PoiItem;
import com.autonavi.ae.guide.SoundInfo;
import com.autonavi.ae.pos.LocationInfo;
import com.autonavi.ae.route.CorePoiInfo;
import com.autonavi.ae.route.InitConfig;
import com.autonavi.ae.route.Route;
import com.autonavi.ae.route.TravelRoute;
import com.autonavi.amap.navicore.AMapNaviCoreManager;
import com.autonavi.base.ae.gmap.GLMapEngine;
import com.autonavi.base.amap.mapcore.AeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 导航引擎核心类，封装导航控制逻辑
 * 包含路径规划、导航状态管理、回调分发等功能
 */
public final class NaviEngine implements SensorListener {
    // 内部信息记录是否已开启
    public static boolean innerOptRecordEnabled;
    // 网络代理，用于网络请求
    public AMapNaviNetWorkProxy networkProxy;
    // 方向获取提供者
    public BearingProvider bearingProvider;
    // 当前路径类型，0 为驾车
    public int naviMode = 0;
    // 当前导航状态，-1 表示未在导航
    public int naviState = -1;
    /**
     * Only written by setRouteAllowed and read by isRouteAllowed; no logic in this class branches
     * on it.
     */
    public boolean routeAllowed = false;
    // 模拟导航速度（km/h），默认60 km/h
    public int emulatorSpeed = 60;
    // 最近一次设置的时间戳（毫秒），用于限制路况刷新频率
    public long lastRouteTime = 0L;
    // 车辆信息
    public AMapCarInfo carInfo = null;
    // 导航起点
    public NaviPoi startPoi = null;
    // 导航终点
    public NaviPoi endPoi = null;
    // 途经点列表
    public List<NaviPoi> wayPoiList = null;
    // 路径规划策略
    public int routeStrategy = 0;
    // 外部传入的路径二进制数据
    public byte[] routeData = null;
    // 外部传入的路径 JSON 对象
    public JSONObject routeJson = null;
    // POI ID（大写）到 POI 信息的缓存
    public Map<String, PoiItem> poiItemCache = new HashMap<>();
    // SDK 状态
    public int trafficMode = 0;
    // 车联网定位缓存开关
    public boolean carNetworkLocate = false;
    // 是否处于共享业务场景
    public boolean shareBizScene = false;
    // 开启内部信息记录时校验用的编码串
    public String innerOptKeyCode = "MR1hUQlRLUQ==";
    // 开启信号灯功能时校验用的编码串
    public String trafficSignalKeyCode = "IVExUUlVF";
    // Android 上下文
    public Context context;
    // 导航消息处理器，负责 Handler 消息分发
    public NavHandler navHandler;
    // 核心管理器：负责底层路径规划、导航计算等
    public AMapNaviCoreManager coreManager;
    // 路径管理器，负责路径数据的解析和维护
    public PathManager pathManager;
    // 网络状态接收器，监听网络变化
    public NetworkStateReceiver networkReceiver;
    // 位置追踪器
    public LocationTracker locationTracker;

    /**
     * 带 Context 的构造方法，初始化所有子模块
     * @param context Android 上下文
     */
    public NaviEngine(Context context) {
        // The whole setup sits in one try. If any step throws, the rest is skipped and the error
        // is reported, so fields assigned later (networkReceiver, locationTracker, and even
        // coreManager or pathManager) can stay null. That is why almost every method checks
        // coreManager for null.
        try {
            // 使用 application context 避免内存泄漏
            this.context = context.getApplicationContext();
            // 初始化消息处理器
            this.navHandler = NavHandler.getInstance();
            // 获取设备 ID，如果为空则使用默认值
            String deviceId = DeviceIdProvider.getDeviceId(this.context);
            // A null or empty id from DeviceIdProvider falls back to a fixed default, so
            // InitConfig.deviceID is never empty.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = "00000000";
            }

            // 初始化地图资源路径
            GLMapEngine.InitParam initParam = AeUtil.initResource(this.context);
            // 构建导航初始化配置
            InitConfig initConfig = new InitConfig();
            // Root path, config content, offline data and 3D cross paths come from the map
            // resource init result. The navipath, cache and res directories are resolved under the
            // application context.
            initConfig.rootPath = initParam.mRootPath;
            initConfig.configFilePath = "/sdcard/amap/GNaviConfig.xml";
            initConfig.configFileContent = initParam.mConfigContent;
            initConfig.dataFilePath = initParam.mOfflineDataPath;
            initConfig.p3dCrossPath = initParam.mP3dCrossPath;
            initConfig.deviceID = deviceId;
            initConfig.userCode = "An_AMapLBS_ADR";
            initConfig.password = StringCipher.decipher("YbWFwbGJzMjAxNg==");
            initConfig.userBatch = "0";
            initConfig.naviPath = NaviUtils.getDirPath(this.context, "navipath");
            initConfig.cachePath = NaviUtils.getDirPath(this.context, "cache");
            initConfig.resPath = NaviUtils.getDirPath(this.context, "res");
            initConfig.appKey = AppKeyProvider.getAppKey(this.context);
            initConfig.sdkVersion = "10.0.800";
            initConfig.motorUserCode = "An_AMapLBS_Moto_ADR";
            initConfig.motorPassword = "MOTOR_PASSWORD_PLACEHOLDER";
            // Device model, OS release and brand are taken from android.os.Build at construction
            // time.
            initConfig.model = Build.MODEL;
            initConfig.systemVersion = Build.VERSION.RELEASE;
            initConfig.brand = Build.BRAND;
            // 设置 Horus 配置资源路径
            initConfig.horusAssetsPath = context.getFilesDir().getAbsolutePath() + File.separator + "horusAssets" + File.separator;
            // Both managers are created before init because init receives the PathManager. The
            // PathManager is also handed this engine.
            this.coreManager = new AMapNaviCoreManager();
            this.pathManager = new PathManager(this.context, this);
            boolean coreInitSuccess;
            try {
                // A missing or broken native library surfaces as UnsatisfiedLinkError. It is
                // caught here so construction continues, and the failure is carried in
                // coreInitSuccess into the ready message and the statistics entry.
                coreInitSuccess = this.coreManager.init(initConfig, this.pathManager);
            } catch (UnsatisfiedLinkError error) {
                new StringBuilder("nativeCreate error:").append(error.toString());
                coreInitSuccess = false;
            }
            // Applied even when init failed. At this point emulatorSpeed still holds its field
            // default of 60 km/h.
            this.coreManager.setEmulatorNaviSpeed(emulatorSpeed);
            // Set true here and back to false in releaseResources.
            AMapNaviCoreManager.setTheAppInForeground(true);
            // The ready message is sent after 150 ms either way: MSG_INIT_SUCCESS follows a
            // successful init and MSG_INIT_FAILURE a failed one. Listeners learn the outcome without the constructor throwing.
            int msgType = coreInitSuccess ? NavHandler.MSG_INIT_SUCCESS : NavHandler.MSG_INIT_FAILURE;
            this.navHandler.sendEmptyMessageDelayed(msgType, 150L);

            AeUtil.initResource(this.context);
            this.networkReceiver = new NetworkStateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            // The registration is paired with unregisterReceiver in releaseResources.
            this.context.registerReceiver(this.networkReceiver, intentFilter);
            this.locationTracker = LocationTracker.getInstance(this.context);
            // The engine adds itself as a tracker listener before the tracker starts. Its
            // @Override sensor setters (setLight, setOrientation, setCompass, setMagnetic,
            // setGyro, setAcce3D) forward sensor values to the core.
            this.locationTracker.addListener(this);
            this.locationTracker.start();
            // Read once at construction. setSdkState later uses this cached flag to decide whether
            // the bearing provider stays enabled when the state becomes 1.
            this.carNetworkLocate = PreferenceStore.getBoolean(this.context, "car_network_locate_cache", false);
            StatisticsLogger statisticsLogger = new StatisticsLogger(this.context, "navi", "10.0.800", "O005");
            JSONObject jsonObject = new JSONObject();
            // Records 1 or 0 from the init result, so a failed native init is still logged and
            // uploaded.
            jsonObject.put("amap_navi_load", coreInitSuccess ? "1" : "0");
            jsonObject.put("amap_navi_type", "0");
            statisticsLogger.log(jsonObject.toString());
            StatisticsUploader.upload(statisticsLogger, this.context);
            return;
        } catch (Throwable th) {
            // Construction never throws to the caller. Failures are only printed and reported.
            th.printStackTrace();
            ErrorReporter.report(th, "A8C", "constructor");
            return;
        }
    }

    /**
     * These static helpers let the route tasks (the anonymous RouteTask subclasses here and
     * PoiRouteTask) reach engine fields and instance methods. Each one forwards directly to the
     * matching field or method.
     */
    public static List getWayPoiList(NaviEngine engine) {
        return engine.wayPoiList;
    }

    public static byte[] getRouteData(NaviEngine engine) {
        return engine.routeData;
    }

    public static AMapNaviCoreManager getCoreManager(NaviEngine engine) {
        return engine.coreManager;
    }

    /**
     * 将字符串转换为大写（用于 POI ID 匹配）
     * @param poiId POI 唯一标识符
     * @return 大写的 POI ID，为空时返回 null
     */
    public static String toUpperKey(String poiId) {
        // Null and empty ids both map to null, which is why callers test TextUtils.isEmpty before
        // a cache lookup.
        if (TextUtils.isEmpty(poiId)) {
            return null;
        }
        // Locale.ENGLISH keeps the result independent of the device locale; for example "b0ffg1"
        // always becomes "B0FFG1". Cache keys written by batchSearchPoi use the same conversion,
        // so lookups match regardless of the id's case.
        return poiId.toUpperCase(Locale.ENGLISH);
    }

    public static float resolveBearingStatic(NaviEngine engine, NaviLatLng point, float bearing) {
        return engine.getBearingOrFallback(point, bearing);
    }

    /**
     * Returns the mode it stored, so it can be used inline.
     */
    public static int setNaviMode(NaviEngine engine, int mode) {
        engine.naviMode = mode;
        return mode;
    }

    public static boolean pushGuideRouteWithData(NaviEngine engine, PoiItem start, PoiItem end, List wayPoints,
            int naviType, float bearing, byte[] routeBytes, byte[] guideBytes) {
        return engine.pushRouteGuide(start, end, wayPoints, naviType, bearing, routeBytes, guideBytes);
    }

    public static void notifyRouteError(NaviEngine engine, AMapCalcRouteResult result) {
        engine.callbackErrorCode(result);
    }

    public static NaviPoi getEndPoi(NaviEngine engine) {
        return engine.endPoi;
    }

    public static boolean pushDriveRouteWithData(NaviEngine engine, PoiItem start, PoiItem end, List wayPoints,
            int naviType, float bearing, byte[] routeBytes) {
        return engine.pushDriveRoute(start, end, wayPoints, naviType, bearing, routeBytes);
    }

    /**
     * 将 PoiItem 转换为内核使用的 CorePoiInfo
     * @param item POI 信息
     * @param bearing 方向角度，0.1111F 表示不设置
     */
    public static CorePoiInfo toCorePoiInfo(PoiItem item, float bearing) {
        // A null item yields null. The core calls then receive no start, which the tasks allow
        // only when the start is optional.
        if (item == null) {
            return null;
        }
        CorePoiInfo info = new CorePoiInfo();
        // A failing getter is printed only, and the partly filled info is still returned.
        try {
            info.mid = item.getPoiId();
            if (item.getLatLonPoint() != null) {
                info.locPoint = new NaviLatLng(item.getLatLonPoint().getLatitude(),
                        item.getLatLonPoint().getLongitude());
            }
            if (item.getEnter() != null) {
                info.enterLocPoint = new NaviLatLng(item.getEnter().getLatitude(), item.getEnter().getLongitude());
            }
            info.typeCode = item.getTypeCode();
            info.parentID = item.getParentid();
            info.name = item.getTitle();
            // Exact float comparison with the value the class treats as "no bearing". Only 0.1111F
            // leaves startAngle at its default; any other value, including 0, is written.
            if (bearing != 0.1111F) {
                info.startAngle = bearing;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return info;
    }

    public static PoiItem getStartPoiItemOf(NaviEngine engine, NaviPoi poi) {
        return engine.getStartPoiItem(poi);
    }

    public static boolean calculateDriveRouteStatic(NaviEngine engine, PoiItem start, PoiItem end, List wayPoints,
            int naviType, float bearing) {
        return engine.calculateDriveRouteInternal(start, end, wayPoints, naviType, bearing);
    }

    public static AMapCalcRouteResult searchRoutePois(NaviEngine engine, NaviPoi start, NaviPoi end, List wayPoints) {
        return engine.searchMissingPois(start, end, wayPoints);
    }

    public static boolean isInnerOptRecordEnabled() {
        return innerOptRecordEnabled;
    }

    public static int getRouteStrategy(NaviEngine engine) {
        return engine.routeStrategy;
    }

    public static List getWayPoiItems(NaviEngine engine, List wayPoints) {
        return engine.toWayPoiItems(wayPoints);
    }

    /**
     * 将坐标转换为内核使用的 CorePoiInfo
     * @param point 坐标
     * @param bearing 方向角度，0.1111F 表示不设置
     */
    public static CorePoiInfo toCorePoiInfoFromLatLng(NaviLatLng point, float bearing) {
        // Same rules as toCorePoiInfo, but only the location and angle are filled; id, type,
        // parent and name stay at their defaults.
        if (point == null) {
            return null;
        }
        CorePoiInfo info = new CorePoiInfo();
        try {
            info.locPoint = new NaviLatLng(point.getLatitude(), point.getLongitude());
            if (bearing != 0.1111F) {
                info.startAngle = bearing;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return info;
    }

    public static NaviPoi getStartPoi(NaviEngine engine) {
        return engine.startPoi;
    }

    public static Context getContext(NaviEngine engine) {
        return engine.context;
    }

    public static JSONObject getRouteJsonOf(NaviEngine engine) {
        return engine.routeJson;
    }

    public static PoiItem getEndPoiItemOf(NaviEngine engine, NaviPoi poi) {
        return engine.getEndPoiItem(poi);
    }

    public static CorePoiInfo toCorePoiInfoFromItem(PoiItem item, float bearing) {
        return toCorePoiInfo(item, bearing);
    }

    public static int convertRouteModeOf(int type) {
        return convertRouteMode(type);
    }

    /**
     * 设置CP产品信息
     */
    public final void setCpProduct(String value) {
        // Core errors are reported, not rethrown. With no core the call does nothing. The other
        // string setters in this class follow the same pattern.
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            try {
                manager.setCPProduct(value);
                return;
            } catch (Throwable th) {
                th.printStackTrace();
                ErrorReporter.report(th, "AMapNaviCore", "setCPProduct");
                return;
            }
        }
    }

    public final void insertXmlElements(int type, String nodeName, Map<String, String> values) {
        // Each entry becomes one insertXmlElement call, with the key as node path and the value as
        // content. A null or empty map, or a missing core, is a no-op, and insertXmlElement itself
        // skips empty keys.
        if (this.coreManager != null && values != null && values.size() > 0) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                if (entry != null) {
                    insertXmlElement(type, nodeName, entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * 导航前选择路径，传入值减去 12 后须在 0 到 2 之间
     */
    public final boolean selectRouteBeforeNavi(int index) {
        // Example: index 13 selects core route 1. Index 11 (-1) or 15 (3) lies outside 0..2 and
        // returns false without calling the core.
        int routeIndex = index - 12;
        boolean success = false;
        if (routeIndex >= 0 && routeIndex <= 2) {
            try {
                AMapNaviCoreManager manager = this.coreManager;
                if (manager != null) {
                    success = manager.selectedRouteBeforeNavi(routeIndex);
                }
            } catch (Throwable th) {
                th.printStackTrace();
                ErrorReporter.report(th, "A8C", "selectRoute");
            }
        }
        return success;
    }

    public final boolean calculateTravelRouteBetween(NaviLatLng start, NaviLatLng end, int type) {
        // requireStart is true, so a null start fails with code 3 before any core call.
        return this.calculateTravelRouteCore(start, end, type, true);
    }

    @Override
    public final void setLight(float paramA, int paramB, long timestamp) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setLight(paramA, paramB, timestamp);
        }
    }

    /**
     * 获取方向角度，如果传入角度无效则自动计算或从定位获取
     * @param point 位置点
     * @param bearing 传入的方向角度
     * @return 最终使用的方向角度
     */
    public final float getBearingOrFallback(NaviLatLng point, float bearing) {
        // 如果传入的方向角度有效，直接使用
        if (bearing != 0.1111F) {
            // A real bearing passes straight through. Only the "no bearing" value triggers the
            // lookups below.
            return bearing;
        }
        // Starts at the "no bearing" value, so that value is returned if anything below throws. A
        // null bearingProvider or pathManager throws, and the catch prints it.
        float finalBearing = bearing;
        try {
            // 获取路径管理器中的最后位置（用于方向计算）
            AMapNaviLocation lastLocation = this.pathManager.getLastLocation();

            // 如果 point 无效，从 NaviLocationHolder 获取当前位置
            if (!NaviUtils.isValidLatLng(point)) {
                // When the caller's point fails NaviUtils.isValidLatLng (null, for example), the
                // holder's current position is used instead. A missing start can therefore still
                // get a heading.
                NaviLatLng holderLatLng = NaviLocationHolder.getLatLng(this.context);
                finalBearing = this.bearingProvider.getBearing(holderLatLng.getLatitude(), holderLatLng.getLongitude());
                // 计算方向无效且距离最后位置小于100米时，使用定位方向
                if (finalBearing == 0.1111F && lastLocation != null
                        && NaviUtils.getDistance(lastLocation.getCoord(), holderLatLng) < 100.0F) {
                    // The last tracked location's bearing is used only when the provider gave no
                    // bearing and the point is within 100 m of that location. Example: a point 80
                    // m away takes the tracked bearing; one 150 m away keeps the "no bearing"
                    // value.
                    finalBearing = lastLocation.getBearing();
                }
            } else {
                // point 有效，使用 point 位置计算方向
                finalBearing = this.bearingProvider.getBearing(point.getLatitude(), point.getLongitude());
                if (finalBearing == 0.1111F && lastLocation != null
                        && NaviUtils.getDistance(lastLocation.getCoord(), point) < 100.0F) {
                    finalBearing = lastLocation.getBearing();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return finalBearing;
    }

    /**
     * 设置车辆信息
     * @param carInfo 车辆信息对象
     */
    public final void setCarInfo(AMapCarInfo carInfo) {
        // A null value is ignored, so the previous carInfo and the core's vehicle settings stay in
        // effect.
        if (carInfo == null) {
            return;
        }
        this.carInfo = carInfo;
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setVehicleInfo(carInfo);
            // The car's restriction flag is also applied to ETA restriction. Both calls are
            // skipped when there is no core, though carInfo is still stored.
            this.coreManager.setETARestriction(carInfo.isRestriction());
        }
    }

    /**
     * 推送外部路径数据进行算路
     */
    public final boolean pushDriveRoute(PoiItem orgiPOI, PoiItem destiPOI, List<PoiItem> wayPoiList, int naviType,
            float bearing, byte[] routeBytes) {
        // Both the start and the destination receive the caller's bearing. Every waypoint gets the
        // "no bearing" value.
        boolean success = false;
        try {
            // The type is stored before the core call. reCalculateRoute later compares against
            // this stored value to choose its route mode.
            NaviLocationHolder.setNaviType(naviType);
            CorePoiInfo orgiCorePOI = toCorePoiInfo(orgiPOI, bearing);
            CorePoiInfo destiCorePOI = toCorePoiInfo(destiPOI, bearing);
            List<CorePoiInfo> wayCorePOI = new ArrayList<>();
            if (wayPoiList != null) {
                for (PoiItem poi : wayPoiList) {
                    wayCorePOI.add(toCorePoiInfo(poi, 0.1111F));
                }
            }
            AMapNaviCoreManager manager = this.coreManager;
            if (manager != null) {
                // True only when the core accepts. A missing core or any thrown error gives false,
                // and errors are reported under the same tag as pushRouteGuide.
                success = manager.pushDriveRoute(routeBytes, orgiCorePOI, destiCorePOI, wayCorePOI, naviType);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "A8C", "cdrp");
        }
        return success;
    }

    /**
     * 推送外部路径数据和引导数据进行算路
     */
    public final boolean pushRouteGuide(PoiItem orgiPOI, PoiItem destiPOI, List<PoiItem> wayPoiList, int naviType,
            float bearing, byte[] routeBytes, byte[] guideBytes) {
        // Same conversions as pushDriveRoute. The guide bytes are passed to the core alongside the
        // route bytes.
        boolean success = false;
        try {
            NaviLocationHolder.setNaviType(naviType);
            CorePoiInfo orgiCorePOI = toCorePoiInfo(orgiPOI, bearing);
            CorePoiInfo destiCorePOI = toCorePoiInfo(destiPOI, bearing);
            List<CorePoiInfo> wayCorePOI = new ArrayList<>();
            if (wayPoiList != null) {
                for (PoiItem poi : wayPoiList) {
                    wayCorePOI.add(toCorePoiInfo(poi, 0.1111F));
                }
            }
            AMapNaviCoreManager manager = this.coreManager;
            if (manager != null) {
                success = manager.pushRouteGuide(routeBytes, guideBytes, orgiCorePOI, destiCorePOI, wayCorePOI, naviType);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "A8C", "cdrp");
        }
        return success;
    }

    /**
     * 启用交通信号灯功能
     * @param keyCode 校验串
     */
    public final void enableTrafficSignal(String keyCode) {
        // Only an exact match with the deciphered trafficSignalKeyCode enables signals. No path
        // here disables them again.
        if (keyCode.equals(StringCipher.decipher(this.trafficSignalKeyCode))) {
            this.coreManager.setTrafficSignalEnable(true);
        }
    }

    /**
     * 设置内部云端控制配置
     */
    public final void setInnerCloudControl(boolean paramA, boolean paramB, boolean paramC, boolean paramD, boolean paramE,
            boolean paramF, boolean paramG, boolean paramH, boolean paramI) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            // The nine flags are forwarded positionally in the same order.
            manager.setInnerCloudControlConfig(paramA, paramB, paramC, paramD, paramE, paramF, paramG, paramH, paramI);
        }
    }

    /**
     * 设置巡航模式
     * @param mode 巡航模式类型
     */
    public final void setCruiseMode(int mode) {
        // The core switch is skipped without a core, but the state message and naviState change
        // happen either way.
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setCruiseDetectedMode(mode);
        }
        Handler handler = this.navHandler;
        if (handler != null) {
            // MSG_START_NAVI carries the new state, the same message startNavi sends.
            handler.obtainMessage(NavHandler.MSG_START_NAVI, Integer.valueOf(3)).sendToTarget();
        }
        // Marks navigation as active until stopCruise or stopNavi resets naviState to -1. While it
        // is set, travel requests whose mode differs from naviMode are refused with code 29.
        this.naviState = 3;
    }

    /**
     * 用NaviPoi来计算驾车路径
     */
    public final boolean calculateDriveRouteByPoi(NaviPoi start, NaviPoi end, List<NaviPoi> middles, int strategy) {
        try {
            // startPoiOpt is true when start is null or has neither a coordinate nor an id. &&
            // binds tighter than ||, so a start with only an id stays required. An optional start
            // lets the task route without one.
            this.calculateDriveRouteCore(start, end, middles, strategy, null,
                    start == null || start.getCoordinate() == null && TextUtils.isEmpty(start.getPoiId()));
        } catch (Throwable th) {
            ErrorReporter.report(th, "A8C", "calculateDriveRoute by NaviPoi");
        }
        // Returns true even if queuing threw. The real outcome reaches listeners through
        // NavHandler.
        return true;
    }

    /**
     * 在导航开始前，插入自定义XML消息节点
     */
    public final void insertXmlElement(int type, String aNodeName, String aNodePath, String content) {
        // An empty node name or node path skips the call.
        if (this.coreManager != null && !TextUtils.isEmpty(aNodeName) && !TextUtils.isEmpty(aNodePath)) {
            try {
                // Null content is sent as an empty string rather than skipping the call.
                String value = content == null ? "" : content;
                this.coreManager.insertXMLElement(type, aNodeName, aNodePath, value);
                return;
            } catch (Throwable th) {
                th.printStackTrace();
                ErrorReporter.report(th, "AMapNaviCore", "insertXMLElement");
                return;
            }
        }
    }

    /**
     * 切换到指定路径
     * @param pathId 路径 ID
     */
    public final void changeToMainPath(long pathId) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.changeNaviPathToMainPath(pathId);
        }
    }

    /**
     * 设置模拟导航速度
     * @param speed 速度（km/h），最小9，最大120
     */
    public final void setEmulatorSpeed(int speed) {
        // Clamped to 9..120 km/h; for example 5 becomes 9 and 200 becomes 120.
        if (speed < 9) {
            speed = 9;
        } else if (speed > 120) {
            speed = 120;
        }
        // The clamped value is kept even without a core, so the constructor's later
        // setEmulatorNaviSpeed call is not what preserves it.
        this.emulatorSpeed = speed;
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setEmulatorNaviSpeed(speed);
        }
    }

    /**
     * 删除自定义XML属性配置
     */
    public final boolean deleteCustomXmlAttrib(int type, String aNodeName, String aNodePath) {
        // False both without a core and when the core throws.
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            try {
                return manager.delateCustomXMLElementAttrib(type, aNodeName, aNodePath);
            } catch (Throwable th) {
                th.printStackTrace();
                ErrorReporter.report(th, "AMapNaviCore", "delateCustomXMLElementAttrib");
                return false;
            }
        }
        return false;
    }

    public final boolean isRouteAllowed() {
        return this.routeAllowed;
    }

    /**
     * 设置平行路切换
     * @param switchType 切换类型
     */
    public final void switchParallelRoad(int switchType) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.switchParallelRoad(switchType);
        }
    }

    /**
     * Null without a core.
     */
    public final Route getRoute(int pathId) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            return manager.getRoute(pathId);
        }
        return null;
    }

    /**
     * 用poiId来计算驾车路径（无起点）
     *
     * @param end        终点ID
     * @param middlePois 途经点ID列表
     * @param strategy   路径规划策略
     */
    public final boolean calculateDriveRouteByPoiIdNoStart(String end, List<String> middlePois, int strategy) {
        try {
            // Ids are wrapped in NaviPoi objects with no coordinate or name. The task can resolve
            // them only through poiItemCache or the batch search.
            NaviPoi naviEnd = new NaviPoi(null, null, end);
            List<NaviPoi> naviPois = new ArrayList<>();
            if (middlePois != null && middlePois.size() > 0) {
                for (String id : middlePois) {
                    naviPois.add(new NaviPoi(null, null, id));
                }
            }
            // startPoiOpt is true, so the route is computed with no start item.
            this.calculateDriveRouteCore(null, naviEnd, naviPois, strategy, null, true);
        } catch (Throwable th) {
            ErrorReporter.report(th, "A8C", "calculateDriveRoute by poiId without start point");
        }
        return true;
    }

    public final void addParallelRoadListener(ParallelRoadListener listener) {
        // navHandler is nulled by releaseResources, so listener methods must be called before
        // release.
        this.navHandler.addParallelRoadListener(listener);
    }

    public final AMapNaviNetWorkProxy getNetworkProxy() {
        return this.networkProxy;
    }

    /**
     * 用poiId来计算驾车路径
     *
     * @param start    起点ID
     * @param end      终点ID
     * @param poiIds   途经点ID列表
     * @param strategy 路径规划策略
     */
    public final boolean calculateDriveRouteByPoiIds(String start, String end, List<String> poiIds, int strategy) {
        try {
            // startPoiOpt is false. An id that cannot be resolved ends the task with code 3, or
            // with the search error if the search failed.
            NaviPoi naviStart = new NaviPoi(null, null, start);
            NaviPoi naviEnd = new NaviPoi(null, null, end);
            List<NaviPoi> naviPois = new ArrayList<>();
            if (poiIds != null && poiIds.size() > 0) {
                for (String id : poiIds) {
                    naviPois.add(new NaviPoi(null, null, id));
                }
            }
            this.calculateDriveRouteCore(naviStart, naviEnd, naviPois, strategy, null, false);
        } catch (Throwable th) {
            ErrorReporter.report(th, "A8C", "calculateDriveRoute by poiId");
        }
        return true;
    }

    /**
     * 设置方向提供者
     * @param provider 方向提供者
     */
    public final void setBearingProvider(BearingProvider provider) {
        // getBearingOrFallback needs this set before a "no bearing" value can be resolved; without
        // it every lookup falls back to that value.
        this.bearingProvider = provider;
    }

    /**
     * 在导航开始前，配置自定义XML消息节点的属性
     */
    public final void configXmlElementAttrib(int type, String aNodeName, String aNodePath, String aValue) {
        // Unlike insertXmlElement, an empty value skips the call instead of sending an empty
        // string.
        if (this.coreManager != null && !TextUtils.isEmpty(aNodeName) && !TextUtils.isEmpty(aNodePath)
                && !TextUtils.isEmpty(aValue)) {
            try {
                this.coreManager.configXMLElementAttrib(type, aNodeName, aNodePath, aValue);
                return;
            } catch (Throwable th) {
                th.printStackTrace();
                ErrorReporter.report(th, "AMapNaviCore", "configXMLElementAttrib");
                return;
            }
        }
    }

    /**
     * 以多个终点坐标计算驾车路径（无起点），取最后一个点作为终点
     */
    public final boolean calculateMultiPointRoute(List<NaviLatLng> ends, List<NaviLatLng> wayPoints, int type) {
        boolean success = false;
        try {
            // While navigation is active (naviState not -1) in a non-drive mode, a drive request
            // is refused with code 29 and no core call.
            if (-1 != this.naviState && this.naviMode != 0) {
                this.callbackErrorCode(new AMapCalcRouteResult(29));
                return false;
            }
            // Code 6 is the end-point error, also used by the tasks when the end cannot be
            // resolved.
            if (ends == null || ends.isEmpty()) {
                this.callbackErrorCode(new AMapCalcRouteResult(6));
                return false;
            }
            NaviLocationHolder.setNaviType(type);
            // subList(size-1, size).get(0) is the last element; with three ends, ends[2] is used
            // and the others are ignored.
            CorePoiInfo endInfo = toCorePoiInfoFromLatLng(ends.subList(ends.size() - 1, ends.size()).get(0), 0.1111F);
            List<CorePoiInfo> wayInfos = new ArrayList<>();
            if (wayPoints != null) {
                // 途经点最多取16个
                for (NaviLatLng coords : wayPoints.size() > 16 ? wayPoints.subList(0, 16) : wayPoints) {
                    wayInfos.add(toCorePoiInfoFromLatLng(coords, 0.1111F));
                }
            }
            AMapNaviCoreManager manager = this.coreManager;
            if (manager != null) {
                // The core receives no start, only the end and the waypoints.
                success = manager.calculateDriveRoute(null, endInfo, wayInfos, type);
            } else {
                success = false;
            }
            // naviMode switches to drive only after the core accepts the request.
            if (success) {
                this.naviMode = 0;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "A8C", "calculateDriveRoute with multi start and end points");
        }
        return success;
    }

    /**
     * 异步获取路径的限行区域信息
     */
    public final boolean getRestrictAreaInfo(AMapNaviPath path, AMapNaviRestrictAreaInfoListener listener) {
        // Returns true immediately and the core call runs on a TaskExecutor thread. Errors there
        // are only printed, so neither the return value nor the listener reflects them.
        TaskExecutor.getInstance().execute(new RouteTask() {
            @Override
            public final void runTask() {
                try {
                    NaviEngine.getCoreManager(NaviEngine.this).getRestrictareaInfo(path,
                            new RestrictAreaCallback(NaviEngine.getContext(NaviEngine.this), listener));
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            }
        });
        return true;
    }

    /**
     * Delegates to navHandler, which must not have been released yet.
     */
    public final void setNaviListener(AMapNaviListener listener) {
        this.navHandler.registerNaviListener(listener);
    }

    /**
     * 启用多路径导航模式
     * @param enable 是否启用
     */
    public final void setMultiPathsNaviMode(boolean enable) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setMultiPathsNaviMode(enable);
        }
    }

    public final void setAimlessListener(AimlessModeListener listener) {
        this.navHandler.registerAimlessListener(listener);
    }

    public final Context getAppContext() {
        return this.context;
    }

    /**
     * Zero without a core.
     */
    public final int getPathCount() {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            return manager.getPathCount();
        }
        return 0;
    }

    public final boolean playTrManual(int index) {
        // Manual TR playback is allowed only in drive mode (naviMode 0); other modes return false
        // without calling the core.
        if (this.naviMode != 0) {
            return false;
        }
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            return manager.playTRManual(index);
        }
        return false;
    }

    public final void setExtraInfoForTbt(String value) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            try {
                manager.setExtraInfoDataForTBT(value);
                return;
            } catch (Throwable th) {
                th.printStackTrace();
                ErrorReporter.report(th, "AMapNaviCore", "setExtraInfoDataForTBT");
                return;
            }
        }
    }

    /**
     * updateTrafficStatus skips refreshes within 10 seconds of the time set here.
     */
    public final void setLastRouteTime(long time) {
        this.lastRouteTime = time;
    }

    /**
     * 批量搜索 POI，结果写入缓存；成功返回 null，失败返回错误结果
     */
    public final AMapCalcRouteResult batchSearchPoi(List<String> poiIds) {
        // The search returns its map directly. The only callers here are searchMissingPois inside
        // TaskExecutor tasks, so it runs off the caller's thread.
        PoiBatchQuery query = new PoiBatchQuery();
        query.setPoiIds(poiIds);
        PoiBatchSearcher searcher = new PoiBatchSearcher(this.context);
        // Fallback route code used when a search error code has no mapping below.
        int errorCode = 19;
        AMapCalcRouteResult result;
        try {
            Map<String, PoiItem> found = searcher.search(query);
            if (found != null) {
                for (Map.Entry entry : found.entrySet()) {
                    // Keys are upper-cased so toUpperKey lookups match. Empty keys are skipped,
                    // and an id returned twice keeps the later value.
                    String key = toUpperKey((String) entry.getKey());
                    if (!TextUtils.isEmpty(key)) {
                        ((Map) this.poiItemCache).put(key, entry.getValue());
                    }
                }
            }
            // Null means success, which searchMissingPois passes on unchanged.
            result = null;
        } catch (fi searchException) {
            // 将搜索错误码转换为算路错误码
            switch (searchException.b()) {
                case 1002:
                    errorCode = 13;
                    break;
                case 1102:
                case 1103:
                case 1802:
                case 1803:
                case 1804:
                case 1806:
                    errorCode = 2;
                    break;
                case 1008:
                    errorCode = 22;
                    break;
                case 1009:
                    errorCode = 24;
                    break;
                case 1010:
                    errorCode = 17;
                    break;
                default:
                    break;
            }
            // Example: search code 1002 becomes route code 13, 1803 becomes 2 and 1010 becomes 17.
            // An unlisted code such as 1005 keeps 19.
            result = new AMapCalcRouteResult(errorCode);
            result.setErrorDescription(RouteErrorInfo.getErrorDescription(errorCode) + "[POI\u641c\u7d22]");
            result.setErrorDetail(searchException.getMessage());
            searchException.printStackTrace();
        } catch (Throwable th) {
            result = new AMapCalcRouteResult(19);
            result.setErrorDescription("\u672a\u77e5\u9519\u8bef[POI\u641c\u7d22]");
            result.setErrorDetail(th.getMessage());
            ErrorReporter.report(th, "A8C", "batchSearchPOI");
            th.printStackTrace();
        }
        return result;
    }

    /**
     * 将途经点转换为 PoiItem 列表，最多保留16个
     */
    public final List<PoiItem> toWayPoiItems(List<NaviPoi> wayPoints) {
        // Always returns a list, empty for null or empty input or when nothing resolves.
        List<PoiItem> items = new ArrayList<>();
        if (wayPoints != null) {
            try {
                if (!wayPoints.isEmpty()) {
                    for (NaviPoi poi : wayPoints) {
                        if (poi != null) {
                            PoiItem item = null;
                            // Cache hit by upper-cased id first, otherwise a new item from the
                            // coordinate. Unlike getStartPoiItem and getEndPoiItem, the new item
                            // keeps the poi's id, and pois with neither are dropped.
                            if (!TextUtils.isEmpty(poi.getPoiId())) {
                                item = this.poiItemCache.get(toUpperKey(poi.getPoiId()));
                            }
                            if (item == null && poi.getCoordinate() != null) {
                                LatLonPoint point = new LatLonPoint(poi.getCoordinate().latitude,
                                        poi.getCoordinate().longitude);
                                item = new PoiItem(poi.getPoiId(), point, poi.getName(), poi.getName());
                            }
                            if (item != null) {
                                items.add(item);
                            }
                        }
                    }
                    // The cap applies after conversion; 20 resolvable waypoints give the first 16.
                    // subList returns a view backed by the local list.
                    if (items.size() > 16) {
                        items = items.subList(0, 16);
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
                ErrorReporter.report(th, "A8C", "getWayPoiItem");
            }
        }
        return items;
    }

    /**
     * 释放引擎资源
     */
    public final void releaseResources() {
        // Order matters: location input stops and the receiver is unregistered first, then paths
        // are cleared, and the core is stopped and destroyed before the handler is released. An
        // exception ends the sequence at that step, and the remaining steps are skipped.
        try {
            this.locationTracker.stop();
            this.context.unregisterReceiver(this.networkReceiver);
            AMapNaviCoreManager.setTheAppInForeground(false);
            NaviRegistry.unregisterAll();
            PathManager manager = this.pathManager;
            if (manager != null) {
                manager.clear();
            }
            AMapNaviCoreManager core = this.coreManager;
            if (core != null) {
                core.stopNavi();
                this.coreManager.destroy();
            }
            Map<String, PoiItem> cache = this.poiItemCache;
            if (cache != null) {
                cache.clear();
            }
            NavHandler handler = this.navHandler;
            if (handler != null) {
                handler.release();
                // After this, message sends in this class are skipped by their null checks.
                // Listener registration methods dereference navHandler directly.
                this.navHandler = null;
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public final void setOrientation(int paramA, float paramB, float paramC, float paramD, long timestamp) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setOrientation(4, paramA, paramB, paramC, paramD, timestamp);
        }
    }

    /**
     * 设置是否启用 TMC（交通态势）数据
     * @param enable 是否启用
     */
    public final void setTmcEnabled(boolean enable) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setTMCEnable(enable);
        }
    }

    /**
     * 在引擎内重算路径
     */
    public final boolean reCalculateRoute(int naviType) {
        boolean success = false;
        try {
            AMapNaviCoreManager manager = this.coreManager;
            if (manager == null) {
                // Without a core the method returns false and sends no error callback.
                return false;
            }
            if (this.naviMode == 0) {
                int routeMode;
                // Example: stored type 5 and naviType 5 gives route mode 12. naviType 7 stores 7
                // and uses route mode 3.
                if (NaviLocationHolder.getNaviType() == naviType) {
                    routeMode = 12;
                } else {
                    NaviLocationHolder.setNaviType(naviType);
                    routeMode = 3;
                }
                success = this.coreManager.reCalculateDriveRoute(NaviLocationHolder.getNaviType(), routeMode);
            } else {
                success = manager.reCalculateTravelRoute();
            }
            // A refused recalculation is also reported to listeners as code 19. An exception
            // returns false with no callback.
            if (!success) {
                this.callbackErrorCode(new AMapCalcRouteResult(19));
            }
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "AMapNavi", "reCalculateRoute");
        }
        return success;
    }

    /**
     * 使用指定路径组开始导航
     */
    public final boolean startNaviWithPathGroup(int naviType, AMapNaviPathGroup pathGroup) {
        boolean success = false;
        try {
            // Route type 1, 2, 3, 4 gives naviMode 0, 2, 1, 3, the same mapping as
            // convertRouteMode. Any other type leaves naviMode as it was. The mode is set before
            // the core call and is not restored if starting fails.
            int pathType = pathGroup.getMainPath().getRouteType();
            if (1 == pathType) {
                this.naviMode = 0;
            } else if (2 == pathType) {
                this.naviMode = 2;
            } else if (3 == pathType) {
                this.naviMode = 1;
            } else if (4 == pathType) {
                this.naviMode = 3;
            }
            PathManager manager = this.pathManager;
            if (manager != null) {
                // Path state is reset before the core starts, as in startNavi.
                manager.reset();
            }
            AMapNaviCoreManager core = this.coreManager;
            if (core != null) {
                // The core takes a zero-based type, so naviType 1 becomes 0. The group is passed
                // by its native pointer.
                success = core.startNaviWithPath(naviType - 1, pathGroup.getNativePtr());
            }
            if (success) {
                // The chosen group, naviState and MSG_START_NAVI are updated only after the core
                // accepts. A throw here is caught and the method returns true.
                this.pathManager.setChosenGroup(pathGroup);
                this.naviState = naviType;
                Handler handler = this.navHandler;
                if (handler != null) {
                    handler.obtainMessage(NavHandler.MSG_START_NAVI, Integer.valueOf(naviType)).sendToTarget();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "A8C", "startNaviWithPath");
        }
        return success;
    }

    /**
     * 获取当前路径SDK的版本
     */
    public final String getRouteSdkVersion() {
        AMapNaviCoreManager manager = this.coreManager;
        return manager != null ? manager.getRouteSdkVersion() : null;
    }

    public final void playCustomTts(SoundInfo info) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.playCustomTTS(info);
        }
    }

    public final void setTtsCameraOpen(boolean open) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setTTSCameraIsOpen(open);
        }
    }

    public final void setEscortInfo(long value) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setEscortInfo(value);
        }
    }

    /**
     * 获取引导信息
     */
    public final List<AMapNaviGuide> getNaviGuideList() {
        try {
            PathManager manager = this.pathManager;
            if (manager != null) {
                return manager.getNaviGuides();
            }
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "A8C", "getNaviGuideList");
        }
        return null;
    }

    /**
     * 通过消息处理器回调算路错误
     */
    public final void callbackErrorCode(AMapCalcRouteResult result) {
        try {
            Handler handler = this.navHandler;
            // After releaseResources the handler is null and the error is dropped with no report.
            if (handler != null) {
                // Two messages go out: MSG_ROUTE_FAILURE_CODE with only the code and
                // MSG_ROUTE_FAILURE with the whole result. A null result throws before either is
                // sent and is only reported.
                handler.obtainMessage(NavHandler.MSG_ROUTE_FAILURE_CODE, Integer.valueOf(result.getErrorCode())).sendToTarget();
                this.navHandler.obtainMessage(NavHandler.MSG_ROUTE_FAILURE, result).sendToTarget();
            }
            return;
        } catch (Throwable th) {
            ErrorReporter.report(th, "A8C", "callbackErrorCode");
            return;
        }
    }

    public final int getNaviState() {
        return this.naviState;
    }

    /**
     * 使用外部路径二进制数据计算驾车路径
     */
    public final boolean pushDriveRouteWithBytes(byte[] routeBytes, NaviPoi start, NaviPoi end, List<NaviPoi> middlePoint,
            int strategy) {
        // Non-null bytes become routeData, which makes the task push them instead of calculating a
        // route. The return is true even if queuing threw.
        try {
            this.calculateDriveRouteCore(start, end, middlePoint, strategy, routeBytes, false);
        } catch (Throwable th) {
            ErrorReporter.report(th, "A8C", "pushDriveRouteWithData");
        }
        return true;
    }

    public final void setServiceAreaDetailsEnabled(boolean value) {
        // Static core setter, invoked only while an instance exists.
        if (this.coreManager != null) {
            AMapNaviCoreManager.setServiceAreaDetailsEnable(value);
        }
    }

    /**
     * 获取终点对应的 PoiItem，优先从缓存查找
     */
    public final PoiItem getEndPoiItem(NaviPoi poi) {
        // Cached item by upper-cased id first, otherwise a new PoiItem from the coordinate with a
        // null id and the name in both text arguments. The result is null when the id is unknown
        // and there is no coordinate; the tasks report that as code 6 or the search error.
        PoiItem item = null;
        if (poi == null) {
            return null;
        }
        try {
            if (!TextUtils.isEmpty(poi.getPoiId())) {
                item = this.poiItemCache.get(toUpperKey(poi.getPoiId()));
            } else {
                item = null;
            }
            if (item == null && poi.getCoordinate() != null) {
                LatLonPoint point = new LatLonPoint(poi.getCoordinate().latitude, poi.getCoordinate().longitude);
                item = new PoiItem(null, point, poi.getName(), poi.getName());
            }
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "A8C", "getEndPoiItem");
        }
        return item;
    }

    public final boolean playNaviManual() {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            return manager.playNaviManual();
        }
        return false;
    }

    public final void removeParallelRoadListener(ParallelRoadListener listener) {
        this.navHandler.removeParallelRoadListener(listener);
    }

    /**
     * 独立算路，结果通过 listener 回调，不影响当前导航
     */
    public final boolean calculateIndependentRoute(NaviPoi start, NaviPoi end, List<NaviPoi> wayPoints, int strategy,
            int routeMode, AMapNaviIndependentRouteListener listener) {
        // Nothing is written to the engine's request fields and naviState is not checked, so this
        // can run beside an active route. The staleness check is absent for the same reason.
        boolean startPoiOpt = start == null || start.getCoordinate() == null && TextUtils.isEmpty(start.getPoiId());
        // POI errors still go through notifyRouteError to the engine's global listeners. Only the
        // core result goes to the given listener through IndependentRouteCallback.
        TaskExecutor.getInstance().execute(new RouteTask() {
            @Override
            public final void runTask() {
                try {
                    AMapCalcRouteResult searchRoute = NaviEngine.searchRoutePois(NaviEngine.this, start, end, wayPoints);
                    PoiItem endPoiItem = NaviEngine.getEndPoiItemOf(NaviEngine.this, end);
                    if (endPoiItem == null) {
                        if (searchRoute == null) {
                            searchRoute = new AMapCalcRouteResult(6);
                            searchRoute.setErrorDescription("\u7ec8\u70b9\u9519\u8bef");
                        }
                        NaviEngine.notifyRouteError(NaviEngine.this, searchRoute);
                        return;
                    }
                    PoiItem startPoiItem = NaviEngine.getStartPoiItemOf(NaviEngine.this, start);
                    float bearing;
                    if (startPoiItem != null) {
                        bearing = NaviEngine.resolveBearingStatic(NaviEngine.this,
                                new NaviLatLng(startPoiItem.getLatLonPoint().getLatitude(),
                                        startPoiItem.getLatLonPoint().getLongitude()), start.getDirection());
                    } else {
                        // Without a start item, the task fails with code 3 (or the search error)
                        // unless startPoiOpt allows an absent start.
                        if (!startPoiOpt) {
                            if (searchRoute == null) {
                                searchRoute = new AMapCalcRouteResult(3);
                                searchRoute.setErrorDescription("\u8d77\u70b9\u9519\u8bef");
                            }
                            NaviEngine.notifyRouteError(NaviEngine.this, searchRoute);
                            return;
                        }
                        bearing = 0.1111F;
                    }
                    List wayPoiItems = NaviEngine.getWayPoiItems(NaviEngine.this, wayPoints);
                    // The strategy is recorded as the navi type, as the synchronous drive paths do
                    // with naviType.
                    NaviLocationHolder.setNaviType(strategy);
                    CorePoiInfo startInfo = NaviEngine.toCorePoiInfoFromItem(startPoiItem, bearing);
                    CorePoiInfo endInfo = NaviEngine.toCorePoiInfoFromItem(endPoiItem, 0.1111F);
                    List<CorePoiInfo> wayInfos = new ArrayList<>();
                    for (PoiItem wayItem : (List<PoiItem>) wayPoiItems) {
                        wayInfos.add(NaviEngine.toCorePoiInfoFromItem(wayItem, 0.1111F));
                    }
                    // A missing core throws here and is reported below as code 19.
                    NaviEngine.getCoreManager(NaviEngine.this)
                            .independentCalculateRoute(startInfo, endInfo, wayInfos, strategy, routeMode,
                                    new IndependentRouteCallback(NaviEngine.getContext(NaviEngine.this), listener));
                    return;
                } catch (Throwable error) {
                    error.printStackTrace();
                    ErrorReporter.report(error, "A8C", "independentCalculateRoute");
                    // Any failure in the task becomes code 19 for the global listeners.
                    AMapCalcRouteResult errorResult = new AMapCalcRouteResult(19);
                    errorResult.setErrorDescription("\u5f15\u64ce\u8fd4\u56de\u5931\u8d25");
                    NaviEngine.notifyRouteError(NaviEngine.this, errorResult);
                    return;
                }
            }
        });
        return true;
    }

    /**
     * 使用含有外部算路结果的 JSON 对象计算驾车路径
     */
    public final boolean pushDriveRouteWithJson(JSONObject json, NaviPoi start, NaviPoi end, List<NaviPoi> middlePoint,
            int strategy) {
        try {
            // Returns true even if queuing threw.
            calculateDriveRouteWithJson(start, end, middlePoint, strategy, json);
        } catch (Throwable t) {
            ErrorReporter.report(t, "A8C", "pushDriveRouteWithData");
        }
        return true;
    }

    public final void refreshNaviInfo() {
        PathManager manager = this.pathManager;
        if (manager != null) {
            manager.refreshNaviInfo();
        }
    }

    /**
     * 启用货车多路径导航模式
     * @param enable 是否启用
     */
    public final void setTruckMultiPathsNaviMode(boolean enable) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setTruckMultiPathsNaviMode(enable);
        }
    }

    /**
     * 设置外部云端控制配置
     * @param configJson 云控配置字符串
     */
    public final void setExternalCloudControlConfig(String configJson) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setExternalCloudControlConfig(configJson);
        }
    }

    public final void setRouteAllowed(boolean allowed) {
        this.routeAllowed = allowed;
    }

    @Override
    public final void setCompass(double heading, long timestamp) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setCompass(heading, timestamp);
        }
    }

    /**
     * 恢复导航
     */
    public final void resumeNavi() {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.resumeNavi();
        }
    }

    /**
     * 上报 NMEA 定位信息
     */
    public final void setLocNmeaInfo(long time, String nmea) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setLocNmeaInfo(time, nmea);
        }
    }

    /**
     * 获取当前选择的导航路径
     */
    public final AMapNaviPath getCurrentNaviPath() {
        try {
            // A null pathManager throws, is caught, and the method returns null.
            if (this.pathManager.getCurrentPath() != null) {
                return this.pathManager.getCurrentPath().amapNaviPath;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "A8C", "getCurrentChosenNaviPath");
        }
        return null;
    }

    /**
     * 计算驾车路径
     */
    public final boolean calculateDriveRouteInternal(PoiItem start, PoiItem end, List<PoiItem> wayPoints, int naviType,
            float bearing) {
        // Synchronous core call used by the route tasks after POI resolution. Only the start gets
        // the caller's bearing, while end and waypoints get the "no bearing" value.
        boolean success = false;
        try {
            NaviLocationHolder.setNaviType(naviType);
            CorePoiInfo startInfo = toCorePoiInfo(start, bearing);
            // The waypoint list is not capped here; toWayPoiItems has already capped it at 16.
            CorePoiInfo endInfo = toCorePoiInfo(end, 0.1111F);
            List<CorePoiInfo> wayInfos = new ArrayList<>();
            if (wayPoints != null) {
                for (PoiItem poi : wayPoints) {
                    wayInfos.add(toCorePoiInfo(poi, 0.1111F));
                }
            }
            AMapNaviCoreManager manager = this.coreManager;
            if (manager != null) {
                success = manager.calculateDriveRoute(startInfo, endInfo, wayInfos, naviType);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "A8C", "calculateDriveRoute internal");
        }
        return success;
    }

    /**
     * 以多个起点、终点坐标计算驾车路径
     */
    public final boolean calculateMultiStartEndRoute(List<NaviLatLng> starts, List<NaviLatLng> ends,
            List<NaviLatLng> wayPoints, int type) {
        boolean success = false;
        try {
            // Same gate as the other drive requests: active navigation in a non-drive mode gives
            // code 29.
            if (-1 != this.naviState && this.naviMode != 0) {
                this.callbackErrorCode(new AMapCalcRouteResult(29));
                return false;
            }
            // Code 3 is the start-point error, the counterpart of code 6 for the end.
            if (starts == null || starts.isEmpty()) {
                this.callbackErrorCode(new AMapCalcRouteResult(3));
                return false;
            }
            if (ends == null || ends.isEmpty()) {
                this.callbackErrorCode(new AMapCalcRouteResult(6));
                return false;
            }
            NaviLocationHolder.setNaviType(type);
            // 由前两个起点推算起始方向
            float startBearing;
            // With at least two starts that differ, the heading is NaviUtils.getBearing from the
            // first to the second. A single start, or two equal points, leaves the "no bearing"
            // value.
            if (starts.size() > 1) {
                LatLng orig = new LatLng(starts.get(0).getLatitude(), starts.get(0).getLongitude());
                LatLng dest = new LatLng(starts.get(1).getLatitude(), starts.get(1).getLongitude());
                if (!orig.equals(dest)) {
                    startBearing = NaviUtils.getBearing(orig, dest);
                } else {
                    startBearing = 0.1111F;
                }
            } else {
                startBearing = 0.1111F;
            }
            // The fallback is evaluated at starts[0], but the core receives the last start.
            // Example: with three starts, the heading comes from points 0 and 1, and the position
            // from point 2.
            float bearing = getBearingOrFallback(starts.get(0), startBearing);
            CorePoiInfo startInfo = toCorePoiInfoFromLatLng(starts.get(starts.size() - 1), bearing);
            CorePoiInfo endInfo = toCorePoiInfoFromLatLng(ends.get(ends.size() - 1), 0.1111F);
            List<CorePoiInfo> wayInfos = new ArrayList<>();
            if (wayPoints != null) {
                // 途经点最多取16个
                for (NaviLatLng coords : wayPoints.size() > 16 ? wayPoints.subList(0, 16) : wayPoints) {
                    wayInfos.add(toCorePoiInfoFromLatLng(coords, 0.1111F));
                }
            }
            AMapNaviCoreManager manager = this.coreManager;
            if (manager != null) {
                success = manager.calculateDriveRoute(startInfo, endInfo, wayInfos, type);
            } else {
                success = false;
            }
            if (success) {
                this.naviMode = 0;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "A8C", "calculateDriveRoute with multi start and end points");
        }
        return success;
    }

    public final void setRequestGridCross(boolean enable) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setRequestGridCross(enable);
        }
    }

    public final void removeNaviListener(AMapNaviListener listener) {
        this.navHandler.unregisterNaviListener(listener);
    }

    /**
     * 开始导航
     */
    public final boolean startNavi(int naviType) {
        boolean success = false;
        try {
            PathManager manager = this.pathManager;
            if (manager != null) {
                // Path state is reset even if the core then refuses to start.
                manager.reset();
            }
            AMapNaviCoreManager core = this.coreManager;
            if (core != null) {
                // The core takes a zero-based type, so naviType 1 becomes 0.
                success = core.startNavi(naviType - 1);
            }
            if (success) {
                // naviState and MSG_START_NAVI change only when the core accepted the start.
                this.naviState = naviType;
                Handler handler = this.navHandler;
                if (handler != null) {
                    handler.obtainMessage(NavHandler.MSG_START_NAVI, Integer.valueOf(naviType)).sendToTarget();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "A8C", "startNavi");
        }
        return success;
    }

    /**
     * 重置导航状态为空闲
     */
    public final void resetNaviState() {
        // Only clears the state. It sends no message and does not stop the core.
        this.naviState = -1;
    }

    /**
     * 设置共享业务场景
     */
    public final void setShareBizScene(boolean enable) {
        if (this.coreManager != null) {
            try {
                // The write is done under the engine lock. isShareBizScene reads the field without
                // it.
                synchronized (this) {
                    this.shareBizScene = enable;
                }
                this.coreManager.setShareBizScene(enable);
                return;
            } catch (Throwable th) {
                th.printStackTrace();
                ErrorReporter.report(th, "AMapNaviCore", "setShareBizScene");
                return;
            }
        }
    }

    public final TravelRoute getTravelRoute(int pathId) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            return manager.getTravelRoute(pathId);
        }
        return null;
    }

    public final int getNaviMode() {
        return this.naviMode;
    }

    /**
     * 搜索起点、终点和途经点中尚未缓存的 POI；无需搜索时返回 null
     */
    public final AMapCalcRouteResult searchMissingPois(NaviPoi start, NaviPoi end, List<NaviPoi> wayPoints) {
        // Collects only ids not yet in poiItemCache, keeping their original case. An id repeated
        // among the waypoints is added once per occurrence.
        List<String> poiIds = new ArrayList<>();
        if (start != null && !TextUtils.isEmpty(start.getPoiId())
                && this.poiItemCache.get(toUpperKey(start.getPoiId())) == null) {
            poiIds.add(start.getPoiId());
        }
        if (end != null && !TextUtils.isEmpty(end.getPoiId())
                && this.poiItemCache.get(toUpperKey(end.getPoiId())) == null) {
            poiIds.add(end.getPoiId());
        }
        if (wayPoints != null && wayPoints.size() > 0) {
            for (NaviPoi poi : wayPoints) {
                if (poi != null && !TextUtils.isEmpty(poi.getPoiId())
                        && this.poiItemCache.get(toUpperKey(poi.getPoiId())) == null) {
                    poiIds.add(poi.getPoiId());
                }
            }
        }
        // Null means either nothing needed searching or the search succeeded. Otherwise it is the
        // error result from batchSearchPoi.
        return poiIds.size() > 0 ? batchSearchPoi(poiIds) : null;
    }

    /**
     * 驾车算路入口
     *
     * @param start         起点
     * @param end           终点
     * @param middlePoint   途经点
     * @param ignoreTraffic 路径规划策略
     * @param priority      外部路径二进制数据，可为 null
     * @param startPoiOpt   起点是否可缺省
     */
    public final void calculateDriveRouteCore(final NaviPoi start, final NaviPoi end, final List<NaviPoi> middlePoint,
            final int ignoreTraffic, final byte[] priority, final boolean startPoiOpt) {
        // A refused request leaves the stored request fields untouched.
        if (-1 != this.naviState && this.naviMode != 0) {
            this.callbackErrorCode(new AMapCalcRouteResult(29));
            return;
        }
        // Fields are written on the caller's thread before queuing. The task compares them by
        // reference later to detect a newer request.
        this.startPoi = start;
        this.endPoi = end;
        this.wayPoiList = middlePoint;
        this.routeStrategy = ignoreTraffic;
        this.routeData = priority;
        TaskExecutor.getInstance().execute(new RouteTask() {
            @Override
            public final void runTask() {
                try {
                    // A failed search result is kept and reported only if the end or a required
                    // start then fails to resolve. Otherwise the route proceeds with what could be
                    // resolved.
                    AMapCalcRouteResult searchRoute = NaviEngine.searchRoutePois(NaviEngine.this, start, end, middlePoint);
                    PoiItem endPoiItem = NaviEngine.getEndPoiItemOf(NaviEngine.this, end);
                    if (endPoiItem == null) {
                        if (searchRoute == null) {
                            searchRoute = new AMapCalcRouteResult(6);
                            searchRoute.setErrorDescription("\u7ec8\u70b9\u9519\u8bef");
                        }
                        NaviEngine.notifyRouteError(NaviEngine.this, searchRoute);
                        return;
                    }

                    PoiItem startPoiItem = NaviEngine.getStartPoiItemOf(NaviEngine.this, start);
                    // Stays at the "no bearing" value when the start is optional and absent.
                    float bearing = 0.1111F;
                    if (startPoiItem != null) {
                        NaviLatLng startPoiLatLng = new NaviLatLng(startPoiItem.getLatLonPoint().getLatitude(),
                                startPoiItem.getLatLonPoint().getLongitude());
                        // start is non-null here because a start item was found for it.
                        bearing = NaviEngine.resolveBearingStatic(NaviEngine.this, startPoiLatLng, start.getDirection());
                    } else if (!startPoiOpt) {
                        // Reached only when no start item exists and the start is required.
                        if (searchRoute == null) {
                            searchRoute = new AMapCalcRouteResult(3);
                            searchRoute.setErrorDescription("\u8d77\u70b9\u9519\u8bef");
                        }
                        NaviEngine.notifyRouteError(NaviEngine.this, searchRoute);
                        return;
                    }

                    // Waypoints are converted before the staleness check, which compares
                    // references. A newer call with equal but distinct objects still supersedes
                    // this task, and a superseded task ends with no callback.
                    List wayPoiItems = NaviEngine.getWayPoiItems(NaviEngine.this, middlePoint);
                    // 搜索期间参数已被新的请求替换时放弃本次算路
                    if (NaviEngine.getStartPoi(NaviEngine.this) != start
                            || NaviEngine.getWayPoiList(NaviEngine.this) != middlePoint
                            || NaviEngine.getEndPoi(NaviEngine.this) != end
                            || NaviEngine.getRouteStrategy(NaviEngine.this) != ignoreTraffic
                            || NaviEngine.getRouteData(NaviEngine.this) != priority) {
                        return;
                    }

                    // Null routeData means a plain calculation; otherwise the external route bytes
                    // are pushed to the core.
                    boolean success = priority == null
                            ? NaviEngine.calculateDriveRouteStatic(NaviEngine.this, startPoiItem, endPoiItem, wayPoiItems,
                                    ignoreTraffic, bearing)
                            : NaviEngine.pushDriveRouteWithData(NaviEngine.this, startPoiItem, endPoiItem, wayPoiItems,
                                    ignoreTraffic, bearing, priority);
                    if (success) {
                        // naviMode becomes drive only on core acceptance.
                        NaviEngine.setNaviMode(NaviEngine.this, 0);
                    }
                    return;
                } catch (Throwable error) {
                    // Any failure in the task reaches listeners as code 19 with an engine-failure
                    // description.
                    error.printStackTrace();
                    ErrorReporter.report(error, "A8C", "searchPoiIdInfoAndCalculateDriveRoute");
                    AMapCalcRouteResult errorResult = new AMapCalcRouteResult(19);
                    errorResult.setErrorDescription("\u5f15\u64ce\u8fd4\u56de\u5931\u8d25");
                    NaviEngine.notifyRouteError(NaviEngine.this, errorResult);
                    return;
                }
            }
        });
    }

    /**
     * 开启内部信息记录功能
     * @param keyCode 校验串
     */
    public final void enableInnerOptRecord(String keyCode) {
        // Only an exact match with the deciphered innerOptKeyCode enables recording. The flag is
        // static, so it stays set for every engine in the process.
        if (keyCode.equals(StringCipher.decipher(this.innerOptKeyCode))) {
            innerOptRecordEnabled = true;
            this.coreManager.setInnerOptRecordEnable(true);
        }
    }

    /**
     * 向内核输入定位信息
     */
    public final void setGpsInfo(int encryptType, AMapLocation aMapLocation) {
        // Starts at -999 and is overwritten only on the branches below. Example: a non-GPS fix
        // whose type is neither 5 nor 6 and whose detail does not start with "-5" keeps -999.
        int subSourType = -999;
        try {
            String detailHead = "unknown";
            if (this.coreManager != null) {
                LocationInfo info = new LocationInfo();
                info.lat = aMapLocation.getLatitude();
                info.lon = aMapLocation.getLongitude();
                info.accuracy = aMapLocation.getAccuracy();
                info.alt = (float) aMapLocation.getAltitude();
                String locationDetail = aMapLocation.getLocationDetail();
                int sourType = 0;
                if (locationDetail != null) {
                    // Only the text before the first '#' of the location detail is examined.
                    String[] parts = locationDetail.split("#");
                    if (parts != null && parts.length > 0) {
                        detailHead = parts[0];
                    }
                }
                // Only encryptType 2 marks the coordinates as encrypted.
                info.isEncrypted = encryptType == 2;
                int locationType = aMapLocation.getLocationType();
                float course = -1.0F;
                float speed;
                // Type 1 fixes keep the fix's speed and bearing with sourType 0. All other types
                // send speed -1 and course -1 with sourType 1.
                if (locationType == 1) {
                    speed = aMapLocation.getSpeed();
                    course = aMapLocation.getBearing();
                    subSourType = 0;
                } else {
                    if ("-5".equals(detailHead.trim())) {
                        subSourType = -5;
                        speed = -1.0F;
                    } else if (aMapLocation.getLocationType() == 5) {
                        speed = -1.0F;
                        subSourType = 2;
                    } else {
                        if (aMapLocation.getLocationType() == 6) {
                            subSourType = 3;
                        }
                        speed = -1.0F;
                    }
                    sourType = 1;
                }
                info.course = course;
                info.speed = speed;
                info.sourType = sourType;
                info.subSourType = subSourType;
                this.coreManager.setGpsInfo(info);
            }
            return;
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "A8C", "sgi");
            return;
        }
    }

    @Override
    public final void setMagnetic(float paramA, float paramB, float paramC, long timestamp) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setMagnetic(4, 40, paramA, paramB, paramC, timestamp);
        }
    }

    /**
     * 按坐标计算出行路径
     *
     * @param requireStart 是否要求起点不为空
     */
    public final boolean calculateTravelRouteCore(NaviLatLng start, NaviLatLng end, int type, boolean requireStart) {
        boolean success = false;
        try {
            // While navigating, the requested type's mode must equal naviMode. Example: naviMode 1
            // (from type 3) refuses type 2 with code 29. An unknown type maps to -1 and is refused
            // whenever navigation is active.
            if (-1 != this.naviState && convertRouteMode(type) != this.naviMode) {
                this.callbackErrorCode(new AMapCalcRouteResult(29));
                return false;
            }
            if (requireStart && start == null) {
                this.callbackErrorCode(new AMapCalcRouteResult(3));
                return false;
            }
            if (end == null) {
                this.callbackErrorCode(new AMapCalcRouteResult(6));
                return false;
            }
            // A null start still gets a heading from the holder position, but
            // toCorePoiInfoFromLatLng then returns null. The core receives no start in that case.
            CorePoiInfo startInfo = toCorePoiInfoFromLatLng(start, getBearingOrFallback(start, 0.1111F));
            CorePoiInfo endInfo = toCorePoiInfoFromLatLng(end, 0.1111F);
            AMapNaviCoreManager manager = this.coreManager;
            if (manager != null) {
                // The strategy is always TravelStrategy.SINGLE in this path.
                success = manager.calculateTravelRoute(type, startInfo, endInfo, TravelStrategy.SINGLE.getValue());
            }
            if (success) {
                this.naviMode = convertRouteMode(type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * 暂停导航
     */
    public final void pauseNavi() {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.pauseNavi();
        }
    }

    /**
     * 获取起点对应的 PoiItem，优先从缓存查找
     */
    public final PoiItem getStartPoiItem(NaviPoi poi) {
        // Same resolution as getEndPoiItem: cache by upper-cased id, then the coordinate, else
        // null.
        PoiItem item = null;
        if (poi == null) {
            return null;
        }
        try {
            if (!TextUtils.isEmpty(poi.getPoiId())) {
                item = this.poiItemCache.get(toUpperKey(poi.getPoiId()));
            } else {
                item = null;
            }
            if (item == null && poi.getCoordinate() != null) {
                LatLonPoint point = new LatLonPoint(poi.getCoordinate().latitude, poi.getCoordinate().longitude);
                item = new PoiItem(null, point, poi.getName(), poi.getName());
            }
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "A8C", "getStartPoiItem");
        }
        return item;
    }

    public final void setSctxPassengerInfo(String info) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            try {
                manager.setSCTXPassangerAdiu(info);
                return;
            } catch (Throwable th) {
                th.printStackTrace();
                ErrorReporter.report(th, "AMapNaviCore", "setSCTXPassangerAdiu");
                return;
            }
        }
    }

    public final boolean isShareBizScene() {
        return this.shareBizScene;
    }

    public final void setLabelId(String labelId) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setLabelId(labelId);
        }
    }

    /**
     * 使用 JSON 对象中的外部算路结果计算驾车路径
     */
    public final void calculateDriveRouteWithJson(NaviPoi start, NaviPoi end, List<NaviPoi> middlePoint, int strategy,
            JSONObject routeJsonData) {
        // Refused with code 29 under the same drive gate, leaving the stored fields unchanged.
        if (-1 != this.naviState && this.naviMode != 0) {
            this.callbackErrorCode(new AMapCalcRouteResult(29));
            return;
        }
        this.startPoi = start;
        this.endPoi = end;
        this.wayPoiList = middlePoint;
        this.routeStrategy = strategy;
        // routeJson is stored here while routeData keeps its last value. PoiRouteTask checks
        // routeJson, not routeData, for staleness.
        this.routeJson = routeJsonData;
        TaskExecutor.getInstance().execute(new PoiRouteTask(this, start, end, middlePoint, strategy, routeJsonData));
    }

    /**
     * 停止导航
     *
     * @return true表示停止成功，false表示失败
     */
    public final boolean stopNavi() {
        boolean success = false;
        try {
            AMapNaviCoreManager manager = this.coreManager;
            if (manager != null) {
                // An exception is reported and returns false, leaving naviState unchanged.
                success = manager.stopNavi();
            }
            // naviState is reset and MSG_STOP_NAVI sent only when the core confirms the stop.
            if (success) {
                this.naviState = -1;
                Handler handler = this.navHandler;
                if (handler != null) {
                    handler.obtainMessage(NavHandler.MSG_STOP_NAVI).sendToTarget();
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "A8C", "stopNavi");
        }
        return success;
    }

    public final boolean calculateTravelRouteFrom(NaviLatLng end, int type) {
        // The start is null and not required, so the core receives only the end.
        return this.calculateTravelRouteCore(null, end, type, false);
    }

    public final void setCpOrderId(String value) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            try {
                manager.setCPOrderId(value);
                return;
            } catch (Throwable th) {
                th.printStackTrace();
                ErrorReporter.report(th, "AMapNaviCore", "setCPOrderId");
                return;
            }
        }
    }

    public final void setCalRouteRestriction(int paramA, boolean restriction, int paramC) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setCalRouteRestriction(paramA, restriction, paramC);
        }
    }

    @Override
    public final void setGyro(float paramA, float paramB, float paramC, float paramD, float paramE, float paramF,
            float paramG, long timestamp) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setGyro(4, paramA, paramB, paramC, paramD, paramE, paramF, paramG, 40, timestamp);
        }
    }

    public final void setTtsTrafficRadioOpen(boolean open) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setTTSTrafficRadioIsOpen(open);
        }
    }

    /**
     * 将网络请求结果回传给内核
     */
    public final void networkCallback(int succ, int errcode, byte[] response, String requestId, byte[] extra) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.networkCallback(succ, errcode, response, requestId, extra);
        }
    }

    public final boolean calculateTravelRouteByPoi(NaviPoi start, NaviPoi end, int strategy, int type) {
        // Passes no waypoint list; the task then sends the core a null waypoint list.
        return calculateDriveRouteWithWay(start, null, end, strategy, type);
    }

    public final void setNetworkProxy(AMapNaviNetWorkProxy proxy) {
        // A null proxy is ignored, so a proxy once set cannot be cleared through this method.
        if (proxy != null) {
            this.networkProxy = proxy;
        }
    }

    /**
     * 获取当前NaviVersion
     */
    public final String getPushDataNaviVersion() {
        AMapNaviCoreManager manager = this.coreManager;
        return manager != null ? manager.getPushDataNaviVersion() : null;
    }

    public final void configXmlElements(int type, String nodeName, Map<String, String> values) {
        // Each entry goes through configXmlElementAttrib, where an empty key or value skips that
        // entry.
        if (this.coreManager != null && values != null && values.size() > 0) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                if (entry != null) {
                    configXmlElementAttrib(type, nodeName, entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * 设置是否启用外部云端控制
     * @param enable 是否启用
     */
    public final void setExternalCloudControlEnable(boolean enable) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setExternalCloudControlEnable(enable);
        }
    }

    @Override
    public final void setAcce3D(float paramA, float paramB, float paramC, float paramD, float paramE, float paramF,
            long timestamp) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setAcce3D(4, paramA, paramB, paramC, paramD, paramE, paramF, 40, timestamp);
        }
    }

    /**
     * 更新 SDK 状态，并据此开关方向提供者
     * @param apiType 状态值
     */
    public final void setSdkState(int apiType) {
        // Acts only when the state changes. State 1 applies the cached car-network preference to
        // the provider, and any other state enables it. Example: 0 to 1 with the preference false
        // disables the provider, and 1 to 2 enables it again. The new state is stored even without
        // a provider.
        if (this.trafficMode != apiType) {
            this.trafficMode = apiType;
            BearingProvider provider = this.bearingProvider;
            if (provider != null) {
                if (apiType == 1) {
                    provider.setEnabled(this.carNetworkLocate);
                    return;
                }
                provider.setEnabled(true);
            }
        }
    }

    public final HashMap<Integer, AMapNaviPath> getMultipleNaviPaths() {
        // Keys are copied unchanged and values are unwrapped to their AMapNaviPath. On error,
        // whatever was copied so far is returned.
        HashMap paths = new HashMap<>(3);
        try {
            for (Map.Entry entry : this.pathManager.getMultiplePaths().entrySet()) {
                paths.put(entry.getKey(), ((NaviPath) entry.getValue()).amapNaviPath);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "A8C", "getMultipleNaviPathsCalculated");
        }
        return paths;
    }

    public final List<AMapTrafficStatus> getTrafficStatusList() {
        try {
            if (this.getCurrentNaviPath() != null) {
                return this.getCurrentNaviPath().getTrafficStatuses();
            }
        } catch (Throwable th) {
            ErrorReporter.report(th, "A8C", "getTrafficStatuses");
            th.printStackTrace();
        }
        return null;
    }

    /**
     * 停止巡航
     */
    public final void stopCruise() {
        // Cruise detection is set to 0, then the stop message and state reset follow, even without
        // a core.
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setCruiseDetectedMode(0);
        }
        Handler handler = this.navHandler;
        if (handler != null) {
            handler.obtainMessage(NavHandler.MSG_STOP_NAVI).sendToTarget();
        }
        // Resets naviState just as stopNavi does after a confirmed stop.
        this.naviState = -1;
    }

    /**
     * 按 POI 计算出行路径
     */
    public final boolean calculateDriveRouteWithWay(NaviPoi start, List<NaviPoi> wayPoints, NaviPoi end, int strategy,
            int type) {
        // The gate compares the requested type's mode with naviMode, like
        // calculateTravelRouteCore.
        if (-1 != this.naviState && convertRouteMode(type) != this.naviMode) {
            this.callbackErrorCode(new AMapCalcRouteResult(29));
            return false;
        }
        // routeData and routeJson are not touched, and the staleness check below does not include
        // them.
        this.startPoi = start;
        this.endPoi = end;
        this.wayPoiList = wayPoints;
        this.routeStrategy = strategy;
        TaskExecutor.getInstance().execute(new RouteTask() {
            @Override
            public final void runTask() {
                try {
                    // Same resolution flow as the drive task, with its own error descriptions.
                    AMapCalcRouteResult searchRoute = NaviEngine.searchRoutePois(NaviEngine.this, start, end, wayPoints);
                    PoiItem endPoiItem = NaviEngine.getEndPoiItemOf(NaviEngine.this, end);
                    if (endPoiItem == null) {
                        if (searchRoute == null) {
                            searchRoute = new AMapCalcRouteResult(6);
                            searchRoute.setErrorDescription("\u7ec8\u70b9\u4e0d\u5728\u652f\u6301\u8303\u56f4\u5185");
                        }
                        NaviEngine.notifyRouteError(NaviEngine.this, searchRoute);
                        return;
                    }
                    PoiItem startPoiItem = NaviEngine.getStartPoiItemOf(NaviEngine.this, start);
                    float bearing;
                    if (startPoiItem != null) {
                        bearing = NaviEngine.resolveBearingStatic(NaviEngine.this,
                                new NaviLatLng(startPoiItem.getLatLonPoint().getLatitude(),
                                        startPoiItem.getLatLonPoint().getLongitude()), start.getDirection());
                    } else {
                        // A start whose id could not be resolved reports an error and ends the
                        // task. A start with no id and no coordinate proceeds without any error.
                        if (start != null && !TextUtils.isEmpty(start.getPoiId())) {
                            // A start is required only when it carries an id. A start that is
                            // null, or has only a name, continues with no start item.
                            if (searchRoute == null) {
                                searchRoute = new AMapCalcRouteResult(3);
                                searchRoute.setErrorDescription("\u8d77\u70b9\u4e0d\u5728\u652f\u6301\u8303\u56f4\u5185");
                            }
                            NaviEngine.notifyRouteError(NaviEngine.this, searchRoute);
                            return;
                        }
                        bearing = 0.1111F;
                    }
                    // Only a request that is still current proceeds; a superseded one returns with
                    // no callback.
                    if (NaviEngine.getStartPoi(NaviEngine.this) == start && NaviEngine.getEndPoi(NaviEngine.this) == end
                            && NaviEngine.getRouteStrategy(NaviEngine.this) == strategy
                            && NaviEngine.getWayPoiList(NaviEngine.this) == wayPoints) {
                        CorePoiInfo startInfo = NaviEngine.toCorePoiInfoFromItem(startPoiItem, bearing);
                        CorePoiInfo endInfo = NaviEngine.toCorePoiInfoFromItem(endPoiItem, 0.1111F);
                        // Already capped at 16 by toWayPoiItems; the loop below caps again at 16.
                        List wayPoiItems = NaviEngine.getWayPoiItems(NaviEngine.this, wayPoints);
                        List<CorePoiInfo> wayInfos = null;
                        int index = 0;
                        int count;
                        // No waypoints leave wayInfos null rather than an empty list, and the core
                        // receives null.
                        if (wayPoiItems == null) {
                            count = 0;
                        } else {
                            count = wayPoiItems.size();
                        }
                        if (count > 0) {
                            wayInfos = new ArrayList<>();
                            // 途经点最多取16个
                            for (; index < count && index < 16; index++) {
                                wayInfos.add(NaviEngine.toCorePoiInfoFromItem((PoiItem) wayPoiItems.get(index), 0.1111F));
                            }
                        }
                        // The core takes waypoints before the end here, unlike
                        // calculateDriveRoute.
                        if (NaviEngine.getCoreManager(NaviEngine.this).calculateTravelRoute(type, startInfo, wayInfos,
                                endInfo, strategy)) {
                            NaviEngine.setNaviMode(NaviEngine.this, NaviEngine.convertRouteModeOf(type));
                        }
                    }
                    return;
                } catch (Throwable error) {
                    error.printStackTrace();
                    ErrorReporter.report(error, "A8C", "calculateTravelRoute POI");
                    AMapCalcRouteResult errorResult = new AMapCalcRouteResult(19);
                    errorResult.setErrorDescription("\u5f15\u64ce\u8fd4\u56de\u5931\u8d25");
                    NaviEngine.notifyRouteError(NaviEngine.this, errorResult);
                    return;
                }
            }
        });
        return true;
    }

    /**
     * 线上约车专车类型设置，偏好中关闭时使用 NONE
     */
    public final void setOnlineCarHailingType(AMapNaviOnlineCarHailingType value) {
        // The preference defaults to true, so the caller's type is used unless the feature was
        // switched off, in which case NONE is sent.
        boolean onlineCarHailingEnabled = PreferenceStore.getBoolean(this.context, "online_car_hailing_able", true);
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setOnlineCarHailingType((!onlineCarHailingEnabled ? AMapNaviOnlineCarHailingType.NONE : value).getValue());
        }
    }

    /**
     * 线上约车专车 XML 设置
     */
    public final void setOnlineCarHailingXml(String xml) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            manager.setOnlineCarHailingXML(xml);
        }
    }

    public final String getRouteVersion() {
        AMapNaviCoreManager manager = this.coreManager;
        return manager != null ? manager.getRouteVersion() : null;
    }

    public final void removeAimlessListener(AimlessModeListener listener) {
        this.navHandler.unregisterAimlessListener(listener);
    }

    /**
     * 更新路况信息
     */
    public final void updateTrafficStatus() {
        // Example: lastRouteTime set 4 s ago skips the refresh, while 12 s ago refreshes. The
        // default of 0 never blocks.
        try {
            // 距离上次设置的时间小于10秒时不更新路况
            if (System.currentTimeMillis() - this.lastRouteTime < 10000L) {
                return;
            }
            PathManager manager = this.pathManager;
            if (manager != null) {
                manager.updateTraffic();
            }
            return;
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "A8C", "updateTrafficStatus");
            return;
        }
    }

    /**
     * 删除自定义XML配置
     */
    public final boolean deleteCustomXmlElement(int type, String aNodeName, String aNodePath) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            try {
                return manager.delateCustomXMLElement(type, aNodeName, aNodePath);
            } catch (Throwable th) {
                th.printStackTrace();
                ErrorReporter.report(th, "AMapNaviCore", "delateCustomXMLElement");
                return false;
            }
        }
        return false;
    }

    /**
     * False without a core.
     */
    public final boolean setBroadcastMode(int mode) {
        AMapNaviCoreManager manager = this.coreManager;
        if (manager != null) {
            return manager.setBroadcastMode(mode);
        }
        return false;
    }

    /**
     * 将出行路径类型转换为内部路径类型，无法识别时返回 -1
     */
    public static int convertRouteMode(int type) {
        // Mapping: 1 to 0, 3 to 1, 2 to 2, 4 to 3, anything else to -1. Travel requests use it
        // both for the code-29 gate and for the naviMode they set on success.
        if (1 == type) {
            return 0;
        }
        if (3 == type) {
            return 1;
        }
        if (2 == type) {
            return 2;
        }
        if (4 == type) {
            return 3;
        }
        return -1;
    }
}
