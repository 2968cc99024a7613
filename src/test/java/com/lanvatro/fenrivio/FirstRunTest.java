/*
 * Drives the first-run flow through Robolectric: the splash screen, the rules screen with its two
 * document links, and the language list whose continue button ends the first run. A later launch
 * is also checked, once the stored first-run flag is false and the splash goes straight home.
 * Tests share the app's preferences through prefs(): they write keys before building a screen and
 * read back what it stored. The started helper pops launched intents one at a time, so calling it
 * again proves that nothing else was started.
 */
package com.lanvatro.fenrivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatro.fenrivio.model.language.ItemLanguage;
import com.lanvatro.fenrivio.model.language.LanguageViewModel;
import com.lanvatro.fenrivio.ui.activity.MainActivity;
import com.lanvatro.fenrivio.ui.activity.RuleActivity;
import com.lanvatro.fenrivio.ui.activity.SelectLanguageActivity;
import com.lanvatro.fenrivio.ui.activity.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import listener.LinkClickListener;
import prefs.PrefsHolder;

/** First run (splash, consent, rules, language choice) and the launch after it. */
public class FirstRunTest extends AppTestCase {
    /**
     * Tests write PREF_* keys here before building a screen so it reads them on create, and read
     * them afterwards to see what it saved.
     */
    private static SharedPreferences prefs() {
        return PrefsHolder.getInstance(context()).getPreferences();
    }

    /**
     * Calling this twice in a row checks that exactly one screen was opened.
     */
    private static String started(android.app.Activity activity) {
        Intent intent = nextStarted(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Uses the package's launch intent, as the launcher would. setup() has run create, start and
     * resume before the test looks at the splash.
     */
    private static SplashScreenActivity launch() {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
    }

    @Test
    public void firstLaunchTintsBarGetsConsentAndOpensRulesOnce() {
        SplashScreenActivity splash = launch();
        ProgressBar bar = splash.findViewById(R.id.pb_loading);
        // Only the progress layer is picked out of the LayerDrawable, and it must carry a blue
        // SRC_IN filter. PorterDuffColorFilter compares by colour and mode.
        assertEquals(new PorterDuffColorFilter(context().getColor(R.color.blue), PorterDuff.Mode.SRC_IN),
                ((LayerDrawable) bar.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress).getColorFilter());
        // The start guard is already set when setup() returns, before any queued work has run.
        assertTrue(splash.getStartGuard().get());
        // Runs the queued main-looper work, which is where the consent result arrives.
        idle();
        // consent callback and canRequestAds() both ask to start the ads: one route, no ad phase
        assertEquals(RuleActivity.class.getName(), started(splash));
        // A second start would show up here, so null means the rules route ran once.
        assertNull(started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchEndsAdPhaseOnceAndOpensHome() {
        // With the first-run flag false, the splash goes to the home screen instead of the rules.
        prefs().edit().putBoolean("PREF_IS_FIRST_RUN_LANGUAGE", false).commit();
        SplashScreenActivity splash = launch();
        // The next main-looper task is the ad timeout. Some time passes during setup, so the delay
        // left must be above 3900 and at most 4000 ms.
        long timeout = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertTrue(String.valueOf(timeout), timeout > 3900 && timeout <= 4000);
        // the stand-in's failed load ends the phase; the 4000 ms timeout later finds it ended
        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
        // Letting the timeout fire must not start the home screen a second time.
        idle();
        assertNull(started(splash));
    }

    @Test
    public void ruleLinksOpenTheDocumentAndStartOpensLanguages() {
        RuleActivity rule = Robolectric.buildActivity(RuleActivity.class).setup().get();
        TextView privacy = rule.findViewById(R.id.tv_app_privacy);
        Spanned text = (Spanned) privacy.getText();
        String[] words = {rule.getString(R.string.text_terms_of_service), rule.getString(R.string.text_privacy_policy_2)};
        // Each clickable span must be blue, cover one of the two words, and open the same document
        // with ACTION_VIEW.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        Set<String> linked = new HashSet<>();
        for (ClickableSpan link : links) {
            linked.add(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
            // Index 0 throws if no ForegroundColorSpan overlaps the link, so an uncoloured link
            // fails here.
            ForegroundColorSpan color = text.getSpans(text.getSpanStart(link), text.getSpanEnd(link), ForegroundColorSpan.class)[0];
            assertEquals(rule.getColor(R.color.blue), color.getForegroundColor());
            // The span is clicked the way a tap on its text would click it. Its intent is taken at
            // once, so each link is checked against its own start.
            link.onClick(privacy);
            Intent view = nextStarted(rule);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(LinkClickListener.DOCUMENT_URL, view.getDataString());
        }
        // Set equality shows both words are linked, and the length check rules out one word linked
        // twice.
        assertEquals(new HashSet<>(Arrays.asList(words)), linked);
        assertEquals(2, links.length);

        rule.findViewById(R.id.bt_start).performClick();
        assertEquals(SelectLanguageActivity.class.getName(), started(rule));
    }

    @Test
    public void languageListMarksCurrentSelectsTappedAndShowsEmptyText() {
        // French is stored before the screen opens, so the list must mark it as current.
        prefs().edit().putString("PREF_LANGUAGE", "fr").commit();
        SelectLanguageActivity screen = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        idle();
        RecyclerView list = screen.findViewById(R.id.rv_list_language);
        // The adapter must show every item the view model publishes.
        List<ItemLanguage> items = ((LanguageViewModel) screen.languageViewModel.getValue()).getListLanguageState().getValue();
        assertEquals(items.size(), list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(0, ((FrameLayout) screen.findViewById(R.id.cl_contains_ads)).getChildCount());
        // checkedRow gives the adapter position of the one checked row, and that row's item must
        // carry the stored code.
        assertEquals("fr", items.get(checkedRow(list)).getCode());

        // The last row can be off screen, and findViewHolderForAdapterPosition returns null for a
        // position with no bound view. So the list is scrolled and laid out before the tap.
        int tapped = items.size() - 1;
        list.scrollToPosition(tapped);
        idle();
        list.findViewHolderForAdapterPosition(tapped).itemView.findViewById(R.id.cl_contains_item).performClick();
        idle();
        // Only the tapped row stays checked, because checkedRow fails if two rows are checked.
        assertEquals(tapped, checkedRow(list));
        assertEquals(items.get(tapped).getCode(), screen.selectedLanguage);
        TextView name = list.findViewHolderForAdapterPosition(tapped).itemView.findViewById(R.id.tv_language);
        assertEquals(items.get(tapped).getLocale(), name.getText().toString());

        ((MutableLiveData<List<ItemLanguage>>) ((LanguageViewModel) screen.languageViewModel.getValue())
                .getListLanguageState()).setValue(Collections.emptyList());
        // Once an empty list is published, the empty text becomes visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty).getVisibility());
    }

    /**
     * Returns the adapter position of the single checked radio button among the attached rows, or
     * -1 when none is checked. A second checked row fails the inner assertion. Rows not attached
     * to the RecyclerView are never looked at.
     */
    private static int checkedRow(RecyclerView list) {
        int checked = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((RadioButton) row.findViewById(R.id.rb_selected)).isChecked()) {
                assertEquals(-1, checked);
                checked = list.getChildAdapterPosition(row);
            }
        }
        return checked;
    }

    @Test
    public void continueStoresAndAppliesChosenLanguageAndEndsFirstRun() {
        SelectLanguageActivity screen = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        idle();
        RecyclerView list = screen.findViewById(R.id.rv_list_language);
        // Taps row 1 and reads the code the screen now holds as selected.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_contains_item).performClick();
        String code = screen.selectedLanguage;
        screen.findViewById(R.id.ib_continue).performClick();
        assertEquals(code, prefs().getString("PREF_LANGUAGE", null));
        // Continue both saves the code and applies it as the app-wide locale.
        assertEquals(code, AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertFalse(prefs().getBoolean("PREF_IS_FIRST_RUN_LANGUAGE", true));
        Intent home = nextStarted(screen);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Masking with both flags checks that each one is set while allowing other flags. If
        // CLEAR_TASK were missing, the AND would give NEW_TASK alone and fail.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, home.getFlags() & newTask);
    }

    @Test
    public void continueWithoutChoiceKeepsLanguageAndNextLaunchGoesHome() {
        // No row is tapped here, so the stored German must survive continue.
        prefs().edit().putString("PREF_LANGUAGE", "de").commit();
        SelectLanguageActivity screen = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        idle();
        screen.findViewById(R.id.ib_continue).performClick();
        assertEquals("de", prefs().getString("PREF_LANGUAGE", null));
        assertFalse(prefs().getBoolean("PREF_IS_FIRST_RUN_LANGUAGE", true));
        assertEquals(MainActivity.class.getName(), started(screen));

        // A fresh splash, built after continue cleared the flag, goes home.
        SplashScreenActivity splash = launch();
        idle();
        assertEquals(MainActivity.class.getName(), started(splash));
    }
}
