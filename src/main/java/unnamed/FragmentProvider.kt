/*
 * An ARouter provider interface through which callers obtain two BaseFragment instances.
 */
package unnamed

import com.renrilin.stepaward.base.fragment.BaseFragment
import com.alibaba.android.arouter.facade.template.IProvider

interface FragmentProvider : IProvider {
    fun getSecend(): BaseFragment
    fun getFirstFragment(): BaseFragment
}
