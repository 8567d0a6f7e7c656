/*
 * Callbacks that tell the main screen which mode to run in, how the splash-ad flow and its
 * countdown progress, when to show guides, which tabs to build and when to exit.
 */
package unnamed;

import java.util.List;

/**
 * 主界面：页签、开屏广告流程、新手引导与退出
 */
public interface MainTabView {
    void onStandardMode();

    void onAuditMode();

    void onAdFlowFinished();

    void onBeforeAdShow();

    void onCountdownTick(Integer tick);

    void setCountdownVisibility(int visibility);

    void dismissAdCover();

    void showGuide();

    void showNewGuide();

    void onGuideFinished();

    /**
     * @param tabs 页签数据（MainTabBean）或已建好的页签 Fragment
     */
    void setTabs(List tabs, boolean hasBean);

    void exitApp();
}
