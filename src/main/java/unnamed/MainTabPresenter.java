/*
 * Builds the main tab screen's fragments from server, cached or local tab data, and runs a chain
 * of ads around a countdown and the back button, reporting each step to MainTabView. init runs
 * once: it fetches the tabs, the tab config and the pop-up config. requestTabs saves server tabs
 * as JSON in KeyValueStore and falls back to that copy on failure; applyTabs then hands the tabs
 * to the view on the main thread. The ad chain runs in order: a pop-up ad (new guide only), then a
 * ten-tick countdown that shows the full-screen ad at tick 3 and the step ad at tick 8, then
 * continueAdFlow, which shows the guide ad or ends the flow. Each ad keeps loaded, failed and
 * requested flags, so a show request made before loading ends is served by the load callback.
 * Callbacks given to AdHandlerFactory are public onX methods, and most of them delegate to a
 * private handleX method.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.base.bean.MainTabBean;
import com.renrilin.stepaward.base.fragment.BaseFragment;
import com.renrilin.stepaward.base.utils.Timer;
import com.renrilin.stepaward.business.net.bean.abtest.ABTestMyViewPopUpsInfo;
import com.renrilin.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.renrilin.stepaward.business.web.SceneSdkWebFragment;
import com.renrilin.stepaward.module.compass.CompassActivity;
import com.renrilin.stepaward.module.dialog.guide.GuideRewardUtils;
import com.renrilin.stepaward.module.fragment.EmptyFragment;
import com.renrilin.stepaward.module.fragment.StepFragment;
import com.renrilin.stepaward.module.fuli.fragment.DynamicFuLiFragment;
import com.renrilin.stepaward.module.fuli.fragment.FuLiFragment;
import com.renrilin.stepaward.module.main.bean.DoubleRedPackageBean;
import com.renrilin.stepaward.module.mine.AuroraMineFragment;
import com.renrilin.stepaward.module.mine.DropMineFragment;
import com.renrilin.stepaward.module.mine.FakeMineFragment;
import com.renrilin.stepaward.module.mine.HappyStepMineFragment;
import com.renrilin.stepaward.module.mine.MineFrag;
import com.renrilin.stepaward.module.mine.PocketStepMineFragment;
import com.renrilin.stepaward.module.mine.RainbowMineFragment;
import com.renrilin.stepaward.module.mine.SumMoreStepMineFragment;
import com.renrilin.stepaward.module.mine.TaurusMineFragment;
import com.renrilin.stepaward.module.weightmanage.WeightManageFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blizzard.tool.network.response.IResponse;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class MainTabPresenter implements IMainTabPresenter {

    /**
     * Set by the back-press listener's onAdLoaded only when no show was waiting at that moment;
     * showBackPressAd checks it before showing.
     */
    public boolean backPressAdLoaded;
    /**
     * Created in loadCountdownAds for the step ad. It is shown before that ad plays and removed
     * when the ad closes or fails to show.
     */
    public ViewGroup adStepContainer;
    /**
     * Guards init so its requests are sent only once per presenter; volatile so a write from one
     * thread is seen by the others.
     */
    public volatile boolean isInit;
    /**
     * Time of the previous back press while ads are enabled; onBackPressed compares the current
     * time with it against a 6000 ms window.
     */
    public long lastClickTime;
    /**
     * Kept by showDoubleRedPackage so that showPendingRedPackage can still open the page after the
     * red packet ad ends.
     */
    public DoubleRedPackageBean doubleRedPackageBean;
    /**
     * True only when the cached tab JSON parses to a non-empty list; onTabsLoaded passes it to
     * setTabs with the tabs.
     */
    public boolean mBottomTabHasBean;
    public XYAdHandler backPressAdHandler;
    public boolean firstLoad = true;
    /**
     * Stays at -1 until createFragments meets a tab id 3 or 20; the value is the tab's position in
     * the sorted bean list.
     */
    public int mineTabIndex = -1;
    /**
     * Set by tab ids 0 and 31; onPageSelected compares the selected position with it.
     */
    public int adTabIndex = -1;
    /**
     * Defaults to 0, so position 0 counts as the FuLi tab until createFragments meets id 0
     * somewhere else.
     */
    public int fuLiTabPosition = 0;

    public XYAdHandler popupAdHandler = null;
    public boolean popupAdLoaded = false;
    /**
     * Set by showPopupAd, so a load or failure that arrives later knows a show was already asked
     * for.
     */
    public boolean popupAdRequested = false;
    /**
     * Once true, a later showPopupAd skips the ad and goes straight to finishPopupAd.
     */
    public boolean popupAdFailed = false;

    public XYAdHandler guideAdHandler = null;
    public boolean guideAdLoaded = false;

    public XYAdHandler redPacketAdHandler = null;
    public boolean redPacketAdLoaded = false;

    public XYAdHandler fullScreenAdHandler = null;
    public boolean fullScreenAdLoaded = false;

    public XYAdHandler adHandlerStep = null;
    public boolean stepAdLoaded = false;

    public boolean fullScreenAdShown = false;
    public boolean fullScreenAdFailed = false;
    /**
     * Set when tick 3 arrives before the full-screen ad has loaded; handleFullScreenAdLoaded then
     * shows the ad at once.
     */
    public boolean fullScreenAdPending = false;
    /**
     * Set by finishCountdownAds, so handleCountdownFinished does not run continueAdFlow a second
     * time.
     */
    public boolean countdownAdsFinished = false;
    /**
     * Set when tick 8 arrives before the step ad has loaded; handleStepAdLoaded then shows it.
     */
    public boolean adStepReady = false;
    public boolean backPressAdShown = false;
    public boolean backPressAdFailed = false;
    /**
     * Set when a back press asks for the ad before it has loaded; the listener's onAdLoaded then
     * shows it instead of marking it loaded.
     */
    public boolean showBackPressAdWhenLoaded = false;
    /**
     * Toggles on each back press while ads are disabled: true means the next press shows the
     * toast, false means the next press exits.
     */
    public boolean exitToastPending = true;
    @Nullable
    public Context mContext;
    public ComponentActivity mActivity;
    /**
     * Built from the application context; holds the cached tab JSON and the pop-up config.
     */
    public final KeyValueStore tabCache;
    @Nullable
    public MainTabView mainTabHome;
    /**
     * When true, applyTabs and onTabsLoaded drop tab results instead of passing them to the view.
     */
    public boolean isDestroy;

    /**
     * The context is cast to ComponentActivity, so any other Context type throws
     * ClassCastException here.
     */
    public MainTabPresenter(Context context, MainTabView mainTabHome) {
        this.mContext = context;
        this.mActivity = (ComponentActivity) context;
        Context application = context.getApplicationContext();

        tabCache = new KeyValueStore(application);
        this.mainTabHome = mainTabHome;
        this.isDestroy = false;
    }

    /**
     * Returns early with no context or after the first call. Tabs are refreshed without the
     * fallback page before the two config requests and StartupTasks run.
     */
    public void init() {
        if (mContext == null) {
            return;
        }
        if (isInit) {
            return;
        }
        isInit = true;

        refreshTabs(false);

        requestTabConfig();
        requestPopUpsConfig();
        StartupTasks.run();
    }

    /**
     * While ads are disabled no handler is created, so onBackPressed falls back to its
     * toast-and-exit path.
     */
    public void loadBackPressAd() {
        if (AdSwitch.INSTANCE.isAdDisabled()) {
            LogHelper.log(StringResolver.resolve(""), StringResolver.resolve(""));
            return;
        }
        XYAdRequest mAdRequest = new XYAdRequest(StringResolver.resolve(""));
        backPressAdHandler = new XYAdHandler(mActivity, mAdRequest);
        backPressAdHandler.o0Oo0ooo(new AdListenerAdapter() {
            @Override
            public void onAdShowFailed(AdErrorInfo errorInfo) {
                // Shows a toast ending with the app name. No flag changes here, so the next back
                // press tries showBackPressAd again.
                super.onAdShowFailed(errorInfo);
                Toast.makeText(mActivity,
                        StringResolver.resolve("")
                        + mActivity.getResources().getString(R.string.app_name),
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                // Shown means the next back press takes the timed-exit branch in onBackPressed
                // instead of asking for the ad.
                backPressAdShown = true;
                backPressAdFailed = false;
                LogHelper.log(StringResolver.resolve(""), StringResolver.resolve(""));
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Toast.makeText(mActivity,
                        StringResolver.resolve("")
                        + mActivity.getResources().getString(R.string.app_name),
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLoaded() {
                // If a back press has already asked for the ad, it is shown now, and
                // backPressAdLoaded stays false.
                if (showBackPressAdWhenLoaded) {
                    backPressAdHandler.o0O00o0o(mActivity);
                } else {
                    backPressAdLoaded = true;
                }
                LogHelper.log(StringResolver.resolve(""), StringResolver.resolve(""));
            }

            @Override
            public void onAdFailed(String errorMsg) {
                // A failed load also moves onBackPressed to its timed-exit branch.
                backPressAdFailed = true;
                LogHelper.log(StringResolver.resolve("") + errorMsg, StringResolver.resolve(""));
            }
        });
        // The listener is attached before oOOO000o is called; every load method in this class uses
        // this create-then-oOOO000o order.
        backPressAdHandler.oOOO000o();
    }

    /**
     * When tab id 0 was seen, both indexes hold the same position, so selecting it sets both
     * flags.
     */
    public void onPageSelected(int position) {
        TabGlobals.isAdTabSelected = position == adTabIndex;
        TabGlobals.isFuLiTabSelected = position == fuLiTabPosition;
    }

    /**
     * Standard mode only when the channel is in neither audit nor safe mode; either of them
     * switches the view to audit mode.
     */
    public void applyChannelMode() {
        if (mainTabHome == null) {
            return;
        }
        if (!ChannelState.isAudit() && !ChannelState.isSafeMode()) {
            mainTabHome.onStandardMode();
        } else {
            mainTabHome.onAuditMode();
        }
    }

    /**
     * Once loaded, showDoubleRedPackage can play this ad; when it closes or fails to show, the red
     * packet page opens.
     */
    public void loadRedPacketAd(ViewGroup viewGroup) {
        redPacketAdHandler = AdHandlerFactory.create(mActivity, StringResolver.resolve(""), viewGroup,
                () -> onRedPacketAdLoaded(),
                () -> onRedPacketAdShowFailed(),
                message -> onRedPacketAdFailed(message),
                () -> onRedPacketAdShown(),
                () -> onRedPacketAdClosed());
        redPacketAdHandler.oOOO000o();
    }

    /**
     * Without the new guide no handler is created and popupAdHandler stays null.
     */
    public void loadPopupAd(ViewGroup viewGroup) {
        if (GuideConfig.INSTANCE.isNewGuide()) {
            LogHelper.log(StringResolver.resolve(""), StringResolver.resolve(""));
            popupAdHandler = AdHandlerFactory.create(mActivity, StringResolver.resolve(""), viewGroup,
                    () -> onPopupAdLoaded(),
                    () -> onPopupAdShowFailed(),
                    message -> onPopupAdFailed(message),
                    () -> onPopupAdShown(),
                    () -> onPopupAdClosed());
            popupAdHandler.oOOO000o();
        }
    }

    /**
     * Both countdown ads load at the same time, so each may be ready by its tick: the full-screen
     * ad without a container, the step ad into a new container.
     */
    public void loadCountdownAds() {
        LogHelper.log(StringResolver.resolve(""), StringResolver.resolve(""));

        fullScreenAdHandler = AdHandlerFactory.create(mActivity, StringResolver.resolve(""), null,
                () -> onFullScreenAdLoaded(),
                () -> onFullScreenAdShowFailed(),
                message -> onFullScreenAdFailed(message),
                () -> onFullScreenAdShown(),
                () -> onFullScreenAdClosed());
        fullScreenAdHandler.oOOO000o();

        adStepContainer = AdContainerManager.INSTANCE.createContainer();
        adHandlerStep = AdHandlerFactory.create(mActivity, StringResolver.resolve(""), adStepContainer,
                () -> onStepAdLoaded(),
                () -> onStepAdShowFailed(),
                message -> onStepAdFailed(message),
                () -> onStepAdShown(),
                () -> onStepAdClosed());
        adHandlerStep.oOOO000o();
    }

    /**
     * Ending the pop-up ad in any way moves the flow on to the countdown through finishPopupAd.
     */
    private Unit handlePopupAdShowFailed() {
        finishPopupAd();
        StringResolver.resolve("");
        return null;
    }

    private Unit handlePopupAdClosed() {
        finishPopupAd();
        StringResolver.resolve("");
        return null;
    }

    /**
     * If the show was already requested, the flow moves on now; the flag covers a showPopupAd that
     * comes later.
     */
    private Unit handlePopupAdFailed(String s) {
        if (popupAdRequested) {
            finishPopupAd();
        }
        popupAdFailed = true;
        return null;
    }

    /**
     * A show request that arrived before loading finished is carried out here.
     */
    private Unit handlePopupAdLoaded() {
        LogHelper.log(StringResolver.resolve("") + popupAdRequested, StringResolver.resolve(""));
        popupAdLoaded = true;
        if (popupAdRequested) {
            showPopupAd();
        }
        return null;
    }

    /**
     * When the guide ad ends, by failing to show or by closing, the whole ad flow is finished.
     */
    private Unit handleGuideAdShowFailed() {
        if (mainTabHome != null) {
            mainTabHome.onAdFlowFinished();
        }
        StringResolver.resolve("");
        return null;
    }

    private Unit handleGuideAdClosed() {
        if (mainTabHome != null) {
            mainTabHome.onAdFlowFinished();
        }
        StringResolver.resolve("");
        return null;
    }

    private Unit handleGuideAdLoaded() {
        LogHelper.log(StringResolver.resolve(""), StringResolver.resolve(""));
        guideAdLoaded = true;
        return null;
    }

    /**
     * Runs inside launchWhenResumed from continueAdFlow, so the guide ad is only shown while the
     * activity is resumed.
     */
    private Object handleShowGuideAd(CoroutineScope scope, Continuation continuation) {
        StringResolver.resolve("");
        if (mainTabHome != null) {
            mainTabHome.onBeforeAdShow();
        }
        guideAdHandler.o0O00o0o(mActivity);
        return null;
    }

    /**
     * If tick 3 has already passed, the ad is shown at once; it is still marked loaded afterwards.
     */
    private Unit handleFullScreenAdLoaded() {
        LogHelper.log(StringResolver.resolve(""), StringResolver.resolve(""));
        if (fullScreenAdPending) {
            fullScreenAdHandler.o0O00o0o(mActivity);
        }
        fullScreenAdLoaded = true;
        return null;
    }

    /**
     * showFullScreenAd reads this flag at tick 3 and skips straight to finishCountdownAds.
     */
    private Unit handleFullScreenAdFailed(String s) {
        fullScreenAdFailed = true;
        LogHelper.log(StringResolver.resolve(""), StringResolver.resolve(""));
        return null;
    }

    /**
     * Keeps handleCountdownFinished from continuing the flow while this ad is on screen; the ad's
     * own close continues it.
     */
    private Unit handleFullScreenAdShown() {
        fullScreenAdShown = true;
        LogHelper.log(StringResolver.resolve(""), StringResolver.resolve(""));
        return null;
    }

    /**
     * The full-screen ad's failure to show and its close both end the countdown stage the same
     * way.
     */
    private Unit handleFullScreenAdShowFailed() {
        finishCountdownAds();
        LogHelper.log(StringResolver.resolve(""), StringResolver.resolve(""));
        return null;
    }

    private Unit handleFullScreenAdClosed() {
        finishCountdownAds();
        LogHelper.log(StringResolver.resolve(""), StringResolver.resolve(""));
        return null;
    }

    private Unit handleRedPacketAdLoaded() {
        LogHelper.log(StringResolver.resolve(""), StringResolver.resolve(""));
        redPacketAdLoaded = true;
        return null;
    }

    /**
     * After the red packet ad ends, the stored bean's page is opened if allowed.
     */
    private Unit handleRedPacketAdShowFailed() {
        showPendingRedPackage();
        StringResolver.resolve("");
        return null;
    }

    private Unit handleRedPacketAdClosed() {
        showPendingRedPackage();
        StringResolver.resolve("");
        return null;
    }

    /**
     * If tick 8 has already passed, the container is shown and the ad plays in the current top
     * activity.
     */
    private Unit handleStepAdLoaded() {
        stepAdLoaded = true;
        if (adStepReady) {
            AdContainerManager.INSTANCE.showContainer(adStepContainer);
            if (mainTabHome != null) {
                mainTabHome.onBeforeAdShow();
            }
            adHandlerStep.o0O00o0o(ActivityUtils.getTopActivity());
        }
        LogHelper.log(StringResolver.resolve(""), StringResolver.resolve(""));
        return null;
    }

    /**
     * The container is removed whether the step ad fails to show or is closed.
     */
    private Unit handleStepAdShowFailed() {
        AdContainerManager.INSTANCE.removeContainer(adStepContainer);
        LogHelper.log(StringResolver.resolve(""), StringResolver.resolve(""));
        return null;
    }

    private Unit handleStepAdClosed() {
        AdContainerManager.INSTANCE.removeContainer(adStepContainer);
        LogHelper.log(StringResolver.resolve(""), StringResolver.resolve(""));
        return null;
    }

    /**
     * Countdown end: continues the ad flow unless the full-screen ad has been shown or its end
     * has already continued it.
     */
    private Unit handleCountdownFinished() {
        LogHelper.log(StringResolver.resolve("") + fullScreenAdShown, StringResolver.resolve(""));
        // Example: if the ad failed at tick 3, finishCountdownAds has already run and set
        // countdownAdsFinished, so the flow is not continued twice here.
        if (!fullScreenAdShown && !countdownAdsFinished) {
            continueAdFlow();
        }
        return null;
    }

    /**
     * Countdown tick: tick 3 shows the full-screen ad, tick 8 the step ad.
     */
    private Unit handleCountdownTick(Integer integer) {
        if (mainTabHome != null) {
            mainTabHome.onCountdownTick(integer);
        }
        // Only ticks 3 and 8 trigger ads; the view gets every tick to show it.
        if (integer.intValue() == 3) {
            LogHelper.log(StringResolver.resolve(""), StringResolver.resolve(""));
            showFullScreenAd();
        } else if (integer.intValue() == 8) {
            LogHelper.log(StringResolver.resolve(""), StringResolver.resolve(""));
            showStepAd();
        }
        return null;
    }

    /**
     * The request is recorded first. If the ad is neither loaded nor failed, nothing happens now,
     * and handlePopupAdLoaded or handlePopupAdFailed finishes it later.
     */
    public void showPopupAd() {
        popupAdRequested = true;
        if (popupAdFailed) {
            finishPopupAd();
        } else if (popupAdLoaded) {
            if (mainTabHome != null) {
                mainTabHome.onBeforeAdShow();
            }
            popupAdHandler.o0O00o0o(mActivity);
        }
    }

    /**
     * 8 is View.GONE, so the countdown is hidden. The guide ad is used only if it has loaded;
     * otherwise the view is told the flow is finished.
     */
    public final void continueAdFlow() {
        if (mainTabHome != null) {
            mainTabHome.setCountdownVisibility(8);
        }
        if (guideAdLoaded) {
            LifecycleOwnerKt.getLifecycleScope(mActivity)
                    .launchWhenResumed((scope, continuation) -> showGuideAdWhenResumed(scope, continuation));
        } else {
            if (mainTabHome != null) {
                mainTabHome.onAdFlowFinished();
            }
            StringResolver.resolve("");
        }
    }

    /**
     * Ids 5 and 6 are the same ids that createFragments maps to EmptyFragment.
     */
    public boolean isEmptyTabId(int id) {
        return id == 5 || id == 6;
    }

    /**
     * These static callbacks only fill the callback slots; their work is at most a log or resolve
     * call.
     */
    public static Unit onCountdownStarted() {
        return null;
    }

    public static Unit onCountdownCancelled() {
        return null;
    }

    public static Unit onGuideAdShown() {
        StringResolver.resolve("");
        return null;
    }

    public static Unit onPopupAdShown() {
        StringResolver.resolve("");
        return null;
    }

    public static Unit onRedPacketAdShown() {
        StringResolver.resolve("");
        return null;
    }

    public static Unit onStepAdShown() {
        LogHelper.log(StringResolver.resolve(""), StringResolver.resolve(""));
        return null;
    }

    public static Unit onStepAdFailed(String s) {
        LogHelper.log(StringResolver.resolve(""), StringResolver.resolve(""));
        return null;
    }

    public static Unit onGuideAdFailed(String s) {
        return null;
    }

    public static Unit onRedPacketAdFailed(String s) {
        return null;
    }

    /**
     * The guide ad only loads here; continueAdFlow decides later whether to show it, based on
     * guideAdLoaded.
     */
    public void loadGuideAd(ViewGroup viewGroup) {
        guideAdHandler = AdHandlerFactory.create(mActivity, StringResolver.resolve(""), viewGroup,
                () -> onGuideAdLoaded(),
                () -> onGuideAdShowFailed(),
                message -> onGuideAdFailed(message),
                () -> onGuideAdShown(),
                () -> onGuideAdClosed());
        guideAdHandler.oOOO000o();
    }

    /**
     * Reached from the full-screen ad's close or show failure, or at tick 3 when its load failed.
     * It calls oO000oO0 on both countdown handlers, then continues the flow.
     */
    public void finishCountdownAds() {
        adHandlerStep.oO000oO0();
        fullScreenAdHandler.oO000oO0();
        if (mainTabHome != null) {
            mainTabHome.dismissAdCover();
        }
        // Resetting stepAdLoaded means a later showStepAd records adStepReady instead of playing
        // the ad.
        stepAdLoaded = false;
        countdownAdsFinished = true;
        continueAdFlow();
    }

    /**
     * Moves from the pop-up stage to the countdown stage; each way the pop-up ad ends comes
     * through here.
     */
    public final void finishPopupAd() {
        popupAdHandler.oO000oO0();
        mainTabHome.dismissAdCover();
        startCountdown();
    }

    /**
     * Same pattern as the other ads: play now if loaded, otherwise record the request for
     * handleStepAdLoaded.
     */
    public void showStepAd() {
        LogHelper.log(StringResolver.resolve(""), StringResolver.resolve(""));
        if (stepAdLoaded) {
            AdContainerManager.INSTANCE.showContainer(adStepContainer);
            adHandlerStep.o0O00o0o(ActivityUtils.getTopActivity());
        } else {
            adStepReady = true;
        }
    }

    /**
     * Opens the page only when a bean was stored and its getClose is false.
     */
    public final void showPendingRedPackage() {
        if (mainTabHome != null) {
            mainTabHome.dismissAdCover();
        }
        DoubleRedPackageBean bean = this.doubleRedPackageBean;
        if (bean != null && !bean.getClose()) {
            openDoubleRedPackagePage(this.doubleRedPackageBean);
        }
    }

    /**
     * The guide is offered only outside audit and safe mode and while GuideRewardUtils reports the
     * guide unfinished. The new or old guide is chosen by GuideConfig.
     */
    public void checkGuide() {
        if (!ChannelState.isAudit() && !ChannelState.isSafeMode() && !GuideRewardUtils.isFinishGuide()) {
            StringResolver.resolve("");
            if (mainTabHome == null) {
                return;
            }
            if (!GuideRewardUtils.isFinishGuide()) {
                if (GuideConfig.INSTANCE.isNewGuide()) {
                    mainTabHome.showNewGuide();
                } else {
                    mainTabHome.showGuide();
                }
            } else {
                mainTabHome.onGuideFinished();
            }

            // Both callbacks are empty, so the reward response is not used here.
            MainTabApi.requestGuideReward(new IResponse<GuideRewardInfo>() {
                @Override
                public void onSuccess(GuideRewardInfo data) {
                }

                @Override
                public void onFailure(String code, String msg) {
                }
            });
        }
    }

    /**
     * With local tabs, null is passed on, because applyTabs then builds tabs from the local module
     * and ignores the list.
     */
    public final void requestTabs(boolean openFallbackOnFailure, boolean applyResult) {
        if (AbTestManager.INSTANCE.useLocalTabs()) {
            applyTabs(null);
        } else {
            MainTabApi.requestMainTabs(new IResponse<List<MainTabBean>>() {
                @Override
                public void onSuccess(List<MainTabBean> data) {
                    // Only a non-null server list is cached, as JSON, for loadCachedTabs to read
                    // on a later failure.
                    if (data != null && tabCache != null) {
                        tabCache.saveCachedTabs(JSON.toJSONString(data));
                    }
                    if (applyResult) {
                        applyTabs(data);
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    // On failure the cached copy is read on a background task, and the fallback
                    // page opens only if the caller asked for it.
                    loadCachedTabsAsync();
                    if (openFallbackOnFailure) {
                        openFallbackPage();
                    }
                }
            });
        }
    }

    /**
     * Reads the locally cached tab data.
     */
    private void loadCachedTabs() {
        // A missing store or an empty string leaves the tabs as they are.
        KeyValueStore cache = tabCache;
        if (cache == null) {
            return;
        }

        String json = cache.getCachedTabs();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            List<MainTabBean> cachedBeans = JSON.parseArray(json, MainTabBean.class);
            // True only for a parsed list with at least one entry. An empty list is still passed
            // to applyTabs, and a parse error is printed and applies nothing.
            mBottomTabHasBean = cachedBeans != null && cachedBeans.size() > 0;
            applyTabs(cachedBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadCachedTabsAsync() {
        TaskRunner.runInBackground(() -> loadCachedTabs());
    }

    /**
     * The A/B settings are refreshed before every decision, so local or remote tabs are chosen
     * anew on each call. Both paths post to the main thread, because callers include the
     * background cache task.
     */
    public final void applyTabs(List<MainTabBean> beans) {
        if (isDestroy) {
            return;
        }

        AbTestManager abTestManager = AbTestManager.INSTANCE;
        abTestManager.refresh();
        if (abTestManager.useLocalTabs()) {
            TaskRunner.runOnMain(() -> updateMineTab());
        } else {
            TaskRunner.runOnMain(() -> onTabsLoaded(beans));
        }
    }

    /**
     * Local tabs are always passed with hasBean false.
     */
    private void updateMineTab() {
        mainTabHome.setTabs(NavigationManager.getInstance().getLocalTabModule().createTabFragments(), false);
    }

    /**
     * isDestroy is checked again because the presenter may have been destroyed between posting
     * this task and running it.
     */
    private void onTabsLoaded(List list) {
        if (isDestroy) {
            return;
        }
        mainTabHome.setTabs(list, mBottomTabHasBean);
    }

    /**
     * A null list returns null rather than an empty list. Beans are sorted by getIndex ascending
     * before each one becomes a fragment.
     */
    @Nullable
    public ArrayList<BaseFragment> createFragments(@Nullable List<MainTabBean> beans) {
        ArrayList fragments = new ArrayList<>();
        if (beans == null) {
            return null;
        }
        // Returns 1 when o1's index is larger, 0 when equal, and -1 otherwise; a null on either
        // side also gives -1.
        Collections.sort(beans, (o1, o2) -> {
            if (o1 != null && o2 != null && o1.getIndex() > o2.getIndex()) {
                return 1;
            } else if (o1 != null && o2 != null && o1.getIndex() == o2.getIndex()) {
                return 0;
            } else {
                return -1;
            }
        });
        // index is the position in the sorted bean list, and the tab position fields store it.
        // Example: indexes [2, 0, 1] sort to [0, 1, 2], and a bean with id 3 in the third slot
        // sets mineTabIndex to 2.
        for (int index = 0; index < beans.size(); index++) {
            Bundle bundle = new Bundle();
            MainTabBean bean = beans.get(index);
            int type = bean.getType();
            Fragment fragment;
            // Type 1 maps a built-in id to a fragment; type 2 opens a URL; type 4 becomes an empty
            // placeholder; any other type yields no fragment.
            if (type == 1) {
                switch (bean.getId()) {
                    // Id 0 sets both the ad tab and the FuLi tab position, so onPageSelected flags
                    // both for it.
                    case 0:
                        adTabIndex = index;
                        fuLiTabPosition = index;
                        fragment = new FuLiFragment();
                        break;
                    case 3:
                        mineTabIndex = index;
                        fragment = new MineFrag();
                        break;
                    case 5:
                    case 6:
                        fragment = new EmptyFragment();
                        break;
                    case 7:
                        // In standard mode the fragment-package StepFragment is used; in audit or
                        // safe mode the FuLi package's StepFragment is used.
                        if (!ChannelState.isAudit() && !ChannelState.isSafeMode()) {
                            fragment = new StepFragment();
                            break;
                        }
                        fragment = new com.renrilin.stepaward.module.fuli.fragment.StepFragment();
                        break;
                    case 20:
                        mineTabIndex = index;
                        fragment = new FakeMineFragment();
                        break;
                    case 21:
                        fragment = NavigationManager.getInstance().getFeedModule().createTab21Fragment();
                        break;
                    case 31:
                        adTabIndex = index;
                        fragment = new DynamicFuLiFragment();
                        break;
                    case 49:
                        fragment = NavigationManager.getInstance().getToolModule().createTab49Fragment();
                        break;
                    case 57:
                        fragment = new HappyStepMineFragment();
                        break;
                    case 66:
                        fragment = NavigationManager.getInstance().getToolModule().createTab66Fragment();
                        break;
                    case 67:
                        fragment = NavigationManager.getInstance().getToolModule().createTab67Fragment();
                        break;
                    case 68:
                        fragment = new TaurusMineFragment();
                        break;
                    case 77:
                        fragment = NavigationManager.getInstance().getToolModule().createTab77Fragment();
                        break;
                    case 78:
                        fragment = new DropMineFragment();
                        break;
                    case 82:
                        fragment = new PocketStepMineFragment();
                        break;
                    case 99:
                        fragment = new SumMoreStepMineFragment();
                        break;
                    case 101:
                    case 165:
                        fragment = new AuroraMineFragment();
                        break;
                    case 102:
                        fragment = new RainbowMineFragment();
                        break;
                    case 164:
                        fragment = NavigationManager.getInstance().getUtilityModule().createTab164Fragment();
                        break;
                    case 267:
                        fragment = NavigationManager.getInstance().getServiceModule().createTab267Fragment();
                        break;
                    case 268:
                        fragment = NavigationManager.getInstance().getServiceModule().createTab268Fragment();
                        break;
                    case 377:
                        fragment = new CompassActivity();
                        break;
                    case 452:
                    case 453:
                        fragment = new WeightManageFragment();
                        break;
                    case 489:
                    case 508:
                        fragment = NavigationManager.getInstance().getContentModule().createTab489Fragment();
                        break;
                    case 490:
                        fragment = NavigationManager.getInstance().getContentModule().createTab490Fragment();
                        break;
                    case 491:
                    case 509:
                        fragment = NavigationManager.getInstance().getContentModule().createTab491Fragment();
                        break;
                    case 657:
                    case 680:
                    case 804:
                        // The app variant picks between two ARouter routes for ids 657, 680 and
                        // 804.
                        if (Objects.equals(AppInfo.getInstance().getVariant(), StringResolver.resolve(""))) {
                            fragment = (BaseFragment) ARouter.getInstance()
                                    .build(StringResolver.resolve("")).navigation();
                            break;
                        }
                        fragment = (BaseFragment) ARouter.getInstance()
                                .build(StringResolver.resolve("")).navigation();
                        break;
                    case 658:
                    case 681:
                        fragment = (BaseFragment) ARouter.getInstance()
                                .build(StringResolver.resolve("")).navigation();
                        break;
                    case 691:
                        fragment = NavigationManager.getInstance().getExtraModule().createTab691Fragment();
                        break;
                    case 783:
                        fragment = (BaseFragment) ARouter.getInstance()
                                .build(StringResolver.resolve("")).navigation();
                        break;
                    // Unknown ids give null, and the bean is then skipped below without adding a
                    // fragment.
                    default:
                        fragment = null;
                        break;
                }
            } else if (type == 2) {
                String url = bean.getUrl();
                // A URL with the resolved prefix is opened through ARouter as a fragment; every
                // other URL, including null, gets a web fragment.
                if (url != null && url.startsWith(StringResolver.resolve(""))) {
                    fragment = (BaseFragment) ARouter.getInstance().build(url).navigation();
                } else {
                    fragment = new SceneSdkWebFragment();
                }
            } else if (type == 4) {
                fragment = new EmptyFragment();
            } else {
                fragment = null;
            }
            // Each fragment receives the bean id, the URL and the title as arguments.
            if (fragment != null) {
                bundle.putInt(StringResolver.resolve(""), bean.getId());
                String url = bean.getUrl();
                // The appended value ends in 1 when DeviceCheck.isMatched is true for the context
                // and 0 otherwise; a null URL is stored unchanged.
                if (mContext != null && url != null) {
                    url = UrlHelper.appendParam(url,
                            StringResolver.resolve("") + (DeviceCheck.isMatched(mContext) ? 1 : 0));
                }
                bundle.putString(StringResolver.resolve(""), url);
                bundle.putString(StringResolver.resolve(""), bean.getTitle());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        return fragments;
    }

    /**
     * Only type 4 beans are launched. An exception from the launcher is printed and reported as
     * false, as are all other types.
     */
    public boolean openExternalTab(@NonNull MainTabBean bean, Context context) {
        if (bean != null && bean.getType() == 4) {
            try {
                ExternalLauncher.launch(context, bean.getStyle());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Always false: tabs are never hidden.
     */
    public boolean shouldHideTabs() {
        return false;
    }

    /**
     * Always false, whatever the context or type.
     */
    public boolean interceptTab(Context context, int type) {
        return false;
    }

    /**
     * The extra defaults to an empty string, so the equals checks never see null. Exactly one of
     * three tracking events is sent.
     */
    public void handleIntent(Intent intent) {
        String tab = IntentExtras.getStringExtraOrEmpty(intent, StringResolver.resolve(""));
        StringResolver.resolve("");
        if (tab.equals(StringResolver.resolve(""))) {
            StatisticsHelper.track(StringResolver.resolve(""), StringResolver.resolve(""));
        } else if (tab.equals(StringResolver.resolve(""))) {
            StatisticsHelper.track(StringResolver.resolve(""), StringResolver.resolve(""));
        } else {
            StatisticsHelper.track(StringResolver.resolve(""), StringResolver.resolve(""));
        }
    }

    public int getAdTabIndex() {
        return adTabIndex;
    }

    public void requestTabConfig() {
        MainTabApi.requestTabConfig(new IResponse<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // Stored globally; a failure resets it to 0.
                TabGlobals.tabConfigValue = data;
            }

            @Override
            public void onFailure(String code, String msg) {
                TabGlobals.tabConfigValue = 0;
            }
        });
    }

    public void requestPopUpsConfig() {
        AbTestApi.requestMyViewPopUps(new IResponse<ABTestMyViewPopUpsInfo>() {
            @Override
            public void onSuccess(ABTestMyViewPopUpsInfo data) {
                // Saves whether pop-ups are on and their count; a failure keeps whatever config
                // was stored before.
                tabCache.savePopUpsConfig(data.isPopUps(), data.getNum());
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }

    /**
     * The bean is stored first, so that when the red packet ad ends showPendingRedPackage can
     * still open its page. Without a loaded ad, the page opens right away unless getClose is true.
     */
    public void showDoubleRedPackage(DoubleRedPackageBean bean) {
        this.doubleRedPackageBean = bean;

        if (mainTabHome != null) {
            mainTabHome.dismissAdCover();
        }
        if (redPacketAdLoaded) {
            if (mainTabHome != null) {
                mainTabHome.onBeforeAdShow();
            }
            redPacketAdHandler.o0O00o0o(mActivity);
        } else {
            StringResolver.resolve("");
            if (!bean.getClose()) {
                openDoubleRedPackagePage(bean);
            }
        }
    }

    /**
     * Tick 3 handler with three outcomes: a failed load ends the countdown stage, a loaded ad
     * plays, otherwise the show waits for handleFullScreenAdLoaded.
     */
    public void showFullScreenAd() {
        if (mainTabHome != null) {
            mainTabHome.setCountdownVisibility(8);
        }
        if (fullScreenAdFailed) {
            finishCountdownAds();
        } else if (fullScreenAdLoaded) {
            fullScreenAdHandler.o0O00o0o(mActivity);
        } else {
            fullScreenAdPending = true;
        }
    }

    /**
     * The route receives the bean's ecpm and red packet value as strings, along with a fixed
     * string extra.
     */
    public void openDoubleRedPackagePage(DoubleRedPackageBean bean) {
        ARouter.getInstance()
                .build(StringResolver.resolve(""))
                .withString(StringResolver.resolve(""), StringResolver.resolve(""))
                .withString(StringResolver.resolve(""), bean.getEcpm())
                .withString(StringResolver.resolve(""), bean.getRedPacketValue())
                .navigation();
    }

    /**
     * Clearing the field means a later showBackPressAd finds no handler and only records the
     * waiting flag.
     */
    public void destroyBackPressAd() {
        XYAdHandler handler = this.backPressAdHandler;
        if (handler != null) {
            handler.oO000oO0();
            this.backPressAdHandler = null;
        }
    }

    /**
     * If the ad is loaded and the handler still exists, it plays and any waiting request is
     * cleared; otherwise the request waits for the listener's onAdLoaded.
     */
    public void showBackPressAd() {
        if (backPressAdLoaded) {
            XYAdHandler handler = this.backPressAdHandler;
            if (handler != null) {
                handler.o0O00o0o(mActivity);
                showBackPressAdWhenLoaded = false;
                return;
            }
        }
        showBackPressAdWhenLoaded = true;
    }

    /**
     * A ten-step countdown tied to the activity's lifecycle scope; its ticks drive the full-screen
     * and step ads, and its end runs handleCountdownFinished.
     */
    public void startCountdown() {
        Timer.INSTANCE.countdown(10, LifecycleOwnerKt.getLifecycleScope(mActivity),
                integer -> onCountdownTick(integer),
                () -> onCountdownStarted(),
                () -> onCountdownFinished(),
                () -> onCountdownCancelled());
    }

    /**
     * With ads disabled a second press exits; otherwise the back-press ad is shown,
     * or the app exits if that ad was already handled within the last 6 seconds.
     */
    public void onBackPressed() {
        if (AdSwitch.INSTANCE.isAdDisabled()) {
            LogHelper.log(StringResolver.resolve(""), StringResolver.resolve(""));
            // Example: the first press shows the toast and sets the flag false; the second press
            // exits and sets it back to true.
            if (exitToastPending) {
                exitToastPending = false;
                Toast.makeText(mActivity,
                        StringResolver.resolve("") + mActivity.getResources().getString(R.string.app_name),
                        Toast.LENGTH_SHORT).show();
            } else {
                exitToastPending = true;
                if (mainTabHome != null) {
                    mainTabHome.exitApp();
                }
            }
        } else {
            // Example with ads enabled: a press at t=0 asks for the ad; once the ad has shown or
            // failed, a press at t=4000 exits (4000 ≤ 6000), while a press at t=7000 asks for the
            // ad again.
            if (!backPressAdShown && !backPressAdFailed) {
                showBackPressAd();
            } else {
                LogHelper.log(StringResolver.resolve("") + (System.currentTimeMillis() - lastClickTime),
                        StringResolver.resolve(""));
                if (System.currentTimeMillis() - lastClickTime > 6000L) {
                    showBackPressAd();
                } else {
                    if (mainTabHome != null) {
                        mainTabHome.exitApp();
                    }
                }
            }
            // Updated on every press in this branch, including presses that asked for the ad.
            lastClickTime = System.currentTimeMillis();
        }
    }

    /**
     * Always applies the server result; the argument only decides whether a failure also opens the
     * fallback page.
     */
    public void refreshTabs(boolean openFallbackOnFailure) {
        requestTabs(openFallbackOnFailure, true);
    }

    /**
     * Opened with mContext, which may be null.
     */
    public final void openFallbackPage() {
        PageLauncher.launch(mContext, StringResolver.resolve(""));
    }

    /**
     * The public onX methods that follow are the targets of the ad and countdown lambdas; each
     * calls its handleX method and returns null.
     */
    public Unit onStepAdClosed() {
        handleStepAdClosed();
        return null;
    }

    public Unit onFullScreenAdFailed(String s) {
        handleFullScreenAdFailed(s);
        return null;
    }

    /**
     * Passed to launchWhenResumed in continueAdFlow; it shows the guide ad and returns null as the
     * coroutine result.
     */
    public Object showGuideAdWhenResumed(CoroutineScope scope, Continuation continuation) {
        handleShowGuideAd(scope, continuation);
        return null;
    }

    public Unit onGuideAdLoaded() {
        handleGuideAdLoaded();
        return null;
    }

    public Unit onFullScreenAdShown() {
        handleFullScreenAdShown();
        return null;
    }

    public Unit onRedPacketAdShowFailed() {
        handleRedPacketAdShowFailed();
        return null;
    }

    public Unit onPopupAdLoaded() {
        handlePopupAdLoaded();
        return null;
    }

    /**
     * Receives each value from Timer's countdown and passes it to the tick handler.
     */
    public Unit onCountdownTick(Integer integer) {
        handleCountdownTick(integer);
        return null;
    }

    public Unit onGuideAdClosed() {
        handleGuideAdClosed();
        return null;
    }

    public Unit onRedPacketAdLoaded() {
        handleRedPacketAdLoaded();
        return null;
    }

    public Unit onStepAdShowFailed() {
        handleStepAdShowFailed();
        return null;
    }

    public Unit onStepAdLoaded() {
        handleStepAdLoaded();
        return null;
    }

    public Unit onCountdownFinished() {
        handleCountdownFinished();
        return null;
    }

    public Unit onFullScreenAdLoaded() {
        handleFullScreenAdLoaded();
        return null;
    }

    public Unit onFullScreenAdClosed() {
        handleFullScreenAdClosed();
        return null;
    }

    public Unit onFullScreenAdShowFailed() {
        handleFullScreenAdShowFailed();
        return null;
    }

    public Unit onGuideAdShowFailed() {
        handleGuideAdShowFailed();
        return null;
    }

    public Unit onPopupAdShowFailed() {
        handlePopupAdShowFailed();
        return null;
    }

    public Unit onRedPacketAdClosed() {
        handleRedPacketAdClosed();
        return null;
    }

    public Unit onPopupAdFailed(String s) {
        handlePopupAdFailed(s);
        return null;
    }

    public Unit onPopupAdClosed() {
        handlePopupAdClosed();
        return null;
    }
}
