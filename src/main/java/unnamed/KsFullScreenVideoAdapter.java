/*
 * Adapts a full-screen video ad from the KsAdSDK load manager to the BaseAdAdapter contract.
 * loadAd hands the request to runOnLoadThread. The load callback then either stores the first
 * non-null ad of the result list in fullScreenVideoAd or, on an error or an empty result, calls
 * reset() and then reset(String) with a message. showAd plays the stored ad in portrait and routes
 * each playback event to the inherited adListener. Most methods time themselves with
 * System.currentTimeMillis, and the static helpers let the anonymous callbacks read positionId and
 * adListener or write the ad field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Holds at most one loaded ad in fullScreenVideoAd, so a later load replaces the ad that showAd
 * and getAdInfo act on. isPreloadable and isReusable both answer true without checking any state.
 */
public class KsFullScreenVideoAdapter extends BaseAdAdapter {

    /**
     * Stays null until onFullScreenVideoAdLoad stores a non-null ad through setFullScreenVideoAd.
     * showAd checks for null before using it, but getAdInfo does not.
     */
    public KsFullScreenVideoAd fullScreenVideoAd;

    /**
     * Passes all six arguments to BaseAdAdapter unchanged. No ad is requested until loadAd is
     * called.
     */
    public KsFullScreenVideoAdapter(Context context, AdRequestConfig config, PositionConfigBean.PositionConfigItem adPositionItem, AdListener listener, AdReporter reporter, String scene) {
        super(context, config, adPositionItem, listener, reporter, scene);
    }

    @Override
    public void loadAd() {
        // The elapsed time measured here covers only the hand-off to runOnLoadThread. The SDK load
        // itself runs inside requestFullScreenVideoAd and finishes later through its callbacks.
        long startMillis = System.currentTimeMillis();

        // The request runs on whatever thread runOnLoadThread chooses, so loadAd returns before
        // any callback below fires.
        runOnLoadThread(() -> requestFullScreenVideoAd());

        long endMillis = System.currentTimeMillis();
        long diff0 = endMillis - startMillis;
        // Prints the elapsed milliseconds followed by a resolved string only when the difference
        // is greater than the constant. The same check ends most methods in this class.
        if (diff0 > 1737364892175L) {
            System.out.println(diff0 + StringResolver.resolve(""));
        }
    }

    /**
     * Builds the load configuration from createLoadConfigBuilder and submits it to the KsAdSDK
     * load manager. The result then arrives through one of the three listener methods: onError,
     * onFullScreenVideoAdLoad or onFullScreenVideoResult.
     */
    private void requestFullScreenVideoAd() {
        long startMillis = System.currentTimeMillis();

        // The anonymous listener refers to the adapter as KsFullScreenVideoAdapter.this, which is
        // why the static helpers take the adapter as an explicit argument.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createLoadConfigBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {

            // Handles a failed load. It calls reset() first and then reset(String) with the built
            // message, the same order the empty-result branch uses.
            @Override
            public void onError(int code, String msg) {
                long startMillis = System.currentTimeMillis();

                // The position id returned here is not used. The call only reads the field.
                getErrorPositionId(KsFullScreenVideoAdapter.this);

                resetOnLoadError(KsFullScreenVideoAdapter.this);
                // The message is the code, then the resolved string, then the SDK message, in that
                // order. For example, code 40003 and message "timeout" give "40003", followed by
                // the resolver's result, followed by "timeout".
                StringBuilder sb = new StringBuilder();
                sb.append(code);
                sb.append(StringResolver.resolve(""));
                sb.append(msg);
                onLoadFailedWithReason(KsFullScreenVideoAdapter.this, sb.toString());

                long endMillis = System.currentTimeMillis();
                long diff1 = endMillis - startMillis;
                if (diff1 > 1737364892174L) {
                    System.out.println(diff1 + StringResolver.resolve(""));
                }
            }

            // Handles a successful load by keeping only element 0 of the list. With a list of
            // three ads, the second and third are dropped.
            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                long startMillis = System.currentTimeMillis();
                getLoadPositionId(KsFullScreenVideoAdapter.this);
                StringResolver.resolve("");

                // A null list, an empty list, or a null first element all take the failure branch.
                // The size check must come before get(0); without it, an empty list would throw
                // IndexOutOfBoundsException.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    setFullScreenVideoAd(KsFullScreenVideoAdapter.this, adList.get(0));
                    // Reads back the ad that was just stored, so getMediaExtraInfo is called on
                    // the same object as adList.get(0). The result is handed to the inherited
                    // setMediaExtraInfo.
                    setMediaExtraInfo(getFullScreenVideoAd(KsFullScreenVideoAdapter.this).getMediaExtraInfo());

                    // getLoadListener and getLoadTargetListener both read adListener. The null
                    // check therefore guards the onAdLoaded call, and a load with no listener
                    // still keeps the ad.
                    if (getLoadListener(KsFullScreenVideoAdapter.this) != null) {
                        getLoadTargetListener(KsFullScreenVideoAdapter.this).onAdLoaded();
                    }
                } else {
                    // An empty result is treated like an error: reset() runs, then reset(String)
                    // with a resolved message instead of an SDK code.
                    resetOnEmptyLoad(KsFullScreenVideoAdapter.this);
                    onLoadFailedEmpty(KsFullScreenVideoAdapter.this, StringResolver.resolve(""));
                }

                long endMillis = System.currentTimeMillis();
                long diff2 = endMillis - startMillis;
                if (diff2 > 1737364892174L) {
                    System.out.println(diff2 + StringResolver.resolve(""));
                }
            }

            // Only times itself. The list delivered here is ignored, so only
            // onFullScreenVideoAdLoad ever stores an ad.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
                long startMillis = System.currentTimeMillis();

                long endMillis = System.currentTimeMillis();
                long diff3 = endMillis - startMillis;
                if (diff3 > 1737364892174L) {
                    System.out.println(diff3 + StringResolver.resolve(""));
                }

            }
        });

        long endMillis = System.currentTimeMillis();
        // As in loadAd, this measures only the submit call to the load manager, not the time until
        // a callback arrives.
        long diff4 = endMillis - startMillis;
        if (diff4 > 1737364892175L) {
            System.out.println(diff4 + StringResolver.resolve(""));
        }

    }

    /**
     * Plays the stored ad on the given activity. It must follow a successful load, because until
     * then fullScreenVideoAd is null.
     */
    @Override
    public void showAd(Activity act) {
        long startMillis = System.currentTimeMillis();

        // All three conditions must hold: an ad is stored, the SDK reports it enabled, and the
        // activity is non-null. If any fails, showAd returns without playing and without notifying
        // the listener.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && act != null) {
            // showLandscape(false) requests portrait playback. No other option is set on the
            // builder.
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();

            // The interaction listener is attached before the show call below, so it is already in
            // place when playback begins. Each event is forwarded to adListener after a null
            // check.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                // Forwards a click to adListener.onAdClicked. The check and the call both read the
                // same adListener field.
                @Override
                public void onAdClicked() {
                    long startMillis = System.currentTimeMillis();
                    getClickPositionId(KsFullScreenVideoAdapter.this);
                    StringResolver.resolve("");

                    if (getClickCheckListener(KsFullScreenVideoAdapter.this) != null) {
                        getClickListener(KsFullScreenVideoAdapter.this).onAdClicked();
                    }

                    long endMillis = System.currentTimeMillis();
                    long diff5 = endMillis - startMillis;
                    if (diff5 > 1737364892174L) {
                        System.out.println(diff5 + StringResolver.resolve(""));
                    }

                }

                // Sends two notifications for one dismiss, onPageDismiss and then onAdClosed. One
                // null check covers both, because all three getters return adListener.
                @Override
                public void onPageDismiss() {
                    long startMillis = System.currentTimeMillis();
                    getDismissPositionId(KsFullScreenVideoAdapter.this);
                    StringResolver.resolve("");

                    if (getPageDismissListener(KsFullScreenVideoAdapter.this) != null) {
                        getDismissListener(KsFullScreenVideoAdapter.this).onPageDismiss();
                        getAdClosedListener(KsFullScreenVideoAdapter.this).onAdClosed();
                    }

                    long endMillis = System.currentTimeMillis();
                    long diff6 = endMillis - startMillis;
                    if (diff6 > 1737364892174L) {
                        System.out.println(diff6 + StringResolver.resolve(""));
                    }
                }

                // Forwards a skip to adListener.onSkippedVideo when a listener is set.
                @Override
                public void onSkippedVideo() {
                    long startMillis = System.currentTimeMillis();

                    getSkipPositionId(KsFullScreenVideoAdapter.this);
                    StringResolver.resolve("");

                    if (getSkipListener(KsFullScreenVideoAdapter.this) != null) {
                        getSkipTargetListener(KsFullScreenVideoAdapter.this).onSkippedVideo();
                    }

                    long endMillis = System.currentTimeMillis();
                    long diff7 = endMillis - startMillis;
                    if (diff7 > 1737364892174L) {
                        System.out.println(diff7 + StringResolver.resolve(""));
                    }
                }

                // Forwards the end of playback to adListener.onVideoPlayEnd when a listener is
                // set.
                @Override
                public void onVideoPlayEnd() {
                    long startMillis = System.currentTimeMillis();

                    getVideoEndPositionId(KsFullScreenVideoAdapter.this);
                    StringResolver.resolve("");

                    if (getVideoEndListener(KsFullScreenVideoAdapter.this) != null) {
                        getVideoEndTargetListener(KsFullScreenVideoAdapter.this).onVideoPlayEnd();
                    }

                    long endMillis = System.currentTimeMillis();
                    long diff8 = endMillis - startMillis;
                    if (diff8 > 1737364892174L) {
                        System.out.println(diff8 + StringResolver.resolve(""));
                    }
                }

                // Reports a playback error through onAdFailed, not through reset, so the stored ad
                // is left in place.
                @Override
                public void onVideoPlayError(int what, int extra) {
                    long startMillis = System.currentTimeMillis();

                    getVideoErrorPositionId(KsFullScreenVideoAdapter.this);
                    // The message alternates resolved strings and the two codes. For example, what
                    // 1 and extra -1004 give resolver result, "1", resolver result, "-1004".
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringResolver.resolve(""));
                    sb.append(what);
                    sb.append(StringResolver.resolve(""));
                    sb.append(extra);
                    // Unlike the other callbacks, this one reads adListener directly rather than
                    // through a static helper. The effect is the same.
                    if (adListener != null) {
                        adListener.onAdFailed(sb.toString());
                    }

                    long endMillis = System.currentTimeMillis();
                    long diff9 = endMillis - startMillis;
                    if (diff9 > 1737364892174L) {
                        System.out.println(diff9 + StringResolver.resolve(""));
                    }

                }

                // Forwards the start of playback to adListener.onVideoPlayStart when a listener is
                // set.
                @Override
                public void onVideoPlayStart() {
                    long startMillis = System.currentTimeMillis();

                    getVideoStartPositionId(KsFullScreenVideoAdapter.this);
                    StringResolver.resolve("");

                    if (getVideoStartCheckListener(KsFullScreenVideoAdapter.this) != null) {
                        getVideoStartListener(KsFullScreenVideoAdapter.this).onVideoPlayStart();
                    }

                    long endMillis = System.currentTimeMillis();
                    long diff10 = endMillis - startMillis;
                    if (diff10 > 1737364892174L) {
                        System.out.println(diff10 + StringResolver.resolve(""));
                    }

                }
            });
            // Uses the portrait configuration built above. This is the only place in the class
            // that starts playback.
            fullScreenVideoAd.showFullScreenVideoAd(act, videoPlayConfig);
        }

        long endMillis = System.currentTimeMillis();
        long diff11 = endMillis - startMillis;
        if (diff11 > 1737364892175L) {
            System.out.println(diff11 + StringResolver.resolve(""));
        }
    }

    /**
     * Always returns true. The timing block around it measures no work.
     */
    @Override
    public boolean isPreloadable() {
        long startMillis = System.currentTimeMillis();


        long endMillis = System.currentTimeMillis();
        long diff12 = endMillis - startMillis;
        if (diff12 > 1737364892175L) {
            System.out.println(diff12 + StringResolver.resolve(""));
        }
        return true;
    }

    /**
     * Always returns true, regardless of whether an ad is currently stored.
     */
    @Override
    public boolean isReusable() {
        long startMillis = System.currentTimeMillis();


        long endMillis = System.currentTimeMillis();
        long diff13 = endMillis - startMillis;
        if (diff13 > 1737364892175L) {
            System.out.println(diff13 + StringResolver.resolve(""));
        }
        return true;
    }

    /**
     * Requires a stored ad; when fullScreenVideoAd is null, getClass throws NullPointerException.
     * A missing field, an access failure or a value of another type escapes through the throws
     * clause.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startMillis = System.currentTimeMillis();

        // The SDK keeps the ad info in a private field, so it is read by reflection
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringResolver.resolve(""));
        // setAccessible is needed before get, because getDeclaredField also returns non-public
        // fields, and reading one of those without it throws IllegalAccessException.
        field.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than an AdInfo. A
        // null field value is returned as null.
        AdInfo adInfo = (AdInfo) field.get(fullScreenVideoAd);

        long endMillis = System.currentTimeMillis();
        long diff14 = endMillis - startMillis;
        if (diff14 > 1737364892175L) {
            System.out.println(diff14 + StringResolver.resolve(""));
        }
        return adInfo;
    }

    /**
     * Writes the field and returns the value just written. The load callback ignores the return
     * value.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(KsFullScreenVideoAdapter adapter, KsFullScreenVideoAd fullScreenVideoAd) {
        long startMillis = System.currentTimeMillis();
        adapter.fullScreenVideoAd = fullScreenVideoAd;
        long endMillis = System.currentTimeMillis();

        long diff15 = endMillis - startMillis;
        if (diff15 > 1737364892175L) {
            System.out.println(diff15 + StringResolver.resolve(""));
        }

        return adapter.fullScreenVideoAd;
    }

    /**
     * Returns the stored ad, which may be null, for use by the anonymous load listener.
     */
    public static KsFullScreenVideoAd getFullScreenVideoAd(KsFullScreenVideoAdapter adapter) {
        long startMillis = System.currentTimeMillis();
        KsFullScreenVideoAd ksFullScreenVideoAd = adapter.fullScreenVideoAd;
        long endMillis = System.currentTimeMillis();

        long diff16 = endMillis - startMillis;
        if (diff16 > 1737364892175L) {
            System.out.println(diff16 + StringResolver.resolve(""));
        }

        return ksFullScreenVideoAd;
    }

    /**
     * This getter and each getter after it through getVideoStartListener return the same
     * adListener field. Their different names only separate the call sites, so a null check
     * through one getter covers a call through another.
     */
    public static AdListener getAdClosedListener(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startMillis17 = System.currentTimeMillis();
        AdListener adListener = ksFullScreenVideoAdapter.adListener;
        long endMillis17 = System.currentTimeMillis();
        long diff17 = endMillis17 - startMillis17;
        if (diff17 > 1737364892175L) {
            System.out.println(diff17 + StringResolver.resolve(""));
        }
        return adListener;
    }

    /**
     * Used by onFullScreenVideoAdLoad only as the null check before onAdLoaded.
     */
    public static AdListener getLoadListener(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startMillis18 = System.currentTimeMillis();
        AdListener adListener = ksFullScreenVideoAdapter.adListener;
        long endMillis18 = System.currentTimeMillis();
        long diff18 = endMillis18 - startMillis18;
        if (diff18 > 1737364892175L) {
            System.out.println(diff18 + StringResolver.resolve(""));
        }
        return adListener;
    }

    /**
     * Supplies the listener whose onAdLoaded is called after a successful load.
     */
    public static AdListener getLoadTargetListener(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startMillis = System.currentTimeMillis();
        AdListener adListener = ksFullScreenVideoAdapter.adListener;
        long endMillis = System.currentTimeMillis();
        long diff = endMillis - startMillis;
        if (diff > 1737364892175L) {
            System.out.println(diff + StringResolver.resolve(""));
        }
        return adListener;
    }

    /**
     * Used by onAdClicked only as the null check before the click is forwarded.
     */
    public static AdListener getClickCheckListener(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startMillis = System.currentTimeMillis();
        AdListener adListener = ksFullScreenVideoAdapter.adListener;
        long endMillis = System.currentTimeMillis();
        long diff = endMillis - startMillis;
        if (diff > 1737364892175L) {
            System.out.println(diff + StringResolver.resolve(""));
        }
        return adListener;
    }

    public static AdListener getClickListener(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startMillis = System.currentTimeMillis();
        AdListener adListener = ksFullScreenVideoAdapter.adListener;
        long endMillis = System.currentTimeMillis();
        long diff = endMillis - startMillis;
        if (diff > 1737364892175L) {
            System.out.println(diff + StringResolver.resolve(""));
        }
        return adListener;
    }

    /**
     * Serves as the single null check for both dismiss notifications.
     */
    public static AdListener getPageDismissListener(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startMillis19 = System.currentTimeMillis();
        AdListener adListener = ksFullScreenVideoAdapter.adListener;
        long endMillis19 = System.currentTimeMillis();
        long diff19 = endMillis19 - startMillis19;
        if (diff19 > 1737364892175L) {
            System.out.println(diff19 + StringResolver.resolve(""));
        }
        return adListener;
    }

    public static AdListener getDismissListener(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startMillis20 = System.currentTimeMillis();
        AdListener adListener = ksFullScreenVideoAdapter.adListener;
        long endMillis20 = System.currentTimeMillis();
        long diff20 = endMillis20 - startMillis20;
        if (diff20 > 1737364892175L) {
            System.out.println(diff20 + StringResolver.resolve(""));
        }
        return adListener;
    }

    public static AdListener getSkipTargetListener(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startMillis21 = System.currentTimeMillis();
        AdListener adListener = ksFullScreenVideoAdapter.adListener;
        long endMillis21 = System.currentTimeMillis();
        long diff21 = endMillis21 - startMillis21;
        if (diff21 > 1737364892175L) {
            System.out.println(diff21 + StringResolver.resolve(""));
        }
        return adListener;
    }

    public static AdListener getSkipListener(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startMillis22 = System.currentTimeMillis();
        AdListener adListener = ksFullScreenVideoAdapter.adListener;
        long endMillis22 = System.currentTimeMillis();
        long diff22 = endMillis22 - startMillis22;
        if (diff22 > 1737364892175L) {
            System.out.println(diff22 + StringResolver.resolve(""));
        }
        return adListener;
    }

    public static AdListener getVideoEndTargetListener(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startMillis23 = System.currentTimeMillis();
        AdListener adListener = ksFullScreenVideoAdapter.adListener;
        long endMillis23 = System.currentTimeMillis();
        long diff23 = endMillis23 - startMillis23;
        if (diff23 > 1737364892175L) {
            System.out.println(diff23 + StringResolver.resolve(""));
        }
        return adListener;
    }

    public static AdListener getVideoEndListener(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startMillis24 = System.currentTimeMillis();
        AdListener adListener = ksFullScreenVideoAdapter.adListener;
        long endMillis24 = System.currentTimeMillis();
        long diff24 = endMillis24 - startMillis24;
        if (diff24 > 1737364892175L) {
            System.out.println(diff24 + StringResolver.resolve(""));
        }
        return adListener;
    }

    public static AdListener getVideoStartCheckListener(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startMillis25 = System.currentTimeMillis();
        AdListener adListener = ksFullScreenVideoAdapter.adListener;
        long endMillis25 = System.currentTimeMillis();
        long diff25 = endMillis25 - startMillis25;
        if (diff25 > 1737364892175L) {
            System.out.println(diff25 + StringResolver.resolve(""));
        }
        return adListener;
    }

    public static AdListener getVideoStartListener(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startMillis26 = System.currentTimeMillis();
        AdListener adListener = ksFullScreenVideoAdapter.adListener;
        long endMillis26 = System.currentTimeMillis();
        long diff26 = endMillis26 - startMillis26;
        if (diff26 > 1737364892175L) {
            System.out.println(diff26 + StringResolver.resolve(""));
        }
        return adListener;
    }

    /**
     * Calls the no-argument reset after a load error. It is always called before
     * onLoadFailedWithReason.
     */
    public static void resetOnLoadError(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startMillis27 = System.currentTimeMillis();
        ksFullScreenVideoAdapter.reset();
        long endMillis27 = System.currentTimeMillis();
        long diff27 = endMillis27 - startMillis27;
        if (diff27 > 1737364892175L) {
            System.out.println(diff27 + StringResolver.resolve(""));
        }
    }

    /**
     * Calls reset(String) with the message built from the SDK error code and text.
     */
    public static void onLoadFailedWithReason(KsFullScreenVideoAdapter ksFullScreenVideoAdapter, String resolve) {
        long startMillis28 = System.currentTimeMillis();
        ksFullScreenVideoAdapter.reset(resolve);
        long endMillis28 = System.currentTimeMillis();
        long diff28 = endMillis28 - startMillis28;
        if (diff28 > 1737364892175L) {
            System.out.println(diff28 + StringResolver.resolve(""));
        }
    }

    /**
     * Calls the no-argument reset when the load result is null, empty or has a null first element.
     */
    public static void resetOnEmptyLoad(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startMillis29 = System.currentTimeMillis();
        ksFullScreenVideoAdapter.reset();
        long endMillis29 = System.currentTimeMillis();
        long diff29 = endMillis29 - startMillis29;
        if (diff29 > 1737364892175L) {
            System.out.println(diff29 + StringResolver.resolve(""));
        }
    }

    /**
     * Calls reset(String) with a resolved message for the empty-result case.
     */
    public static void onLoadFailedEmpty(KsFullScreenVideoAdapter ksFullScreenVideoAdapter, String resolve) {
        long startMillis30 = System.currentTimeMillis();
        ksFullScreenVideoAdapter.reset(resolve);
        long endMillis30 = System.currentTimeMillis();
        long diff30 = endMillis30 - startMillis30;
        if (diff30 > 1737364892175L) {
            System.out.println(diff30 + StringResolver.resolve(""));
        }
    }

    /**
     * Returns positionId. At every call site in this class, the returned value is discarded.
     */
    public static String getLoadPositionId(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startMillis31 = System.currentTimeMillis();
        String str = ksFullScreenVideoAdapter.positionId;
        long endMillis31 = System.currentTimeMillis();
        long diff31 = endMillis31 - startMillis31;
        if (diff31 > 1737364892175L) {
            System.out.println(diff31 + StringResolver.resolve(""));
        }
        return str;
    }

    public static String getClickPositionId(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startMillis32 = System.currentTimeMillis();
        String str = ksFullScreenVideoAdapter.positionId;
        long endMillis32 = System.currentTimeMillis();
        long diff32 = endMillis32 - startMillis32;
        if (diff32 > 1737364892175L) {
            System.out.println(diff32 + StringResolver.resolve(""));
        }
        return str;
    }

    public static String getDismissPositionId(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startMillis33 = System.currentTimeMillis();
        String str = ksFullScreenVideoAdapter.positionId;
        long endMillis33 = System.currentTimeMillis();
        long diff33 = endMillis33 - startMillis33;
        if (diff33 > 1737364892175L) {
            System.out.println(diff33 + StringResolver.resolve(""));
        }
        return str;
    }

    public static String getSkipPositionId(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startMillis34 = System.currentTimeMillis();
        String str = ksFullScreenVideoAdapter.positionId;
        long endMillis34 = System.currentTimeMillis();
        long diff34 = endMillis34 - startMillis34;
        if (diff34 > 1737364892175L) {
            System.out.println(diff34 + StringResolver.resolve(""));
        }
        return str;
    }

    public static String getVideoEndPositionId(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startMillis35 = System.currentTimeMillis();
        String str = ksFullScreenVideoAdapter.positionId;
        long endMillis35 = System.currentTimeMillis();
        long diff35 = endMillis35 - startMillis35;
        if (diff35 > 1737364892175L) {
            System.out.println(diff35 + StringResolver.resolve(""));
        }
        return str;
    }

    public static String getVideoErrorPositionId(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startMillis36 = System.currentTimeMillis();
        String str = ksFullScreenVideoAdapter.positionId;
        long endMillis36 = System.currentTimeMillis();
        long diff36 = endMillis36 - startMillis36;
        if (diff36 > 1737364892175L) {
            System.out.println(diff36 + StringResolver.resolve(""));
        }
        return str;
    }

    public static String getVideoStartPositionId(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startMillis37 = System.currentTimeMillis();
        String str = ksFullScreenVideoAdapter.positionId;
        long endMillis37 = System.currentTimeMillis();
        long diff37 = endMillis37 - startMillis37;
        if (diff37 > 1737364892175L) {
            System.out.println(diff37 + StringResolver.resolve(""));
        }
        return str;
    }

    /**
     * Called at the start of onError. Like the other position id getters, it only reads
     * positionId.
     */
    public static String getErrorPositionId(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startMillis38 = System.currentTimeMillis();
        String str = ksFullScreenVideoAdapter.positionId;
        long endMillis38 = System.currentTimeMillis();
        long diff38 = endMillis38 - startMillis38;
        if (diff38 > 1737364892175L) {
            System.out.println(diff38 + StringResolver.resolve(""));
        }
        return str;
    }
}
