/*
 * Forwards the special-ROM check to Rom.isSpecialRom.
 */
package unnamed

import com.renrilin.stepaward.base.utils.Rom

object SystemUtils {
    fun isSpecialRom() = Rom.isSpecialRom()
}
