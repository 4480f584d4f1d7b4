// Stand-in for emoji2's TypefaceEmojiRasterizer (obfuscated s) over the tree's merged metadata repo.
package androidx.emoji2.text

import app.shared.SystemIdInfoDao
import tables.EmojiMetadataEntry

class s(val repo: SystemIdInfoDao, val index: Int) {
    fun c(): EmojiMetadataEntry = EmojiMetadataEntry(null, 0)

    fun b(): Int = 0
}
