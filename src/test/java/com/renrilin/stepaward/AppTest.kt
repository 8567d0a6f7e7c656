package com.renrilin.stepaward

import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @After
    fun resetARouter() {
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    @Test
    fun appStartsARouterWithItsRouteTables() {
        assertTrue(ARouter.getInstance().build("/arouter/service/interceptor").navigation() is InterceptorService)
    }
}
