// Stand-in for a Glide model loader over a ReaderSource; kind picks the loader.
package reader

class TypedModelReader(val source: ReaderSource, val kind: Int) : ModelReader
