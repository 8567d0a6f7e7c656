package com.renrilin.stepaward

import dalvik.system.DexFile
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.Collections
import java.util.Enumeration

/**
 * The host has no dex files: ARouter's route tables are listed from the class path instead
 * (registered for every test in robolectric.properties).
 */
@Implements(DexFile::class)
class ShadowDexFile {
    @Implementation
    protected fun __constructor__(fileName: String) {
    }

    @Implementation
    protected fun entries(): Enumeration<String> {
        val dir = "com/alibaba/android/arouter/routes"
        val names = mutableSetOf<String>()
        for (url in Collections.list(javaClass.classLoader!!.getResources(dir))) {
            if (url.protocol != "file") continue
            File(url.toURI()).list()?.filter { it.endsWith(".class") }
                ?.forEach { names += dir.replace('/', '.') + "." + it.removeSuffix(".class") }
        }
        return Collections.enumeration(names)
    }

    @Implementation
    protected fun close() {
    }
}
