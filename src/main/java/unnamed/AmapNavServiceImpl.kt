/*
 * Forwards visibility requests from this ARouter service to NavigationManager's current callback;
 * init does nothing.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/amap4/IModuleAmapNavService")
class AmapNavServiceImpl : NavigationService {

    override fun init(context: Context?) {
    }

    override fun setNavigationVisible(visible: Boolean) {
        // With no callback registered, the safe call drops the request.
        NavigationManager.getInstance().getNavigationCallback()?.setNavigationVisible(visible)
    }
}
