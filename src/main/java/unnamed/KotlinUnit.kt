package unnamed

public object KotlinUnit {
    override fun toString() = "kotlin.Unit"
}
