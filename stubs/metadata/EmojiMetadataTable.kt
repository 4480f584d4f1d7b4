// Stand-in for emoji2's flatbuffer MetadataList table.
package metadata

open class EmojiMetadataTable(@JvmField val buffer: Any?, @JvmField val position: Int) {
    fun offset(vtableOffset: Int): Int = 0
}
