package com.renrilin.stepaward.module.mine

import com.renrilin.stepaward.base.fragment.BaseFragment

// “我的”页签的各个版本
class MineFrag : BaseFragment()

class FakeMineFragment : BaseFragment()

class HappyStepMineFragment : BaseFragment()

class TaurusMineFragment : BaseFragment()

class DropMineFragment : BaseFragment()

class PocketStepMineFragment : BaseFragment()

class SumMoreStepMineFragment : BaseFragment()

class AuroraMineFragment : BaseFragment()

class RainbowMineFragment : BaseFragment()
