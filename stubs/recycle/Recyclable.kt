// Stand-in for a pooled object of AbstractProtocol's recycle-pool kind.
package recycle

interface Recyclable
