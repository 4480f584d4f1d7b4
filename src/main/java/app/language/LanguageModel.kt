/*
 * Immutable row data for the language list; isSelected drives all selection styling.
 */
package app.language

data class LanguageModel(
    val title: String,
    val code: String?,
    val icon: Int,
    val isSelected: Boolean,
)
