package unnamed

/**
 * 可按键类型取出条目的来源
 */
interface ItemSource<KeySubclass>

/**
 * 持有 Java 类型的对象
 */
interface TypeHolder
