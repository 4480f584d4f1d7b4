/*
 * Wraps a single source string in a data class with generated equality.
 */
package fxc.dev.app.domain.model.sony.response

data class SourceListItemResponse(
    val source: String
)
