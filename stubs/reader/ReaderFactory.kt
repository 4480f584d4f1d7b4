// Stand-in for Glide's ModelLoaderFactory as the merged AbstractProtocol names it.
package reader

interface ReaderFactory {
    fun createReader(registry: ReaderRegistry): ModelReader
}
