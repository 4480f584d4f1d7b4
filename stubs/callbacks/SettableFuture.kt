// Stand-in for AndroidAsync's SimpleFuture as the resolve-then-connect role of SystemIdInfoDao uses it.
package callbacks

class SettableFuture {
    var parent: Any? = null
        private set

    fun setComplete(exception: Exception?, result: Any?): Boolean = false

    fun setParent(parent: Any?): SettableFuture {
        this.parent = parent
        return this
    }
}
