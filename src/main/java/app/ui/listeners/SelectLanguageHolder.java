/*
 * Holds one SelectLanguageActivity reference, set once in the constructor and never changed.
 */
package app.ui.listeners;

import com.lanvatro.fenrivio.ui.activity.SelectLanguageActivity;

public final class SelectLanguageHolder {
    public final SelectLanguageActivity activity;

    public SelectLanguageHolder(SelectLanguageActivity selectLanguageActivity) {
        this.activity = selectLanguageActivity;
    }
}
