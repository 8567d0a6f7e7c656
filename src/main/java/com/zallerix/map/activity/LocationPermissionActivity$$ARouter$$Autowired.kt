package com.zallerix.map.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the "byClick", "fromNew" and "observeString" extras into the target; a missing extra keeps the field's
 * default.
 */
class `LocationPermissionActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val instance = target as LocationPermissionActivity
        instance.byClick = instance.intent.getBooleanExtra("byClick", instance.byClick)
        instance.fromNew = instance.intent.getBooleanExtra("fromNew", instance.fromNew)
        instance.observeString = instance.intent.getStringExtra("observeString") ?: instance.observeString
    }
}
