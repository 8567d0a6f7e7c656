package unnamed

/**
 * 持有 Java 类型的对象
 */
interface TypeHolder
