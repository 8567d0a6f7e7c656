package com.renrilin.stepaward.business.net.bean.guide

/**
 * 新手引导奖励
 */
class GuideRewardInfo
