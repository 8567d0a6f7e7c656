package com.renrilin.stepaward.module.fragment

import com.renrilin.stepaward.base.fragment.BaseFragment

/** 空白页签 */
class EmptyFragment : BaseFragment()
