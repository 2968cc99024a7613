/*
 * Holds a fixed list of six languages in LiveData, ordered once when the model is built.
 * setUpLanguage stores the chosen code in SharedPreferences and then applies it through
 * AppCompatDelegate. setFirstLanguageRun only clears a flag.
 */
package com.lanvatro.fenrivio.model.language

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvatro.fenrivio.R
import prefs.PrefsHolder
import java.util.Locale

/**
 * The language screen's model: the languages offered (with their flags), and the choice, which is
 * stored (PREF_LANGUAGE) and applied as the app's locale. The current language (the stored one,
 * else the device's) comes first, as LanguageAdapter marks the first row until one is tapped.
 */
class LanguageViewModel(private val context: Context) : ViewModel() {
    /**
     * sortedByDescending on a Boolean puts true first and keeps the rest in order. If no code
     * matches, for example for a device language of ja, the list stays as written.
     */
    private val listLanguageState = MutableLiveData<List<ItemLanguage>>(
        listOf(
            ItemLanguage("English", "en", R.drawable.ic_flag_en),
            ItemLanguage("Español", "es", R.drawable.ic_flag_es),
            ItemLanguage("Français", "fr", R.drawable.ic_flag_fr),
            ItemLanguage("Deutsch", "de", R.drawable.ic_flag_de),
            ItemLanguage("Português", "pt", R.drawable.ic_flag_pt),
            ItemLanguage("Tiếng Việt", "vi", R.drawable.ic_flag_vi)
        ).sortedByDescending { it.code == currentLanguage() }
    )

    /**
     * Locale.getDefault().language is just the language part, so a device set to pt-BR yields pt
     * and matches.
     */
    private fun currentLanguage(): String =
        PrefsHolder.getInstance(context).preferences.getString("PREF_LANGUAGE", null)
            ?: Locale.getDefault().language

    fun getListLanguageState(): LiveData<List<ItemLanguage>> = listLanguageState

    fun setUpLanguage(code: String) {
        PrefsHolder.getInstance(context).preferences.edit().putString("PREF_LANGUAGE", code).apply()
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(code))
    }

    fun setFirstLanguageRun() {
        PrefsHolder.getInstance(context).preferences.edit().putBoolean("PREF_IS_FIRST_RUN_LANGUAGE", false).apply()
    }
}
