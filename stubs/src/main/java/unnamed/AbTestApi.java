// Stand-in for the app's A/B-test requests (a server that can't be had here), answered by Backend.
package unnamed;

import com.blizzard.tool.network.response.IResponse;
import com.renrilin.stepaward.business.net.bean.abtest.ABTestMyViewPopUpsInfo;

public final class AbTestApi {
    private AbTestApi() {
    }

    public static void requestMyViewPopUps(IResponse<ABTestMyViewPopUpsInfo> response) {
        Backend.answer("myViewPopUps", response, data -> data.getObject("myViewPopUps", ABTestMyViewPopUpsInfo.class));
    }
}
