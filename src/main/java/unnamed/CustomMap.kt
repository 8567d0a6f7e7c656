/*
 * A base for read-write maps built on java.util.AbstractMap: subclasses supply entries, keys and
 * size, while values falls back to AbstractMap's view derived from entries.
 */
package unnamed

import java.util.AbstractMap
import kotlin.jvm.internal.markers.KMappedMarker

@SinceKotlin("1.1")
abstract class CustomMap<K, V> : AbstractMap<K, V>(), KMappedMarker {
    abstract override val entries: MutableSet<MutableMap.MutableEntry<K, V>>

    abstract override val keys: MutableSet<K>

    abstract override val size: Int

    override val values: MutableCollection<V>
        get() = super.values
}
