// Stand-in for AndroidAsync's result callback (FutureCallback: an exception or a result).
package callbacks

interface ResultCallback {
    fun onResult(exception: Exception?, result: Any?) {}

    // The failure-only form (CompletedCallback) the merged holders implement.
    fun onFailure(exception: Exception?) {}
}
