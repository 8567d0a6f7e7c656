/*
 * Appends each given string in order and returns the same builder for chaining.
 */
package unnamed

inline fun StringBuilder.appendAll(vararg value: String): StringBuilder {
    value.forEach {
        this.append(it)
    }
    return this
}
