/*
 * Wraps a StorageManager lazy value, so the annotation list is computed on first access and that
 * single result is reused. Every Annotations query reads through the annotations delegate.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * 由存储管理器延迟计算的注解集合
 */
open class LazyAnnotations(storageManager: StorageManager, compute: () -> List<AnnotationDescriptor>) : Annotations {
    private val annotationsLazy: NotNullLazyValue<List<AnnotationDescriptor>> = storageManager.createLazyValue(compute)

    val annotations by annotationsLazy

    override fun isEmpty(): Boolean = annotations.isEmpty()

    /**
     * Iterates a fresh copy, so removing through the iterator never touches the cached list.
     */
    override fun iterator(): MutableIterator<AnnotationDescriptor> = annotations.toMutableList().iterator()

    /**
     * Returns the first annotation whose FqName is equal, or null; hasAnnotation relies on this.
     */
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? = annotations.firstOrNull { it.fqName == fqName }

    override fun hasAnnotation(fqName: FqName): Boolean = findAnnotation(fqName) != null
}

/**
 * 惰性值作委托：取值即计算（与 kotlin-reflect 自带的同名运算符一致）
 */
private operator fun <T : Any> NotNullLazyValue<T>.getValue(thisRef: Any?, property: KProperty<*>): T = invoke()
