package unnamed

interface Accessor<Target, Value> {
    fun set(target: Target, property: Property<*>, value: Value)
    fun get(target: Target, property: Property<*>): Value
}
