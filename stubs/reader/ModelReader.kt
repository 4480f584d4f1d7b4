// Stand-in for Glide's ModelLoader.
package reader

interface ModelReader
