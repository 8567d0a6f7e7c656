/*
 * Reads and writes a value for a given property on a target object.
 */
package unnamed

import kotlin.reflect.KProperty

interface Accessor<Target, Value> {
    fun set(target: Target, property: KProperty<*>, value: Value)
    fun get(target: Target, property: KProperty<*>): Value
}
