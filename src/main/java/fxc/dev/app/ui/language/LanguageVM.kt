/*
 * Holds the fixed list of offered languages and which one is selected, both as state flows read by
 * LanguageActivity. The activity writes codes into selectedCodeFlow. A coroutine started at
 * construction combines those codes with the fixed list and writes a re-marked copy into
 * languageListFlow.
 */
package fxc.dev.app.ui.language

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.viewModelScope
import fxc.dev.app.R
import fxc.dev.app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import app.language.LanguageModel

class LanguageVM : BaseViewModel() {

    /**
     * Starts as "sys" when no app-specific locale is set, otherwise as the first locale's
     * language, for example "fr" for fr-FR. "sys" matches no entry, because System Language has a
     * null code, so at first nothing is marked.
     */
    val selectedCodeFlow = MutableStateFlow<String?>(
        if (AppCompatDelegate.getApplicationLocales().isEmpty) "sys"
        else AppCompatDelegate.getApplicationLocales()[0]!!.language
    )
    /**
     * Every entry is unselected until the combine coroutine first emits.
     */
    val languageListFlow = MutableStateFlow(
        buildLanguages()
    )

    init {
        viewModelScope.launch {
            // flowOf(codes) emits once, so combine re-runs the mapping on each new
            // selectedCodeFlow value. Collecting into languageListFlow then replaces its value.
            val codes = buildLanguages()
            // Mark the language whose code matches the current selection
            combine(flowOf(codes), selectedCodeFlow) { languages, selectedCode ->
                languages.map {
                    // Copies each entry with isSelected recomputed. A null selected code marks
                    // only System Language.
                    LanguageModel(
                        title = it.title,
                        code = it.code,
                        icon = it.icon,
                        isSelected = it.code == selectedCode
                    )
                }
            }.collect(languageListFlow)
        }
    }

    companion object {
        @JvmStatic
        private fun buildLanguages(): List<LanguageModel> = listOf(
            LanguageModel("中文 (简体)", "zh", R.drawable.ic_chinese, false),
            LanguageModel("हिन्दी", "hi", R.drawable.ic_hindi, false),
            LanguageModel("Español", "es", R.drawable.ic_spanish, false),
            LanguageModel("English", "en", R.drawable.ic_english, false),
            LanguageModel("العربية", "ar", R.drawable.ic_arabic, false),
            LanguageModel("Français", "fr", R.drawable.ic_french, false),
            LanguageModel("বাংলা", "bn", R.drawable.ic_bengali, false),
            LanguageModel("Português", "pt", R.drawable.ic_portuguese, false),
            LanguageModel("Kiswahili", "sw", R.drawable.ic_swahili, false),
            LanguageModel("Bahasa Indonesia", "in", R.drawable.ic_bahasa_indonesia, false),
            LanguageModel("日本語", "ja", R.drawable.ic_japanese, false),
            LanguageModel("Deutsch", "de", R.drawable.ic_german, false),
            LanguageModel("ਪੰਜਾਬੀ", "pa", R.drawable.ic_punjabi, false),
            LanguageModel("فارسی", "fa", R.drawable.ic_persian, false),
            LanguageModel("Italiano", "it", R.drawable.ic_italian, false),
            LanguageModel(
                "System Language", null,
                R.drawable.logo_img, false,
            ),
        )
    }
}
