// Stand-in for the app's main-tab requests (a server that can't be had here), answered by Backend.
package unnamed;

import com.blizzard.tool.network.response.IResponse;
import com.renrilin.stepaward.base.bean.MainTabBean;
import com.renrilin.stepaward.business.net.bean.guide.GuideRewardInfo;

import java.util.List;

/**
 * Each request reads the Backend field of the same name: tabs, tabConfig or guideReward.
 */
public final class MainTabApi {
    private MainTabApi() {
    }

    public static void requestMainTabs(IResponse<List<MainTabBean>> response) {
        Backend.answer("tabs", response, data -> data.getJSONArray("tabs").toJavaList(MainTabBean.class));
    }

    public static void requestTabConfig(IResponse<Integer> response) {
        Backend.answer("tabConfig", response, data -> data.getInteger("tabConfig"));
    }

    public static void requestGuideReward(IResponse<GuideRewardInfo> response) {
        Backend.answer("guideReward", response, data -> data.getObject("guideReward", GuideRewardInfo.class));
    }
}
