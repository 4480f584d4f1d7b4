/*
 * A function object that builds a fresh PremiumManager on each invocation.
 */
package fxc.dev.common.premium

object PremiumManagerFactory : () -> PremiumManager {
    override fun invoke(): PremiumManager {
        return PremiumManager()
    }
}
