package unnamed

/**
 * 壁纸是否处于预览
 */
object PreviewState {
    /** 预览状态在这里没有读取者，不保存 */
    @JvmStatic
    fun setActive(active: Boolean) {
    }
}
