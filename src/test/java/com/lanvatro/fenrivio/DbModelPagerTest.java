/*
 * Checks ModelContainerActivity1 for a database brand. Each model becomes an On page and an Off
 * page with matching tabs, and tabs, pager and the next and previous buttons stay in step. The
 * power buttons send the model's PowerOn or PowerOff row and open a prompt. The prompt's yes opens
 * settings; its no moves to the next page or, on the last page, opens the IR check. Pages are
 * reached through activity.adapter.fragments, so a page must be made current and the looper idled
 * before its view exists.
 */
package com.lanvatro.fenrivio;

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
import com.lanvatro.fenrivio.ui.activity.ModelContainerActivity1;
import com.lanvatro.fenrivio.ui.activity.SettingRemoteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.ui.binding.PagerBinding;

/** A database brand's models as On/Off pages and tabs, their IR test and the save prompt. */
public class DbModelPagerTest extends AppTestCase {
    /** main_frame of the rows FR-100 PowerOn (_id 1) and FR-200 PowerOff (_id 12) in ACLOCAL.db. */
    private static final String FR100_ON = "9000,4500,560,560,560,560,560,560,560,560,560,1690,560,560,560,560,560,560,"
            + "560,1690,560,1690,560,1690,560,1690,560,560,560,1690,560,1690,560,1690,560,1690,560,560,560,560,560,"
            + "560,560,560,560,560,560,560,560,560,560,560,560,1690,560,1690,560,1690,560,1690,560,1690,560,1690,560,"
            + "1690,560";
    /**
     * These are compared as text with the comma-joined pulses the shadow recorded, so both order
     * and exact values must match.
     */
    private static final String FR200_OFF = "9000,4500,560,1690,560,560,560,560,560,560,560,1690,560,560,560,560,560,"
            + "560,560,560,560,1690,560,1690,560,1690,560,560,560,1690,560,1690,560,1690,560,560,560,1690,560,560,560,"
            + "560,560,560,560,560,560,560,560,560,560,1690,560,560,560,1690,560,1690,560,1690,560,1690,560,1690,560,"
            + "1690,560";

    /**
     * A null brand leaves out the key_brand extra, which covers the screen with no brand.
     */
    private static ModelContainerActivity1 start(String brand) {
        Intent intent = new Intent(context(), ModelContainerActivity1.class);
        if (brand != null) {
            intent.putExtra("key_brand", brand);
        }
        ModelContainerActivity1 activity = Robolectric.buildActivity(ModelContainerActivity1.class, intent).setup().get();
        idle();
        return activity;
    }

    private static PagerBinding views(ModelContainerActivity1 activity) {
        return (PagerBinding) activity.getBinding();
    }

    /** Shows the page at position and clicks one of its buttons. */
    private static void click(ModelContainerActivity1 activity, int position, int button) {
        // Passing false skips the scroll animation, so the page is current after one idle.
        views(activity).viewPager.setCurrentItem(position, false);
        idle();
        activity.adapter.fragments.get(position).requireView().findViewById(button).performClick();
        idle();
    }

    private static String pulses(int[] pattern) {
        // Joins the pattern into the same text form as main_frame; for example, {9000, 4500}
        // becomes "9000,4500".
        return Arrays.stream(pattern).mapToObj(String::valueOf).collect(Collectors.joining(","));
    }

    @Test
    public void brandModelsBecomeOnAndOffPagesWithTabs() {
        ModelContainerActivity1 activity = start("Frostel");
        PagerBinding views = views(activity);

        List<String> tabs = new ArrayList<>();
        List<String> pages = new ArrayList<>();
        // Each tab's page is made current before it is read, because a page that was never shown
        // may have no view yet.
        for (int i = 0; i < views.tabLayout.getTabCount(); i++) {
            tabs.add(String.valueOf(views.tabLayout.getTabAt(i).getText()));
            views.viewPager.setCurrentItem(i, false);
            idle();
            View page = activity.adapter.fragments.get(i).requireView();
            pages.add(((TextView) page.findViewById(R.id.tv_model_name)).getText().toString());
        }
        // Models come in order FR-100, then FR-200, each with On before Off, which gives four
        // pages and four tabs with the same titles.
        List<String> expected = Arrays.asList("FR-100 On", "FR-100 Off", "FR-200 On", "FR-200 Off");
        assertEquals(expected, tabs);
        assertEquals(expected, pages);
        assertSame(activity.adapter, views.viewPager.getAdapter());
        // The ad stand-in never fills its frame.
        assertEquals(0, views.container.getChildCount());
    }

    @Test
    public void tabsAndPagesFollowEachOtherAndNextPreviousStopAtTheEnds() {
        ModelContainerActivity1 activity = start("Frostel");
        PagerBinding views = views(activity);

        // Selecting a tab moves the pager, and moving the pager selects the tab; both directions
        // are checked.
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
        // Next on the last page, 3, and previous on the first page, 0, both leave the pager where
        // it is.
        click(activity, 3, R.id.bt_next);
        assertEquals(3, views.viewPager.getCurrentItem());
        click(activity, 0, R.id.bt_previous);
        assertEquals(0, views.viewPager.getCurrentItem());
    }

    @Test
    public void powerButtonsSendTheModelsPowerRowThenAskWhetherItWorked() {
        ModelContainerActivity1 activity = start("Frostel");

        // Page 0 is FR-100 On and page 3 is FR-200 Off, so the two sends must match FR100_ON and
        // then FR200_OFF.
        click(activity, 0, R.id.bt_power);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(activity, 3, R.id.bt_power);
        assertEquals(Arrays.asList(38000, 38000), IrShadow.frequencies);
        assertEquals(FR100_ON, pulses(IrShadow.patterns.get(0)));
        assertEquals(FR200_OFF, pulses(IrShadow.patterns.get(1)));

        // A model without a PowerOn row sends nothing, and the prompt still opens.
        ShadowDialog.getLatestDialog().dismiss();
        // Calls onPowerOn directly with a name that has no row. The lookup finds nothing and posts
        // nothing, so the pattern count stays at two.
        activity.onPowerOn("FR-900 On", 0);
        idle();
        assertEquals(2, IrShadow.patterns.size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void savePromptYesOpensSettingsAndNoStepsOnOrChecksIr() {
        ModelContainerActivity1 activity = start("Frostel");
        PagerBinding views = views(activity);

        click(activity, 1, R.id.bt_power);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Yes passes the page's title both as key_brand and as key_original_ac_name, with
        // key_activity set to "database".
        dialog.findViewById(R.id.bt_confirm_success).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = nextStarted(activity);
        assertEquals(SettingRemoteActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("FR-100 Off", settings.getStringExtra("key_brand"));
        assertEquals("FR-100 Off", settings.getStringExtra("key_original_ac_name"));
        assertEquals("database", settings.getStringExtra("key_activity"));

        click(activity, 1, R.id.bt_power);
        // No on page 1 moves the pager to page 2 and starts no activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm_fail).performClick();
        idle();
        assertEquals(2, views.viewPager.getCurrentItem());
        assertNull(nextStarted(activity));

        click(activity, 3, R.id.bt_power);
        // Page 3 has no next page, so no opens CheckIrActivity instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm_fail).performClick();
        assertEquals(CheckIrActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void withoutBrandNothingLoadsAndHeaderButtonsWork() {
        // Without key_brand, no tabs are built and no adapter is set on the pager.
        ModelContainerActivity1 activity = start(null);
        assertEquals(0, views(activity).tabLayout.getTabCount());
        assertNull(views(activity).viewPager.getAdapter());

        activity.findViewById(R.id.bt_attention).performClick();
        assertEquals(CheckIrActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The attention button opens the IR check but leaves this screen running.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.bt_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
