/*
 * Checks the settings screen. After a refresh it shows the current governor, max and min in MHz
 * and the scheduler, and each row opens its choice screen. Leaving the screen stops its refresh
 * threads, and an older kernel marker brings a notice without blocking the screen. The Apply on
 * boot switch stores its state under OnBoot.
 */
package f6.freedom.kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.SwitchCompat;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsTest extends PhoneTest {

    @Test
    public void showsTheCurrentSettingsAndOpensTheirScreens() throws Exception {
        FreedomSettings settings = Robolectric.buildActivity(FreedomSettings.class).setup().get();
        refresh();
        // With every marker at its stock value, no notice appears.
        assertNull(dialogMessage());
        assertEquals("ondemand", text(settings, R.id.selectedgov));
        assertEquals("1512", text(settings, R.id.selectedmax));
        assertEquals("384", text(settings, R.id.selectedmin));
        assertEquals("row", text(settings, R.id.selectedsch));

        String[][] buttons = {{"Governor", "Governors"}, {"Max frequency (MHz)", "MaxFrequency"},
                {"Min frequency (MHz)", "MinFrequency"}, {"I/O scheduler", "Schedulers"}};
        for (String[] button : buttons) {
            click(settings, button[0]);
            // Each click's started intent is consumed here, so the next pass sees only its own.
            assertEquals("f6.freedom.kernel." + button[1],
                    shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }

        run("rm", "/sys/block/mmcblk0/queue/scheduler");
        refresh();
        // A missing scheduler node shows as an empty name.
        assertEquals("", text(settings, R.id.selectedsch));
    }

    @Test
    public void leavingTheScreenStopsBothRefreshes() throws Exception {
        assertRefreshEndsWith(Robolectric.buildActivity(FreedomSettings.class).setup());
    }

    @Test
    public void anOlderKernelBringsTheNoticeAndTheScreenStillLoads() throws Exception {
        // Overwriting the third marker with an older version text makes the new-features notice
        // show when the screen is created.
        write("/ver3-f6.txt", "Freedom Kernel v3");
        FreedomSettings settings = Robolectric.buildActivity(FreedomSettings.class).setup().get();
        assertTrue(dialogMessage().startsWith("New features have been added."));
        refresh();
        assertEquals("ondemand", text(settings, R.id.selectedgov));
    }

    @Test
    public void onBootSwitchIsStoredBothWays() {
        FreedomSettings settings = Robolectric.buildActivity(FreedomSettings.class).setup().get();
        SwitchCompat onBoot = settings.findViewById(R.id.onBootswitch);
        // The switch starts off, since no OnBoot value is stored yet.
        assertFalse(onBoot.isChecked());
        click(settings, "Apply on boot");
        assertTrue(preferences().getBoolean("OnBoot", false));

        // A fresh screen reads the stored true, so its switch starts checked and the next click
        // stores false.
        FreedomSettings again = Robolectric.buildActivity(FreedomSettings.class).setup().get();
        assertTrue(((SwitchCompat) again.findViewById(R.id.onBootswitch)).isChecked());
        click(again, "Apply on boot");
        assertFalse(preferences().getBoolean("OnBoot", true));
    }
}
