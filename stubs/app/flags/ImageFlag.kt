// Stand-in for a library type that app.flags.FlagSet (an SDK's flag set, not the app's own) holds; the
// library is not known or served, and nothing reads these flags.
package app.flags

interface ImageFlag
