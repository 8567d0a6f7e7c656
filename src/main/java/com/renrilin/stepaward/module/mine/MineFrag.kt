package com.renrilin.stepaward.module.mine

import com.renrilin.stepaward.base.fragment.BaseFragment

// “我的”页签的各个版本
class MineFrag : BaseFragment()
