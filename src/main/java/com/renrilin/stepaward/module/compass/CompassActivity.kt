package com.renrilin.stepaward.module.compass

import com.renrilin.stepaward.base.fragment.BaseFragment

/** 指南针页签（以页签 Fragment 使用） */
class CompassActivity : BaseFragment()
