package com.renrilin.stepaward.bridge_wallpaper;

import android.animation.ValueAnimator;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.base.utils.Rom;
import com.renrilin.stepaward.module.lauch.LaunchAdOutActivity;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieResult;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.noah.flownotify.NewFlowNotification;

import unnamed.AppState;
import unnamed.DimenUtils;
import unnamed.EventLogger;
import unnamed.FeatureFlags;
import unnamed.IntentExtras;
import unnamed.NavigationManager;
import unnamed.PreviewState;
import unnamed.RomActivityLauncher;
import unnamed.StatTracker;
import unnamed.StringDecryptor;
import unnamed.TaskRunner;
import unnamed.WallpaperRepository;

public class LiveWallpaperService extends WallpaperService {
    public static final String defaultTag = StringDecryptor.decrypt("");
    public static final int edgeTolerance = DimenUtils.dp(8);
    public Bitmap wallpaperBitmap;

    @Override
    public void onCreate() {
        super.onCreate();
        WallpaperRepository repo = WallpaperRepository.getInstance();
        wallpaperBitmap = repo.loadTemplateBitmap();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    @Override
    public Engine onCreateEngine() {
        Engine engine = new LiveEngine(this);
        for (int i = 0; i < 10; i++) {}
        return engine;
    }

    private Bitmap getWallpaperBitmap() {
        Bitmap result = this.wallpaperBitmap;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecryptor.decrypt(""));
        }
        return result;
    }

    public final Bitmap decodeScaledResource(@DrawableRes int resId, int dp) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, options);
        options.inJustDecodeBounds = false;
        options.inDensity = options.outWidth;
        options.inTargetDensity = DimenUtils.dp(dp);
        Bitmap scaledBitmap = BitmapFactory.decodeResource(getResources(), resId, options);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecryptor.decrypt(""));
        }
        return scaledBitmap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.BRAND.equals(StringDecryptor.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public class LiveEngine extends Engine {

        public final Context context;
        public SurfaceViewTemplate template;
        public boolean visible;
        public Rect iconRect = new Rect();
        public Rect adRect = new Rect();
        public Rect flowRect = new Rect();
        public Rect swipeRect = new Rect();
        public boolean surfaceDestroyed = false;
        public float touchStartY = 0;
        public boolean dragging = false;
        public boolean moved = false;

        public LiveEngine(@NonNull Context context) {
            this.context = context;
        }

        public final void recreateTemplate() {
            SurfaceViewTemplate oldTemplate = template;
            if (oldTemplate != null) {
                oldTemplate.detachTemplate();
                template = null;
            }
            template = new SurfaceViewTemplate(context);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecryptor.decrypt(""));
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            setTouchEventsEnabled(true);
            recreateTemplate();
            int screenWidth = ScreenUtils.getScreenWidth();
            int screenHeight = ScreenUtils.getScreenHeight();
            iconRect.left = screenWidth - DimenUtils.dp(52);
            iconRect.top = screenHeight - DimenUtils.dp(330);
            iconRect.right = iconRect.left + DimenUtils.dp(52);
            iconRect.bottom = iconRect.top + DimenUtils.dp(52);
            if (!isPreview()) {
                WallpaperRepository.getInstance().attach( LiveWallpaperService.this);
            }
            if (Build.BRAND.equals(StringDecryptor.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecryptor.decrypt(""));
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecryptor.decrypt(""));
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            surfaceDestroyed = false;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringDecryptor.decrypt(""));
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            surfaceDestroyed = true;
            NewFlowNotification.setPreviewMode(false);
            PreviewState.setActive(false);
            for (int i = 0; i < 10; i++) {}
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            this.visible = visible;
            WallPaperBridgeManager.INSTANCE.notifyVisible();
            updateTemplateAnimation();
            NewFlowNotification.setPreviewMode(isPreview());
            PreviewState.setActive(isPreview());
            for (int i = 0; i < 10; i++) {}
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            if (!isPreview()) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    touchStartY = event.getY();
                    dragging = isTouchInRect(event, iconRect);
                    if (AppState.INSTANCE.isAnimationEnabled()) {
                        updateTemplateAnimation();
                    }
                }
                if (action == MotionEvent.ACTION_MOVE && dragging) {
                    float deltaY = event.getY() - touchStartY;
                    int iconHeight = iconRect.height();
                    int targetTop = (int) event.getY();
                    moved = true;
                    if (Math.abs(deltaY) < DimenUtils.dp(5)) {
                        moved = false;
                        if (Build.BRAND.equals(StringDecryptor.decrypt(""))
                                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println(StringDecryptor.decrypt(""));
                        }
                        return;
                    }
                    if (targetTop < ScreenUtils.getScreenHeight() / 3) {
                        targetTop = ScreenUtils.getScreenHeight() / 3;
                    }
                    if (targetTop > ScreenUtils.getScreenHeight() - DimenUtils.dp(100)) {
                        targetTop = ScreenUtils.getScreenHeight() - DimenUtils.dp(100);
                    }
                    iconRect.top = targetTop;
                    iconRect.bottom = targetTop + iconHeight;
                    SurfaceHolder holder = getSurfaceHolder();
                    if (holder != null) {
                        Canvas canvas = holder.lockCanvas();
                        if (canvas != null) {
                            drawFrame(canvas);
                            try {
                                holder.unlockCanvasAndPost(canvas);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                if (action == MotionEvent.ACTION_UP) {
                    boolean isBottomPage = false;
                    if (FeatureFlags.INSTANCE.isFlowEnabled()) {
                        isBottomPage = AppState.INSTANCE.getCurrentPage().equalsIgnoreCase(StringDecryptor.decrypt(""))
                                || AppState.INSTANCE.getCurrentPage().equalsIgnoreCase(StringDecryptor.decrypt(""))
                                || AppState.INSTANCE.getCurrentPage().equalsIgnoreCase(StringDecryptor.decrypt(""));
                    }
                    tapHandling:
                    {
                        if (isTouchInArea(event, iconRect.left, iconRect.top, ScreenUtils.getScreenWidth(), iconRect.bottom) && !moved) {
                            if (AppState.INSTANCE.getCurrentPage().equalsIgnoreCase(StringDecryptor.decrypt("")) ||
                                    AppState.INSTANCE.getCurrentPage().equalsIgnoreCase(StringDecryptor.decrypt("")) ||
                                    isBottomPage) {
                                TaskRunner.runOnUi(this::handleTapAction);
                                break tapHandling;
                            }
                        }
                        if (isTouchInArea(event, adRect.left, adRect.top, ScreenUtils.getScreenWidth(), adRect.bottom) && !moved) {
                            if (AppState.INSTANCE.getCurrentPage().equalsIgnoreCase(StringDecryptor.decrypt(""))
                                    || AppState.INSTANCE.getCurrentPage().equalsIgnoreCase(StringDecryptor.decrypt(""))
                                    || AppState.INSTANCE.getCurrentPage().equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                                TaskRunner.runOnUi(this::handleLowerTapAction);
                                break tapHandling;
                            }
                        }
                        if (isTouchInRect(event, swipeRect)) {
                            if (AppState.INSTANCE.hasPendingTask()) {
                                EventLogger.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                                AppState.INSTANCE.consumePending();
                            }
                            SurfaceHolder holder = getSurfaceHolder();
                            if (holder != null) {
                                Canvas canvas = holder.lockCanvas();
                                if (canvas != null) {
                                    drawFrame(canvas);
                                    try {
                                        holder.unlockCanvasAndPost(canvas);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else if (isTouchInRect(event, flowRect)) {
                            if (AppState.INSTANCE.getCurrentPage().equalsIgnoreCase(StringDecryptor.decrypt(""))
                                    || AppState.INSTANCE.getCurrentPage().equalsIgnoreCase(StringDecryptor.decrypt(""))
                                    || AppState.INSTANCE.getCurrentPage().equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                                TaskRunner.runOnUi(this::launchMainActivity);
                            }
                        }
                    }
                    dragging = false;
                    moved = false;
                }
            }
            if (Build.BRAND.equals(StringDecryptor.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecryptor.decrypt(""));
            }
        }

        public void drawFrame(Canvas canvas) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.reset();
            setWallpaperBitmap(WallpaperRepository.getInstance().loadDefaultBitmap());
            if (getWallpaperBitmap() == null) {
                Drawable wallpaperDrawable = WallpaperManager.getInstance(getApplicationContext()).getDrawable();
                if (wallpaperDrawable instanceof BitmapDrawable) {
                    setWallpaperBitmap(((BitmapDrawable) wallpaperDrawable).getBitmap());
                }
            }
            if (getWallpaperBitmap() != null) {
                canvas.drawBitmap(getWallpaperBitmap(), 0, 0, null);
            }
            Bitmap iconBitmap = null;
            String currentPage = AppState.INSTANCE.getCurrentPage();
            // Resolves the current page to the branch that draws it
            int pageIndex = 1;
            switch (currentPage.hashCode()) {
                case -1885572723:
                    if (currentPage.equals(StringDecryptor.decrypt(""))) {
                        break;
                    }
                    pageIndex = -1;
                    break;
                case -1248336645:
                    if (currentPage.equals(StringDecryptor.decrypt(""))) {
                        pageIndex = 0;
                        break;
                    }
                    pageIndex = -1;
                    break;
                case -1100214882:
                    if (currentPage.equals(StringDecryptor.decrypt(""))) {
                        pageIndex = 4;
                        break;
                    }
                    pageIndex = -1;
                    break;
                case -43730282:
                    if (currentPage.equals(StringDecryptor.decrypt(""))) {
                        pageIndex = 7;
                        break;
                    }
                    pageIndex = -1;
                    break;
                case 253077076:
                    if (currentPage.equals(StringDecryptor.decrypt(""))) {
                        pageIndex = 5;
                        break;
                    }
                    pageIndex = -1;
                    break;
                case 253077077:
                    if (currentPage.equals(StringDecryptor.decrypt(""))) {
                        pageIndex = 6;
                        break;
                    }
                    pageIndex = -1;
                    break;
                case 1676787780:
                    if (currentPage.equals(StringDecryptor.decrypt(""))) {
                        pageIndex = 2;
                        break;
                    }
                    pageIndex = -1;
                    break;
                case 1676787781:
                    if (currentPage.equals(StringDecryptor.decrypt(""))) {
                        pageIndex = 3;
                        break;
                    }
                    pageIndex = -1;
                    break;
                default:
                    pageIndex = -1;
                    break;
            }
            switch (pageIndex) {
                case 0:
                    StringDecryptor.decrypt("");
                    iconBitmap = loadResourceBitmap(LiveWallpaperService.this, R.drawable.icon_wechet_push2, 52);
                    canvas.drawBitmap(iconBitmap, iconRect.left, iconRect.top, paint);
                    if (AppState.INSTANCE.shouldReport()) {
                        StatTracker.INSTANCE.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        EventLogger.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    }
                    break;
                case 1:
                    template.drawTopTemplate(canvas, AppState.INSTANCE.getCurrentPage());
                    if (AppState.INSTANCE.shouldReport()) {
                        StatTracker.INSTANCE.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        EventLogger.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    }
                    break;
                case 2:
                    template.drawTopTemplate(canvas, AppState.INSTANCE.getCurrentPage());
                    if (AppState.INSTANCE.shouldReport()) {
                        StatTracker.INSTANCE.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        EventLogger.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    }
                    break;
                case 3:
                    iconBitmap = loadResourceBitmap(LiveWallpaperService.this, R.drawable.icon_wallpaper_banner_2, 300);
                    canvas.drawBitmap(iconBitmap, (ScreenUtils.getScreenWidth() - iconBitmap.getWidth()) / 2, ScreenUtils.getScreenHeight() - iconBitmap.getHeight() * 4 / 2, paint);
                    layoutFlowRect(iconBitmap.getWidth(), iconBitmap.getHeight());
                    if (AppState.INSTANCE.shouldReport()) {
                        StatTracker.INSTANCE.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        EventLogger.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    }
                    break;
                case 4:
                    if (FeatureFlags.INSTANCE.isFlowEnabled()) {
                        iconBitmap = loadResourceBitmap(LiveWallpaperService.this, R.drawable.wall_ic_flow_map_three, 52);
                        canvas.drawBitmap(iconBitmap, iconRect.left, iconRect.top, paint);
                    } else {
                        template.drawBottomTemplate(canvas, AppState.INSTANCE.getCurrentPage());
                    }
                    if (AppState.INSTANCE.shouldReport()) {
                        StatTracker.INSTANCE.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        EventLogger.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    }
                    break;
                case 5:
                    if (FeatureFlags.INSTANCE.isFlowEnabled()) {
                        iconBitmap = loadResourceBitmap(LiveWallpaperService.this, R.drawable.wall_ic_flow_map_four, 52);
                        canvas.drawBitmap(iconBitmap, iconRect.left, iconRect.top, paint);
                    } else {
                        template.drawBottomTemplate(canvas, AppState.INSTANCE.getCurrentPage());
                    }
                    if (AppState.INSTANCE.shouldReport()) {
                        StatTracker.INSTANCE.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        EventLogger.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    }
                    break;
                case 6:
                    if (FeatureFlags.INSTANCE.isFlowEnabled()) {
                        iconBitmap = loadResourceBitmap(LiveWallpaperService.this, R.drawable.wall_ic_map_flow_seven, 52);
                        canvas.drawBitmap(iconBitmap, iconRect.left, iconRect.top, paint);
                    } else {
                        template.drawBottomTemplate(canvas, AppState.INSTANCE.getCurrentPage());
                    }
                    if (AppState.INSTANCE.shouldReport()) {
                        StatTracker.INSTANCE.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        EventLogger.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    }
                    break;
                case 7:
                    iconBitmap = loadResourceBitmap(LiveWallpaperService.this, R.drawable.icon_wallpaper_float_1, 52);
                    canvas.drawBitmap(iconBitmap, iconRect.left, iconRect.top, paint);
                    if (AppState.INSTANCE.shouldReport()) {
                        StatTracker.INSTANCE.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        EventLogger.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    }
                    break;
                default:
                    break;
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringDecryptor.decrypt(""));
            }
        }

        private void setWallpaperBitmap(Bitmap bitmap) {
            LiveWallpaperService.this.wallpaperBitmap = bitmap;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecryptor.decrypt(""));
            }
        }

        private Bitmap loadResourceBitmap(LiveWallpaperService wallpaperService, @DrawableRes int resId, int dp) {
            Bitmap result = wallpaperService.decodeScaledResource(resId, dp);
            if (Build.BRAND.equals(StringDecryptor.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecryptor.decrypt(""));
            }
            return result;
        }

        public final void layoutFlowRect(int bitmapWidth, int bitmapHeight) {
            int screenWidth = ScreenUtils.getScreenWidth();
            flowRect.left = (screenWidth - bitmapWidth) / 2;
            flowRect.right = screenWidth;
            int screenHeight = ScreenUtils.getScreenHeight();
            flowRect.top = screenHeight - bitmapHeight * 4 / 2;
            flowRect.bottom = flowRect.top + bitmapHeight - DimenUtils.dp(20);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringDecryptor.decrypt(""));
            }
        }

        public final void updateTemplateAnimation() {
            if (template != null && visible && !surfaceDestroyed) {
                template.attachAndDraw();
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringDecryptor.decrypt(""));
            }
        }

        public final boolean isTouchInRect(MotionEvent event, Rect rect) {
            boolean isBottomLayer = event.getY() >= rect.top - edgeTolerance && event.getY() <= rect.bottom + edgeTolerance;
            boolean isRightLayer = event.getX() >= rect.left - edgeTolerance && event.getX() <= rect.right + edgeTolerance;
            if (Build.BRAND.equals(StringDecryptor.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecryptor.decrypt(""));
            }
            return isBottomLayer && isRightLayer;
        }

        public final boolean isTouchInArea(MotionEvent event, int areaLeft, int areaTop, int areaRight, int areaBottom) {
            boolean isBottomLayer = event.getY() >= areaTop - edgeTolerance && event.getY() <= areaBottom + edgeTolerance;
            // Horizontally the area starts at the screen's left edge, not at areaLeft
            boolean isRightLayer = event.getX() >= -edgeTolerance && event.getX() <= areaRight + edgeTolerance;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringDecryptor.decrypt(""));
            }
            return isBottomLayer && isRightLayer;
        }

        private boolean isSurfaceDestroyed() {
            boolean result = surfaceDestroyed;
            for (int i = 0; i < 10; i++) {}
            return result;
        }

        private void handleLowerTapAction() {
            if (AppState.INSTANCE.getCurrentPage().equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                launchWallpaperAnimActivity(adRect);
            } else {
                launchAdOutActivity();
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringDecryptor.decrypt(""));
            }
        }

        private void handleTapAction() {
            if (AppState.INSTANCE.getCurrentPage().equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                launchWallpaperAnimActivity(iconRect);
            } else {
                launchAdOutActivity();
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecryptor.decrypt(""));
            }
        }

        public final void launchAdOutActivity() {
            try {
                Intent intent = new Intent(StringDecryptor.decrypt(""));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addCategory(StringDecryptor.decrypt(""));
                intent.putExtra(StringDecryptor.decrypt(""), true);
                ComponentName component = new ComponentName(getApplicationContext(), LaunchAdOutActivity.class);
                intent.setComponent(component);
                boolean useNativeLaunch = !RomUtils.isOppo() && !RomUtils.isXiaomi() && !Rom.INSTANCE.isSpecialRom();
                if (useNativeLaunch) {
                    RomActivityLauncher.INSTANCE.launch(intent);
                } else {
                    getApplication().startActivity(intent);
                }
                AppState appState = AppState.INSTANCE;
                reportStatEvent(appState.getCurrentPage());
                appState.reset();
                EventLogger.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            } catch (Exception e) {
                e.printStackTrace();
                Intent intent = new Intent();
                intent.putExtra(StringDecryptor.decrypt(""), true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setAction(StringDecryptor.decrypt(""));
                intent.setData(Uri.parse(StringDecryptor.decrypt("")));
                startActivity(intent);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringDecryptor.decrypt(""));
            }
        }

        public final void launchWallpaperAnimActivity(Rect sourceRect) {
            try {
                Intent intent = new Intent(StringDecryptor.decrypt(""));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addCategory(StringDecryptor.decrypt(""));
                intent.putExtra(StringDecryptor.decrypt(""), true);
                float sourceY = sourceRect.centerY();
                int extra52 = DimenUtils.dp(52);
                int htopOffset = (int) (sourceY - extra52);
                intent.putExtra(StringDecryptor.decrypt(""), (float) htopOffset);
                ComponentName component = new ComponentName(getApplicationContext(), WallPaperAnimActivity.class);
                intent.setComponent(component);
                boolean useNativeLaunch = !RomUtils.isOppo() && !RomUtils.isXiaomi() && !Rom.INSTANCE.isSpecialRom();
                if (useNativeLaunch) {
                    RomActivityLauncher.INSTANCE.launch(intent);
                } else {
                    getApplication().startActivity(intent);
                }
                AppState appState = AppState.INSTANCE;
                reportStatEvent(appState.getCurrentPage());
                appState.reset();
                EventLogger.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            } catch (Exception e) {
                e.printStackTrace();
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setAction(StringDecryptor.decrypt(""));
                intent.putExtra(StringDecryptor.decrypt(""), true);
                float sourceY = sourceRect.centerY();
                int extra52 = DimenUtils.dp(52);
                int htopOffset = (int) (sourceY - extra52);
                intent.putExtra(StringDecryptor.decrypt(""), (float) htopOffset);
                intent.setData(Uri.parse(StringDecryptor.decrypt("")));
                startActivity(intent);
            }
            if (Build.BRAND.equals(StringDecryptor.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecryptor.decrypt(""));
            }
        }

        public final void reportStatEvent(String page) {
            // Maps the page to the stat event reported for it
            int statIndex;
            switch (page.hashCode()) {
                case -1885572723:
                    if (page.equals(StringDecryptor.decrypt(""))) {
                        statIndex = 1;
                        break;
                    }
                    statIndex = -1;
                    break;
                case -1248336645:
                    if (page.equals(StringDecryptor.decrypt(""))) {
                        statIndex = 0;
                        break;
                    }
                    statIndex = -1;
                    break;
                case -1100214882:
                    if (page.equals(StringDecryptor.decrypt(""))) {
                        statIndex = 2;
                        break;
                    }
                    statIndex = -1;
                    break;
                case -43730282:
                    if (page.equals(StringDecryptor.decrypt(""))) {
                        statIndex = 3;
                        break;
                    }
                    statIndex = -1;
                    break;
                case 253077076:
                    if (page.equals(StringDecryptor.decrypt(""))) {
                        statIndex = 4;
                        break;
                    }
                    statIndex = -1;
                    break;
                case 253077077:
                    if (page.equals(StringDecryptor.decrypt(""))) {
                        statIndex = 6;
                        break;
                    }
                    statIndex = -1;
                    break;
                case 1676787780:
                    if (page.equals(StringDecryptor.decrypt(""))) {
                        statIndex = 5;
                        break;
                    }
                    statIndex = -1;
                    break;
                case 1676787781:
                    if (page.equals(StringDecryptor.decrypt(""))) {
                        statIndex = 7;
                        break;
                    }
                    statIndex = -1;
                    break;
                default:
                    statIndex = -1;
                    break;
            }
            switch (statIndex) {
                case 0:
                    StatTracker.INSTANCE.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    break;
                case 1:
                    StatTracker.INSTANCE.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    break;
                case 2:
                    StatTracker.INSTANCE.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    break;
                case 3:
                    StatTracker.INSTANCE.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    break;
                case 4:
                    StatTracker.INSTANCE.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    break;
                case 5:
                    StatTracker.INSTANCE.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    break;
                case 6:
                    StatTracker.INSTANCE.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    break;
                case 7:
                    StatTracker.INSTANCE.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    break;
                default:
                    break;
            }
            for (int i = 0; i < 10; i++) {}
        }

        private void launchMainActivity() {
            try {
                Intent intent = new Intent(StringDecryptor.decrypt(""));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addCategory(StringDecryptor.decrypt(""));
                IntentExtras.putStringExtra(intent, StringDecryptor.decrypt(""));
                intent.putExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                intent.putExtra(StringDecryptor.decrypt(""), true);
                intent.putExtra(StringDecryptor.decrypt(""), true);
                ComponentName component = new ComponentName(getApplicationContext(), NavigationManager.getInstance().getRouter().getLaunchTarget().getClass());
                intent.setComponent(component);
                boolean useNativeLaunch = RomUtils.isOppo() || RomUtils.isXiaomi() || Rom.INSTANCE.isSpecialRom();
                if (!useNativeLaunch) {
                    RomActivityLauncher.INSTANCE.launch(intent);
                } else {
                    getApplication().startActivity(intent);
                }
                String currentPage = AppState.INSTANCE.getCurrentPage();
                reportStatEvent(currentPage);
                AppState.INSTANCE.reset();
                EventLogger.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setAction(StringDecryptor.decrypt(""));
                intent.putExtra(StringDecryptor.decrypt(""), true);
                intent.putExtra(StringDecryptor.decrypt(""), true);
                intent.setData(Uri.parse(StringDecryptor.decrypt("")));
                startActivity(intent);
            }
            for (int i = 0; i < 10; i++) {}
        }

        public class SurfaceViewTemplate extends SurfaceView implements SurfaceHolder.Callback {

            public LottieDrawable previewAnimation;
            public LottieDrawable midAnimation;
            public LottieDrawable topAnimation;
            public LottieDrawable bottomAnimation;
            public SurfaceHolder holder;
            private float heightFactor = 1.5f;
            public boolean destroyed = false;

            public SurfaceViewTemplate(Context context) {
                this(context, null);
            }

            public SurfaceViewTemplate(Context context, AttributeSet attrs) {
                this(context, attrs, 0);
            }

            public SurfaceViewTemplate(Context context, AttributeSet attrs, int defStyleAttr) {
                super(context, attrs, defStyleAttr);
            }

            public void attachAndDraw() {
                Canvas canvas = null;
                try {
                    holder = getHolder();
                    if (holder == null) {
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println(StringDecryptor.decrypt(""));
                        }
                        return;
                    }
                    holder.addCallback(this);
                    canvas = holder.lockCanvas();
                    if (canvas == null) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println(StringDecryptor.decrypt(""));
                        }
                        return;
                    }
                    if (isPreview()) {
                        drawPreviewBackground(canvas);
                        drawPreviewTemplate(canvas);
                        if (!FeatureFlags.INSTANCE.isFlowEnabled()) {
                            drawMidTemplate(canvas);
                        }
                    }
                    if (!isPreview()) {
                        drawFrame(canvas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (canvas != null) {
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
                if (Build.BRAND.equals(StringDecryptor.decrypt(""))
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringDecryptor.decrypt(""));
                }
            }

            public void detachTemplate() {
                super.onDetachedFromWindow();
                if (Build.BRAND.equals(StringDecryptor.decrypt(""))
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringDecryptor.decrypt(""));
                }
            }

            public final void drawPreviewBackground(Canvas canvas) {
                setWallpaperBitmap(WallpaperRepository.getInstance().loadTemplateBitmap());
                canvas.drawBitmap(getWallpaperBitmap(), 0, 0, null);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringDecryptor.decrypt(""));
                }
            }

            public final void drawPreviewTemplate(Canvas canvas) {
                canvas.save();
                canvas.translate(0, DimenUtils.dp(40));
                if (previewAnimation != null) {
                    previewAnimation.cancelAnimation();
                    previewAnimation.removeAllUpdateListeners();
                    previewAnimation = null;
                }
                previewAnimation = new LottieDrawable();
                previewAnimation.enableMergePathsForKitKatAndAbove(true);
                previewAnimation.setCallback(this);
                previewAnimation.setScale(0.5f);
                previewAnimation.setBounds(0, 0, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                String aniPath = StringDecryptor.decrypt("");
                LottieResult<LottieComposition> task = LottieCompositionFactory.fromAssetSync(getContext(), aniPath);
                LottieComposition composition = task.getValue();
                previewAnimation.setComposition(composition);
                previewAnimation.setRepeatCount(-1);
                int translateX = ScreenUtils.getScreenWidth() / 2;
                int translateY = ScreenUtils.getScreenHeight() - previewAnimation.getIntrinsicHeight() * 2;
                canvas.translate(translateX, translateY);
                previewAnimation.draw(canvas);
                previewAnimation.addAnimatorUpdateListener(animation -> onPreviewAnimationEnd(animation));
                canvas.restore();
                previewAnimation.start();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringDecryptor.decrypt(""));
                }
            }

            public final void drawMidTemplate(Canvas canvas) {
                canvas.save();
                canvas.translate(0, DimenUtils.dp(40));
                if (midAnimation != null) {
                    midAnimation.cancelAnimation();
                    midAnimation.removeAllUpdateListeners();
                    midAnimation = null;
                }
                midAnimation = new LottieDrawable();
                midAnimation.enableMergePathsForKitKatAndAbove(true);
                midAnimation.setCallback(this);
                midAnimation.setScale(0.5f);
                String filePath = StringDecryptor.decrypt("");
                LottieResult<LottieComposition> task = LottieCompositionFactory.fromAssetSync(getContext(), filePath);
                LottieComposition composition = task.getValue();
                midAnimation.setComposition(composition);
                midAnimation.setRepeatCount(-1);
                midAnimation.draw(canvas);
                canvas.restore();
                midAnimation.start();
                for (int i = 0; i < 10; i++) {}
            }

            private void onPreviewAnimationEnd(ValueAnimator animation) {
                if (isPreview() && isVisible() && !isSurfaceDestroyed()) {
                    redrawTemplate(true);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringDecryptor.decrypt(""));
                }
            }

            public final void drawTopTemplate(Canvas canvas, String pageName) {
                canvas.save();
                if (topAnimation != null) {
                    topAnimation.cancelAnimation();
                    topAnimation.removeAllUpdateListeners();
                    topAnimation = null;
                }
                topAnimation = new LottieDrawable();
                topAnimation.enableMergePathsForKitKatAndAbove(true);
                topAnimation.setCallback(this);
                heightFactor = 1.5f;
                LottieResult<LottieComposition> task;
                if (pageName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                    task = LottieCompositionFactory.fromAssetSync(getContext(), StringDecryptor.decrypt(""));
                    topAnimation.setScale(0.5f);
                } else if (pageName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                    task = LottieCompositionFactory.fromAssetSync(getContext(), StringDecryptor.decrypt(""));
                    topAnimation.setScale(0.35f);
                    heightFactor = 2.5f;
                } else {
                    topAnimation.setScale(0.5f);
                    task = LottieCompositionFactory.fromAssetSync(getContext(), StringDecryptor.decrypt(""));
                }
                int screenWidth = ScreenUtils.getScreenWidth();
                LottieComposition composition = task.getValue();
                topAnimation.setComposition(composition);
                topAnimation.setRepeatCount(-1);
                topAnimation.addAnimatorUpdateListener(animation -> onTopAnimationEnd(pageName, animation));
                int intrinsicWidth = topAnimation.getIntrinsicWidth();
                int intrinsicHeight = topAnimation.getIntrinsicHeight();
                int freeWidth = screenWidth - intrinsicWidth;
                canvas.translate(freeWidth / 2.0f, ScreenUtils.getScreenHeight() - intrinsicHeight * heightFactor);
                topAnimation.draw(canvas);
                canvas.restore();
                topAnimation.start();
                flowRect.left = freeWidth / 2;
                flowRect.right = screenWidth;
                flowRect.top = (int) (ScreenUtils.getScreenHeight() - intrinsicHeight * heightFactor);
                flowRect.bottom = flowRect.top + intrinsicHeight - DimenUtils.dp(20);
                swipeRect.right = flowRect.right;
                swipeRect.left = flowRect.right - DimenUtils.dp(30);
                swipeRect.top = flowRect.top;
                swipeRect.bottom = flowRect.top + DimenUtils.dp(30);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringDecryptor.decrypt(""));
                }
            }

            private void onTopAnimationEnd(String pageFilePath, ValueAnimator animator) {
                if (isVisible() && !isSurfaceDestroyed() && AppState.INSTANCE.getCurrentPage().equalsIgnoreCase(pageFilePath)) {
                    redrawTemplate(false);
                } else {
                    topAnimation.cancelAnimation();
                    topAnimation.removeAllUpdateListeners();
                    topAnimation = null;
                }
                for (int i = 0; i < 10; i++) {}
            }

            public final void drawBottomTemplate(Canvas canvas, String pageName) {
                canvas.save();
                if (bottomAnimation != null) {
                    bottomAnimation.cancelAnimation();
                    bottomAnimation.removeAllUpdateListeners();
                    bottomAnimation = null;
                }
                bottomAnimation = new LottieDrawable();
                bottomAnimation.enableMergePathsForKitKatAndAbove(true);
                bottomAnimation.setCallback(this);
                bottomAnimation.setScale(0.5f);
                String filePath = pageName.equalsIgnoreCase(StringDecryptor.decrypt(""))
                        ? StringDecryptor.decrypt("")
                        : pageName.equalsIgnoreCase(StringDecryptor.decrypt(""))
                        ? StringDecryptor.decrypt("")
                        : pageName.equalsIgnoreCase(StringDecryptor.decrypt(""))
                        ? StringDecryptor.decrypt("")
                        : StringDecryptor.decrypt("");
                LottieResult<LottieComposition> task = LottieCompositionFactory.fromAssetSync(getContext(), filePath);
                LottieComposition composition = task.getValue();
                bottomAnimation.setComposition(composition);
                bottomAnimation.setRepeatCount(-1);
                bottomAnimation.addAnimatorUpdateListener(animation -> onBottomAnimationEnd(pageName, animation));
                int translateX = ScreenUtils.getScreenWidth() - bottomAnimation.getIntrinsicWidth();
                int translateY = ScreenUtils.getScreenHeight() - bottomAnimation.getIntrinsicHeight() - DimenUtils.dp(220);
                canvas.translate(translateX, translateY);
                bottomAnimation.draw(canvas);
                canvas.restore();
                bottomAnimation.start();
                adRect.left = 0;
                adRect.right = ScreenUtils.getScreenWidth();
                adRect.top = ScreenUtils.getScreenHeight() - bottomAnimation.getIntrinsicHeight() - DimenUtils.dp(220);
                adRect.bottom = adRect.top + bottomAnimation.getIntrinsicHeight();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(StringDecryptor.decrypt(""));
                }
            }

            private void onBottomAnimationEnd(String pageFilePath, ValueAnimator animator) {
                if (isVisible() && !isSurfaceDestroyed() && AppState.INSTANCE.getCurrentPage().equalsIgnoreCase(pageFilePath)) {
                    redrawTemplate(false);
                } else {
                    bottomAnimation.cancelAnimation();
                    bottomAnimation.removeAllUpdateListeners();
                    bottomAnimation = null;
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                destroyed = false;
                if (Build.BRAND.equals(StringDecryptor.decrypt(""))
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringDecryptor.decrypt(""));
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (Build.BRAND.equals(StringDecryptor.decrypt(""))
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringDecryptor.decrypt(""));
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                destroyed = true;
                if (previewAnimation != null) {
                    previewAnimation.cancelAnimation();
                    previewAnimation.removeAllUpdateListeners();
                    previewAnimation = null;
                }
                if (midAnimation != null) {
                    midAnimation.cancelAnimation();
                    midAnimation.removeAllUpdateListeners();
                    midAnimation = null;
                }
                if (topAnimation != null) {
                    topAnimation.cancelAnimation();
                    topAnimation.removeAllUpdateListeners();
                    topAnimation = null;
                }
                if (bottomAnimation != null) {
                    bottomAnimation.cancelAnimation();
                    bottomAnimation.removeAllUpdateListeners();
                    bottomAnimation = null;
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringDecryptor.decrypt(""));
                }
            }

            public final void redrawTemplate(boolean forPreview) {
                SurfaceHolder holder = this.holder;
                if (holder == null) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println(StringDecryptor.decrypt(""));
                    }
                    return;
                }
                Canvas canvas = null;
                try {
                    canvas = holder.lockCanvas();
                    if (forPreview) {
                        setWallpaperBitmap(WallpaperRepository.getInstance().loadTemplateBitmap());
                    } else {
                        setWallpaperBitmap(WallpaperRepository.getInstance().loadDefaultBitmap());
                        if (getWallpaperBitmap() == null) {
                            WallpaperRepository.getInstance().setContext(context);
                            setWallpaperBitmap(WallpaperRepository.getInstance().loadDefaultBitmap());
                        }
                    }
                    if (getWallpaperBitmap() != null) {
                        canvas.drawBitmap(getWallpaperBitmap(), 0, 0, null);
                    }
                    if (midAnimation != null) {
                        canvas.save();
                        canvas.translate(0, 40.0f);
                        midAnimation.draw(canvas);
                        canvas.restore();
                    }
                    if (previewAnimation != null) {
                        canvas.save();
                        int translateX = ScreenUtils.getScreenWidth() / 2;
                        int translateY = ScreenUtils.getScreenHeight() - previewAnimation.getIntrinsicHeight() * 2;
                        canvas.translate(translateX, translateY);
                        previewAnimation.draw(canvas);
                        canvas.restore();
                    }
                    if (topAnimation != null) {
                        canvas.save();
                        float translateX = (ScreenUtils.getScreenWidth() - topAnimation.getIntrinsicWidth()) / 2f;
                        float translateY = ScreenUtils.getScreenHeight() - topAnimation.getIntrinsicHeight() * heightFactor;
                        canvas.translate(translateX, translateY);
                        topAnimation.draw(canvas);
                        canvas.restore();
                    }
                    if (bottomAnimation != null) {
                        canvas.save();
                        int translateX = ScreenUtils.getScreenWidth() - bottomAnimation.getIntrinsicWidth();
                        int translateY = ScreenUtils.getScreenHeight() - bottomAnimation.getIntrinsicHeight() - DimenUtils.dp(220);
                        canvas.translate(translateX, translateY);
                        bottomAnimation.draw(canvas);
                        canvas.restore();
                    }
                } catch (Exception e) {
                    if (e.getMessage() != null && !e.getMessage().isEmpty()) {
                        e.getMessage();
                    }
                    e.printStackTrace();
                } finally {
                    if (canvas != null) {
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public SurfaceHolder getHolder() {
                SurfaceHolder result = LiveEngine.this.getSurfaceHolder();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(StringDecryptor.decrypt(""));
                }
                return result;
            }
        }
    }
}
