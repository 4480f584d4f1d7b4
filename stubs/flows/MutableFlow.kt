// Stand-in for kotlinx.coroutines' MutableSharedFlow type as R8 renamed it (flows.MutableFlow).
package flows

interface MutableFlow
