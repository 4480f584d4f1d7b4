package fxc.dev.fox_billing.model

/**
 * Declared in this order so a list sorted by type puts subscriptions first.
 */
enum class IAPProductType {
    Subscription,
    InApp,
}
