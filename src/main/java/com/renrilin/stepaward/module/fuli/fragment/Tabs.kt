package com.renrilin.stepaward.module.fuli.fragment

import com.renrilin.stepaward.base.fragment.BaseFragment

/** 福利页签 */
class FuLiFragment : BaseFragment()

/** 动态福利页签 */
class DynamicFuLiFragment : BaseFragment()

/** 审核与安全模式下的步数页签 */
class StepFragment : BaseFragment()
