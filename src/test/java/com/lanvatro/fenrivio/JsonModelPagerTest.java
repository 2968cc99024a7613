/*
 * Opens ModelContainerActivity2 for a brand and checks that each remote in that brand's asset file
 * becomes an On page and an Off page, with a matching tab. Pressing power on a page sends that
 * remote's code through the IR shadow and raises a dialog asking whether it worked. Yes opens the
 * settings screen; no moves to the next page, or opens the IR check on the last one. The click
 * helper must show a page and idle before its fragment's view exists, so every button press goes
 * through it.
 */
package com.lanvatro.fenrivio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanvatro.fenrivio.ui.activity.CheckIrActivity;
import com.lanvatro.fenrivio.ui.activity.ModelContainerActivity2;
import com.lanvatro.fenrivio.ui.activity.SettingRemoteActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import binding.ModelPagerBinding;

/** A JSON brand's remotes as On/Off pages and tabs, their IR test and the save prompt. */
public class JsonModelPagerTest extends AppTestCase {
    /**
     * Passes the brand as key_brand and idles so the pages are built.
     */
    private static ModelContainerActivity2 start(String brand) {
        Intent intent = new Intent(context(), ModelContainerActivity2.class).putExtra("key_brand", brand);
        ModelContainerActivity2 activity = Robolectric.buildActivity(ModelContainerActivity2.class, intent).setup().get();
        idle();
        return activity;
    }

    private static ModelPagerBinding views(ModelContainerActivity2 activity) {
        return (ModelPagerBinding) activity.getBinding();
    }

    /** Shows the page at position and clicks one of its buttons. */
    private static void click(ModelContainerActivity2 activity, int position, int button) {
        // Jumps without smooth scrolling, then idles so the page's fragment has a view before its
        // button is looked up.
        views(activity).viewPager.setCurrentItem(position, false);
        idle();
        activity.adapter.fragments.get(position).requireView().findViewById(button).performClick();
        idle();
    }

    /** The command of remote i in the shipped brand file, split on its separator. */
    private static String[] asset(String brand, int i, String command, String separator) throws Exception {
        // The brand file is a JSON array: element i holds one object under the key i written as
        // text, mapping command names to code strings.
        try (InputStream in = context().getAssets().open("remotes/ac/" + brand)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new JSONArray(text).getJSONObject(i).getJSONObject(String.valueOf(i)).getString(command).split(separator);
        }
    }

    @Test
    public void assetRemotesBecomeOnAndOffPagesWithTabs() {
        // The brand is given with a capital and a trailing space, and the expected names show that
        // it still loads two remotes.
        ModelContainerActivity2 activity = start("Aurenta ");
        ModelPagerBinding views = views(activity);

        assertEquals(0, views.tabLayout.getSelectedTabPosition());
        List<String> tabs = new ArrayList<>();
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < views.tabLayout.getTabCount(); i++) {
            tabs.add(String.valueOf(views.tabLayout.getTabAt(i).getText()));
            views.viewPager.setCurrentItem(i, false);
            idle();
            View page = activity.adapter.fragments.get(i).requireView();
            pages.add(((TextView) page.findViewById(R.id.tv_model_name)).getText().toString());
        }
        // Each remote gives an On page and then an Off page, and the tab titles equal the page
        // model names.
        List<String> expected = Arrays.asList("Aurenta 1 On", "Aurenta 1 Off", "Aurenta 2 On", "Aurenta 2 Off");
        assertEquals(expected, tabs);
        assertEquals(expected, pages);
        // The pager uses the activity's own adapter, whose fragments list the tests index by page
        // position.
        assertSame(activity.adapter, views.viewPager.getAdapter());
    }

    @Test
    public void tabsAndPagesFollowEachOtherAndNextPreviousStopAtTheEnds() {
        ModelContainerActivity2 activity = start("zefora");
        ModelPagerBinding views = views(activity);

        // Selecting a tab moves the pager, and moving the pager selects the tab.
        views.tabLayout.getTabAt(2).select();
        idle();
        assertEquals(2, views.viewPager.getCurrentItem());
        views.viewPager.setCurrentItem(1, false);
        idle();
        assertEquals(1, views.tabLayout.getSelectedTabPosition());

        click(activity, 1, R.id.bt_next);
        assertEquals(2, views.viewPager.getCurrentItem());
        assertEquals(2, views.tabLayout.getSelectedTabPosition());
        click(activity, 2, R.id.bt_previous);
        assertEquals(1, views.viewPager.getCurrentItem());
        // Next on the last page (3) and previous on the first page (0) leave the pager where it
        // is.
        click(activity, 3, R.id.bt_next);
        assertEquals(3, views.viewPager.getCurrentItem());
        click(activity, 0, R.id.bt_previous);
        assertEquals(0, views.viewPager.getCurrentItem());
    }

    @Test
    public void rawRemoteSendsItsDecimalPulsesAt38kHzThenAsksWhetherItWorked() throws Exception {
        ModelContainerActivity2 activity = start("aurenta");
        // Page 2 is the On page of the second remote (index 1), so its power button sends that
        // remote's Power On.
        click(activity, 2, R.id.bt_power);

        // Raw codes are comma-separated decimal durations, sent unchanged at 38000 Hz.
        int[] expected = Arrays.stream(asset("aurenta", 1, "Power On", ",")).mapToInt(Integer::parseInt).toArray();
        assertEquals(Arrays.asList(38000), IrShadow.frequencies);
        assertArrayEquals(expected, IrShadow.patterns.get(0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void hexRemoteSendsItsCarrierAndCountsTimesThePeriod() throws Exception {
        ModelContainerActivity2 activity = start("zefora");
        // Page 1 is the Off page of the first remote (index 0).
        click(activity, 1, R.id.bt_power);

        // "0000 006D 0022 0000 <counts>": 1000000 / (0x6D * 0.241246) = 38028.9, sent as 38028 Hz; period 26.296 us.
        String[] code = asset("zefora", 0, "Power Off", " ");
        assertEquals("006D", code[1]);
        // Counts start at word 4. Each is multiplied by 1000000 / 38028 and rounded: for example
        // 0x0156 = 342 gives 8993.
        int[] expected = Arrays.stream(code, 4, code.length).mapToInt(hex -> (int) Math.round(Integer.parseInt(hex, 16) * 1000000.0 / 38028)).toArray();
        assertEquals(Arrays.asList(38028), IrShadow.frequencies);
        assertArrayEquals(expected, IrShadow.patterns.get(0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void savePromptYesOpensSettingsAndNoStepsOnOrChecksIr() {
        ModelContainerActivity2 activity = start("aurenta");
        ModelPagerBinding views = views(activity);

        click(activity, 2, R.id.bt_power);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming success closes the dialog. It opens settings with the page's model name as
        // both brand and original name, and json as the source.
        dialog.findViewById(R.id.bt_confirm_success).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = nextStarted(activity);
        assertEquals(SettingRemoteActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("Aurenta 2 On", settings.getStringExtra("key_brand"));
        assertEquals("Aurenta 2 On", settings.getStringExtra("key_original_ac_name"));
        assertEquals("json", settings.getStringExtra("key_activity"));

        click(activity, 2, R.id.bt_power);
        // Saying it failed on page 2 moves to page 3 and opens nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm_fail).performClick();
        idle();
        assertEquals(3, views.viewPager.getCurrentItem());
        assertNull(nextStarted(activity));

        click(activity, 3, R.id.bt_power);
        // On the last page there is no next remote to try, so a failure opens the IR check screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm_fail).performClick();
        assertEquals(CheckIrActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void unknownBrandGivesNoPagesAndHeaderButtonsWork() {
        // A brand with no remotes gives no tabs, and no adapter is set on the pager.
        ModelContainerActivity2 activity = start("Nobrand");
        assertEquals(0, views(activity).tabLayout.getTabCount());
        assertNull(views(activity).viewPager.getAdapter());

        // The attention button opens the IR check without closing this screen; the back button
        // closes it.
        activity.findViewById(R.id.bt_attention).performClick();
        assertEquals(CheckIrActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.bt_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
