package com.renrilin.stepaward.module.fragment

import com.renrilin.stepaward.base.fragment.BaseFragment

/** 步数页签 */
class StepFragment : BaseFragment()
