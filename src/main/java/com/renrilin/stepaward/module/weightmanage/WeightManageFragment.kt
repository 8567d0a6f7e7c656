package com.renrilin.stepaward.module.weightmanage

import com.renrilin.stepaward.base.fragment.BaseFragment

/** 体重管理页签 */
class WeightManageFragment : BaseFragment()
