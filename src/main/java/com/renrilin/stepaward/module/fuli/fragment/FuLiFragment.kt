package com.renrilin.stepaward.module.fuli.fragment

import com.renrilin.stepaward.base.fragment.BaseFragment

/** 福利页签 */
class FuLiFragment : BaseFragment()
