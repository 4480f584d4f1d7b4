// Stand-in for Lottie's Keyframe as read by AbstractProtocol's keyframe-list kind.
package keyframe

interface KeyframeEntry {
    fun isStatic(): Boolean
}
