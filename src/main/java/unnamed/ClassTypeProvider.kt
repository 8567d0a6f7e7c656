/*
 * A type holder that also exposes the Java Class object it stands for.
 */
package unnamed

interface ClassTypeProvider : TypeHolder {
    val javaType: Class<*>
}
