// Stand-in for emoji2's flatbuffer MetadataItem table.
package tables

open class EmojiMetadataEntry(@JvmField val buffer: Any?, @JvmField val position: Int) {
    fun offset(vtableOffset: Int): Int = 0
}
