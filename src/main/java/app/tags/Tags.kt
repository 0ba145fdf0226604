/*
 * Holds a read-only map from tag names to values of any type, with one shared empty instance.
 */
package app.tags

data class Tags(val tags: Map<String,Any>) {
    companion object{
        val EMPTY = Tags(emptyMap())
    }
}
