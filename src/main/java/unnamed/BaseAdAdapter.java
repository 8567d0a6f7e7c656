/*
 * Base for ad platform adapters. Subclasses implement load, show and the info queries, while the
 * base keeps the request config, reporter, listener, ad id and scene tag. All adapters share one
 * static single-thread executor, so work passed to runOnLoadThread runs one task at a time in
 * submission order. Subclasses fill the media extra info slot, and both reset overloads clear it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsScene;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 各广告平台适配器的基类：在加载线程上请求，结果交给广告回调
 */
public abstract class BaseAdAdapter {
    private static final ExecutorService LOAD_THREAD = Executors.newSingleThreadExecutor();

    protected final Context context;
    protected final AdRequestConfig config;
    protected final AdReporter reporter;
    public AdListener adListener;
    public String positionId;
    public String sceneTag;
    private Object mediaExtraInfo;

    public BaseAdAdapter(Context context, AdRequestConfig config, PositionConfigBean.PositionConfigItem adPositionItem,
                         AdListener listener, AdReporter reporter, String scene) {
        this.context = context;
        this.config = config;
        this.adListener = listener;
        this.reporter = reporter;
        // Only the ad id is kept from the position item; the item itself is not stored.
        this.positionId = adPositionItem.getAdId();
        this.sceneTag = scene;
    }

    public abstract void loadAd();

    public abstract void showAd(Activity activity);

    public abstract boolean isPreloadable();

    public abstract boolean isReusable();

    public abstract Object getAdInfo() throws Throwable;

    protected void runOnLoadThread(Runnable task) {
        LOAD_THREAD.execute(task);
    }

    protected KsScene.Builder createLoadConfigBuilder() {
        // positionId must be a decimal number: a non-numeric or null id throws
        // NumberFormatException here. adNum is taken from the request config.
        return new KsScene.Builder(Long.parseLong(positionId)).adNum(config.adCount);
    }

    protected void setMediaExtraInfo(Object info) {
        mediaExtraInfo = info;
    }

    public Object getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    /**
     * 清除上次加载的附加信息
     */
    public void reset() {
        mediaExtraInfo = null;
    }

    /**
     * 加载失败：清除并上报原因
     */
    public void reset(String reason) {
        // The reason is sent to the reporter as the event for this position and, when a listener
        // is set, to onAdFailed.
        reset();
        reporter.report(positionId, reason);
        if (adListener != null) {
            adListener.onAdFailed(reason);
        }
    }
}
