// Stand-in for the SDK value-supplier interface the merged AbstractProtocol implements (no members called).
package source

interface ValueSupplier
