/*
 * Shows a settings-style page whose four rows each log an analytics event and then open customer
 * service, the privacy policy, the user agreement or an about screen. onViewCreated wires these
 * click handlers after the layout from getLayoutId is inflated. Row lookups go through
 * findViewCached, which stores views by id. onDestroyView empties that store.
 */
package com.zallerix.map.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrilin.stepaward.base.fragment.BaseFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.ext.click
import com.google.map.OnlineCustomerServiceWebViewActivity
import com.noober.background.view.BLLinearLayout
import com.elrivel.variant_field.R
import unnamed.ArouterNavigator
import unnamed.AnalyticsTracker
import unnamed.PrivacyNavigator

@Route(path = "/rout/FakeMapMeFragment")
class MeFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every onViewCreated, so it logs again each time the view is recreated.
        AnalyticsTracker.track("page_view", "page_name", "我的页")

        (findViewCached(R.id.ll_feedback) as BLLinearLayout).click {
            // 事件埋点：APP进入客服页
            AnalyticsTracker.track("app_activity", "activity_name", "主流程", "activity_state", "客服页展示")
            OnlineCustomerServiceWebViewActivity.start(requireContext())
        }

        // 隐私政策
        (findViewCached(R.id.ll_user_policy) as BLLinearLayout).click {
            AnalyticsTracker.track("page_click", "page_name", "我的页")
            PrivacyNavigator.openPrivacyPolicy(activity)
        }

        // 用户协议
        (findViewCached(R.id.ll_user_protocol) as BLLinearLayout).click{
            AnalyticsTracker.track("page_click", "page_name", "我的页")
            PrivacyNavigator.openUserAgreement(activity)
        }

        // 关于我们
        (findViewCached(R.id.ll_about) as BLLinearLayout).click {
            AnalyticsTracker.track("page_click", "page_name", "我的页")
            ArouterNavigator.navigate("/map/AboutUsMapActivity", activity)
        }
    }

    fun getLayoutId(): Int {
        return R.layout.fragment_me
    }

    override fun initData() {

    }

    override fun isImmersiveEnabled(): Boolean {
        return false
    }

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Returns the stored view if there is one. Otherwise it searches under getView() and stores
     * only a non-null result, so a miss is looked up again on the next call.
     */
    private fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here keeps findViewCached from returning views of the destroyed hierarchy once
        // a new view is created.
        clearViewCache()
    }

    private fun clearViewCache() {
        viewCache.clear()
    }
}
