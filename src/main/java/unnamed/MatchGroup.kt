/*
 * Holds one captured group. Equality and hashing use both the text and its IntRange, so equal text
 * at different positions is unequal.
 */
package unnamed

/**
 * 一个匹配分组：捕获到的 [value] 及其所在的 [range]
 */
class MatchGroup(
    val value: String,
    val range: IntRange,
)  {
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchGroup) return false
        if (value != other.value) return false
        if (range != other.range) return false
        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        // Combines the two field hashes with 31, consistent with the fields equals compares.
        result = 31 * result + range.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchGroup(value=$value, range=$range)"
    }
}
