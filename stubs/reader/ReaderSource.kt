// Stand-in for the data source a Glide model loader opens.
package reader

interface ReaderSource
