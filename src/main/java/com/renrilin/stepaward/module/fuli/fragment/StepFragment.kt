package com.renrilin.stepaward.module.fuli.fragment

import com.renrilin.stepaward.base.fragment.BaseFragment

/** 审核与安全模式下的步数页签 */
class StepFragment : BaseFragment()
