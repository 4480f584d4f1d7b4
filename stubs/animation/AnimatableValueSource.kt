// Stand-in for Lottie's animatable value (keyframe list) as the merged AbstractProtocol names it.
package animation

interface AnimatableValueSource {
    fun list(): List<*>

    fun isStatic(): Boolean
}
