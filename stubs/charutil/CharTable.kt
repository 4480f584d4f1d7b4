// Stand-in for the shared char table AbstractProtocol's recycle-pool kind reads at construction.
package charutil

object CharTable {
    @JvmField
    val chars = CharArray(0)
}
