package com.renrilin.stepaward.base.bean

/**
 * 主界面页签：type 1 按 id 建页签，2 按 url（ARouter 路径或网页），4 为外部页面
 */
class MainTabBean {
    var id: Int = 0
    var type: Int = 0
    var index: Int = 0
    var url: String? = null
    var title: String? = null
    var style: String? = null
}
