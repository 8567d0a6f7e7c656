/*
 * A tab fragment that uses BaseFragment's behaviour unchanged, adding nothing.
 */
package com.renrilin.stepaward.module.mine

import com.renrilin.stepaward.base.fragment.BaseFragment

class TaurusMineFragment : BaseFragment()
