/*
 * Shows a two-step guide screen for an auto-start permission and closes when tapped. start records
 * the step in the static guideStep and launches the activity in a new task. onCreate picks a
 * layout from that step, and setupViews fills whichever optional views exist, attaches
 * finish-on-click handlers and starts a once-per-second permission check. When a check finds the
 * permission granted on step 1, it clears the shared PermissionDialogManager.disposables
 * collection that holds the poll subscription and opens step 2.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import unnamed.AppInfoUtils;
import unnamed.LogUtils;
import unnamed.OptionalWrapper;
import unnamed.PermissionDialogManager;
import unnamed.PermissionHelper;
import unnamed.StringDecryptor;

public class HosAutoStartGuideActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance and keeps its value between launches; start
     * assigns it after startActivity, which only queues the launch, so onCreate reads the new step
     * when start is called on the main thread.
     */
    public static int guideStep = 1;
    /**
     * Per-instance flag. Example: the step-1 instance sets it, and guideStep becomes 2; if that
     * instance's poll fires again, the second branch sees it set and resets guideStep to 1 and the
     * flag to false. A new step-2 instance starts with false, so there the branch does nothing.
     */
    public boolean hasPermission = false;

    public static void start(Context context, int step) {
        Intent starter = new Intent(context, HosAutoStartGuideActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this be called with a non-activity context, such as the
        // application context.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
        guideStep = step;
    }

    /**
     * Runs on each poll tick; aLong is the tick count and is not read.
     */
    private void checkAutoStartPermission(Long aLong) throws Exception {
        if (PermissionHelper.isGranted(this, StringDecryptor.decrypt(""))
                && guideStep == 1) {
            hasPermission = true;
            // Granted: polling has done its job, so step 2 opens once.
            PermissionDialogManager.disposables.clear();
            start(this, 2);
        } else if (PermissionHelper.isGranted(this, StringDecryptor.decrypt(""))
                && guideStep == 2) {
            if (hasPermission) {
                guideStep = 1;
                hasPermission = false;
            }
        }
        // Logs on every tick, whichever branch ran.
        LogUtils.log(StringDecryptor.decrypt(""));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any step other than 2 gets the first layout.
        if (guideStep != 2) {
            setContentView(R.layout.activity_hos_start_guide_1);
        } else {
            setContentView(R.layout.activity_hos_start_guide_2);
        }

        setupViews();
    }

    public final void setupViews() {
        // Every lookup is optional, so a layout without one of these ids just skips that setup;
        // lv_tip drives the step-specific content.
        OptionalWrapper.ofNullable(findViewById(R.id.lv_tip))
                .ifPresent(view -> setupLottieTip((LottieAnimationView) view));

        OptionalWrapper.ofNullable(findViewById(R.id.cl_root)).ifPresent(view -> setRootClickListener((ViewGroup) view));

        OptionalWrapper.ofNullable(findViewById(R.id.tv_open)).ifPresent(view -> setOpenClickListener(view));

        // Poll the permission state once per second
        PermissionDialogManager.disposables.add(
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .subscribe(aLong -> {
                            // interval starts at once and repeats every second; with no scheduler
                            // given, RxJava emits on its computation scheduler, so this check runs
                            // off the main thread.
                            checkAutoStartPermission(aLong);
                        })
        );
    }

    private void setupLottieTip(LottieAnimationView lottieView) {
        // Read before the switch because step 2 uses it both in the tip text and in the name
        // label.
        String appName = AppInfoUtils.getAppName(getApplicationContext(), getPackageName());
        // For a step other than 1 or 2, no content is set, but the animation below still plays.
        switch (guideStep) {
            case 1:
                lottieView.setImageAssetsFolder(StringDecryptor.decrypt(""));
                lottieView.setAnimation(StringDecryptor.decrypt(""));
                OptionalWrapper.ofNullable(findViewById(R.id.tv_tip)).ifPresent(textView -> showTipText((TextView) textView));

                break;
            case 2:
                lottieView.setImageAssetsFolder(StringDecryptor.decrypt(""));
                lottieView.setAnimation(StringDecryptor.decrypt(""));
                OptionalWrapper.ofNullable(findViewById(R.id.tv_tip1)).ifPresent(textView -> showTip1(appName, (TextView) textView));
                OptionalWrapper.ofNullable(findViewById(R.id.tv_tip2)).ifPresent(textView -> showTip2((TextView) textView));
                Drawable appIcon = AppInfoUtils.getAppIcon(getApplicationContext(), getPackageName());
                OptionalWrapper.ofNullable(findViewById(R.id.tv_name)).ifPresent(textView -> {
                    ((TextView) textView).setText(appName);
                    textView.setVisibility(View.VISIBLE);
                });
                OptionalWrapper.ofNullable(findViewById(R.id.iv_icon)).ifPresent(imageView -> {
                    ((ImageView) imageView).setImageDrawable(appIcon);
                    imageView.setVisibility(View.VISIBLE);
                });
                lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });
                // A second Lottie view, if present, plays its own one-shot animation alongside the
                // main one.
                OptionalWrapper.ofNullable(findViewById(R.id.lv_tip2)).ifPresent(view -> playTip2Animation((LottieAnimationView) view));
                break;
        }
        // Runs after either case, so the main animation starts for every step.
        lottieView.playAnimation();
    }

    private void showTipText(TextView tvTip) {
        // FROM_HTML_MODE_LEGACY turns the HTML markup in the string resource into styled text.
        tvTip.setText(HtmlCompat.fromHtml(getString(R.string.hos_start_1), HtmlCompat.FROM_HTML_MODE_LEGACY));
        tvTip.setVisibility(View.VISIBLE);
    }

    private void showTip1(String appName, TextView tvTip1) {
        // appName fills the format argument of hos_start_2_1.
        tvTip1.setText(HtmlCompat.fromHtml(getString(R.string.hos_start_2_1, appName), HtmlCompat.FROM_HTML_MODE_LEGACY));
        tvTip1.setVisibility(View.VISIBLE);
    }

    private void showTip2(TextView tvTip2) {
        tvTip2.setText(HtmlCompat.fromHtml(getString(R.string.hos_start_2_2), HtmlCompat.FROM_HTML_MODE_LEGACY));
        tvTip2.setVisibility(View.VISIBLE);
    }

    private void playTip2Animation(final LottieAnimationView lottieView) {
        lottieView.setVisibility(View.VISIBLE);
        lottieView.setImageAssetsFolder(StringDecryptor.decrypt(""));
        lottieView.setAnimation(StringDecryptor.decrypt(""));
        lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clears every listener, including this one, then hides the view, so this tip
                // shows only once.
                lottieView.removeAllAnimatorListeners();
                lottieView.setVisibility(View.GONE);
            }
        });
        lottieView.playAnimation();
    }

    private void setRootClickListener(ViewGroup rootView) {
        rootView.setOnClickListener(view -> onRootClicked(view));
    }

    @SensorsDataInstrumented
    private void onRootClicked(View v) {
        // A tap anywhere on the root closes the guide; the poll subscription stays in the shared
        // disposables collection.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setOpenClickListener(View openView) {
        openView.setOnClickListener(view -> onOpenClicked(view));
    }

    @SensorsDataInstrumented
    private void onOpenClicked(View v) {
        // The open button also only closes the guide, and the tap is then reported to the
        // analytics auto-track helper.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
