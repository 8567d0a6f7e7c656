package com.renrilin.stepaward.module.fuli.fragment

import com.renrilin.stepaward.base.fragment.BaseFragment

/** 动态福利页签 */
class DynamicFuLiFragment : BaseFragment()
