package unnamed

/**
 * 可按键类型取出条目的来源
 */
interface ItemSource<KeySubclass>
