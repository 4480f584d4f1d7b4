// Stand-in for appcompat's R8-renamed delegate (compat.CompatDelegate) as the back callback calls it.
package compat

interface CompatDelegate {
    fun handleBackPressed()
}
