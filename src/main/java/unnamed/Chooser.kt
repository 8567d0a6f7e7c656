/*
 * An item source whose get operator returns a nested item source by integer index.
 */
package unnamed

interface Chooser<KeySubclass> : ItemSource<KeySubclass> {
    operator fun get(index: Int): ItemSource<KeySubclass>
}
