package unnamed

/**
 * 由存储管理器延迟计算的注解集合
 */
open class LazyAnnotations(storageManager: ke3, compute: ps2<List<i03>>) : k03 {
    private val annotationsLazy: fe3 = storageManager.oOOoO0oO(compute)

    val annotations by annotationsLazy

    override fun isEmpty(): Boolean = annotations.isEmpty()

    override fun iterator(): Iterator<i03> = annotations.iterator()
}
