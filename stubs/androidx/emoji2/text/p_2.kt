// Stand-in for emoji2's MetadataRepo.Node (obfuscated p_2): the code point trie.
package androidx.emoji2.text

class p_2(capacity: Int) {
    fun a(rasterizer: s, start: Int, end: Int) {
        // The stand-in rasterizer carries no code points, so nothing is added to the trie.
    }
}
