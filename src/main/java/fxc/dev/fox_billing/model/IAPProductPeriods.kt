package fxc.dev.fox_billing.model

/**
 * The billing period of a product, from its ISO 8601 code.
 */
enum class IAPProductPeriods(val code: String) {
    WEEKLY("P1W"),
    MONTHLY("P1M"),
    YEARLY("P1Y"),
}
