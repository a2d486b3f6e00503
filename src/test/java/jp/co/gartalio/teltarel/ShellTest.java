package jp.co.gartalio.teltarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShellTest extends AppTestSupport {

    @Test
    public void opensOnTheAboutPageWithNoWidgetAndShowsSettingsAfterItsTab() {
        agreePrivacyPolicy();
        MainActivity activity = start();
        assertEquals(1, pager().getCurrentItem());
        assertTrue(shown(activity.findViewById(2131362331)));
        assertFalse(shown(activity.findViewById(R.id.preview)));

        tapTab("Clock");
        assertEquals(0, pager().getCurrentItem());
        assertTrue(shown(activity.findViewById(R.id.preview)));
        assertFalse(shown(activity.findViewById(2131362331)));
    }
}
