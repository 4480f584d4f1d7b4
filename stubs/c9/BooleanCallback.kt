// Stand-in name for the stdlib's Function1 as R8 renamed it (c9.BooleanCallback), taking a Boolean.
package c9

typealias BooleanCallback = (Boolean) -> Unit
