/*
 * Checks the shell around the pages: MainActivity opens on pager item 1, where the view 2131362331
 * is shown and the preview is not, and the Clock tab moves to item 0 and shows the preview. It
 * also checks that recreating the activity leaves exactly one MainPagerFragment and one child in
 * R.id.main, and that both tabs still switch after it.
 */
package jp.co.gartalio.teltarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import clock.ui.MainPagerFragment;

@RunWith(RobolectricTestRunner.class)
public class ShellTest extends AppTestSupport {

    @Test
    public void opensOnTheAboutPageWithNoWidgetAndShowsSettingsAfterItsTab() {
        agreePrivacyPolicy();
        MainActivity activity = start();
        assertEquals(1, pager().getCurrentItem());
        assertTrue(shown(activity.findViewById(2131362331)));
        assertFalse(shown(activity.findViewById(R.id.preview)));
        // The about tab's action asked for the consent form, which the stand-in cannot build.
        assertTrue(ShadowLog.getLogsForTag("MainPagerFragment").stream().anyMatch(l -> l.msg.contains("No available form")));

        tapTab("Clock");
        assertEquals(0, pager().getCurrentItem());
        assertTrue(shown(activity.findViewById(R.id.preview)));
        assertFalse(shown(activity.findViewById(2131362331)));
    }

    @Test
    public void aRecreatedActivityHoldsOnePager() {
        agreePrivacyPolicy();
        start();
        // recreate() rebuilds the activity from its saved state; the two counts below fail if a
        // second pager gets added on top of the restored one.
        controller.recreate();
        idle();
        // Counts through the platform fragment manager, where the restored pager lives.
        assertEquals(1, controller.get().getFragmentManager().getFragments().stream().filter(f -> f instanceof MainPagerFragment).count());
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.main)).getChildCount());
        tapTab("Clock");
        assertTrue(shown(controller.get().findViewById(R.id.preview)));
        tapTab("About");
        assertTrue(shown(controller.get().findViewById(2131362331)));
    }
}
