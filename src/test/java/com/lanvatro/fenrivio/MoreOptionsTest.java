/*
 * Drives the more-options screen through Robolectric and checks what each row starts or shows. tap
 * clicks one view and asserts that exactly one intent was started. If that intent is a chooser, it
 * returns the wrapped intent instead. assertView compares the action, the data URI and the target
 * package. Dialog tests click through the feedback and rating dialogs and check which buttons send
 * mail, open the store or only close.
 */
package com.lanvatro.fenrivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.lanvatro.fenrivio.lib.ratingbar.ScaleRatingBar;
import com.lanvatro.fenrivio.ui.activity.AppExtensionActivity;
import com.lanvatro.fenrivio.ui.activity.MainActivity;
import com.lanvatro.fenrivio.ui.activity.SelectLanguageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import listener.LinkClickListener;

/** The more-options screen (AppExtensionActivity) and its rows. */
public class MoreOptionsTest extends AppTestCase {
    /**
     * The store page for this app's own package. Rows that point at the store are expected to open
     * this address.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.lanvatro.fenrivio";

    private static AppExtensionActivity open() {
        return Robolectric.buildActivity(AppExtensionActivity.class).setup().get();
    }

    /** Taps a row and returns the intent it started (a chooser is opened to the intent it offers). */
    private static Intent tap(AppExtensionActivity screen, int row) {
        screen.findViewById(row).performClick();
        Intent intent = nextStarted(screen);
        // A second nextStarted must be null, which proves the click started exactly one intent.
        assertNull(nextStarted(screen));
        return intent != null && Intent.ACTION_CHOOSER.equals(intent.getAction())
                ? intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class) : intent;
    }

    private static void assertView(Intent intent, String url, String pkg) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        assertEquals(pkg, intent.getPackage());
    }

    @Test
    public void eachRowReachesItsBranch() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.bt_more_option).performClick();
        Intent more = nextStarted(home);
        // The screen is started from the intent the home screen's more-options button produced, so
        // the screen under test is the one reached in normal navigation.
        AppExtensionActivity screen = Robolectric.buildActivity(AppExtensionActivity.class, more).setup().get();

        // The store rows target the store app's package, while the privacy-policy link has no
        // package and so goes to any handler.
        assertView(tap(screen, R.id.cl_about_us), STORE, "com.android.vending");
        assertView(tap(screen, R.id.cl_more_app), "https://play.google.com/store/search?q=pub:SampleStudio", "com.android.vending");
        assertView(tap(screen, R.id.cl_privacy_policy), LinkClickListener.DOCUMENT_URL, null);
        assertEquals(SelectLanguageActivity.class.getName(), tap(screen, R.id.cl_select_language).getComponent().getClassName());

        // The share text must contain the store address followed by a newline.
        Intent share = tap(screen, R.id.cl_share_app);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(screen.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE + "\n"));

        // The feedback and rate rows start no intent. They only open dialogs, which are checked
        // and dismissed here so the next row is tested alone.
        assertNull(tap(screen, R.id.cl_feedback));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.et_brand_ac) != null);
        ShadowDialog.getLatestDialog().dismiss();
        assertNull(tap(screen, R.id.cl_rate_app));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.rb_rate) instanceof ScaleRatingBar);
        ShadowDialog.getLatestDialog().dismiss();

        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.bt_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutStoreAppMoreAppsOnlyLogsAndStoreLinksOpenInTheBrowser() {
        // With checkActivities on, an intent that no activity resolves is not started. Only a
        // browser is registered, and only for the store URL with no package.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
        AppExtensionActivity screen = open();
        screen.findViewById(R.id.cl_more_app).performClick();
        // The more-apps intent targets the store package, which cannot resolve here. Nothing
        // starts, and one entry is logged under the "Error Open List" tag.
        assertNull(nextStarted(screen));
        assertEquals(1, ShadowLog.getLogsForTag("Error Open List").size());
        screen.findViewById(R.id.cl_rate_app).performClick();
        // The rate dialog starts at five stars, so this opens the store. With the store app
        // missing, it falls back to the package-less intent the browser resolves.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_rate).performClick();
        assertView(nextStarted(screen), STORE, null);
    }

    @Test
    public void feedbackSendsOnlyWithBothFieldsAndCancelCloses() {
        AppExtensionActivity screen = open();
        screen.findViewById(R.id.cl_feedback).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_brand_ac)).setText("Frostel");
        // With only the brand field filled, send does nothing and the dialog stays open.
        dialog.findViewById(R.id.bt_send).performClick();
        assertNull(nextStarted(screen));
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_model_ac)).setText("FR-300");
        Intent mail = tap(dialog, screen, R.id.bt_send);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Air conditioner brand name: Frostel\nModel: FR-300", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(dialog.isShowing());

        screen.findViewById(R.id.cl_feedback).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.bt_cancel).performClick();
        assertFalse(second.isShowing());
        assertNull(nextStarted(screen));
    }

    /**
     * Unlike the row tap above, a dialog send must go through a chooser, and the intent inside it
     * is returned.
     */
    private static Intent tap(Dialog dialog, AppExtensionActivity screen, int button) {
        dialog.findViewById(button).performClick();
        Intent chooser = nextStarted(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    @Test
    public void ratingBelowFiveMailsFeedbackWithDevice() {
        AppExtensionActivity screen = open();
        screen.findViewById(R.id.cl_rate_app).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ScaleRatingBar bar = dialog.findViewById(R.id.rb_rate);
        // Idling lets the dialog be laid out, so the bar has a real width before the touch
        // position is computed.
        idle();
        // a user's tap on the third star
        float x = bar.getPaddingLeft() + 2.5f * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / bar.getNumStars();
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
        assertEquals(3f, bar.getRating(), 0f);
        ((EditText) dialog.findViewById(R.id.tv_comment)).setText("Fan key does nothing");

        Intent mail = tap(dialog, screen, R.id.bt_rate);
        assertEquals("Feed back AC Remote Control", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // A rating below five builds a mail whose text starts with manufacturer, model and SDK
        // level, and ends with the comment after a blank line.
        assertTrue(text, text.startsWith("Device: " + Build.MANUFACTURER + " - " + Build.MODEL + "\n Model SDK: " + Build.VERSION.SDK_INT));
        assertTrue(text, text.endsWith("\n\nFan key does nothing"));
        assertFalse(dialog.isShowing());
        // No toast is shown. The toast appears only on the five-star store path below.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void ratingFiveOpensStoreAndLaterCloses() {
        AppExtensionActivity screen = open();
        screen.findViewById(R.id.cl_rate_app).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The bar starts at five stars, so pressing rate without touching it takes the store path.
        assertEquals(5f, ((ScaleRatingBar) dialog.findViewById(R.id.rb_rate)).getRating(), 0f);
        dialog.findViewById(R.id.bt_rate).performClick();
        assertView(nextStarted(screen), STORE, "com.android.vending");
        assertEquals(screen.getString(R.string.text_rate_google_play), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        screen.findViewById(R.id.cl_rate_app).performClick();
        Dialog later = ShadowDialog.getLatestDialog();
        // The later button only closes the dialog and starts nothing.
        later.findViewById(R.id.bt_later).performClick();
        assertFalse(later.isShowing());
        assertNull(nextStarted(screen));
    }
}
