// Stand-in for Glide's R8-renamed engine parts holder (holders.ValueHolder): the source and settings an
// engine is built from.
package holders

class ValueHolder(val source: Any?, val settings: Any?)
