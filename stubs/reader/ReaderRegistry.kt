// Stand-in for Glide's MultiModelLoaderFactory.
package reader

class ReaderRegistry
