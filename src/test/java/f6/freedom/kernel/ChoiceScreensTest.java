/*
 * Drives each choice screen by clicking a labelled button. It checks that the choice reaches both
 * CPUs' cpufreq nodes or both mmcblk scheduler nodes, and that it is stored in the app's
 * preferences as an index. Screens that are already open must show the choice after their next
 * refresh. choose() also asserts that the screen finishes after the click.
 */
package f6.freedom.kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChoiceScreensTest extends PhoneTest {

    private static final String CPU = "/sys/devices/system/cpu/cpu";

    /** Opens the screen, clicks the button showing the label, and checks that it closed. */
    private static void choose(Class<? extends Activity> screen, String label) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        click(activity, label);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void governorIsSetOnBothCpusAndShownInSettings() throws Exception {
        // Built before the choice, so its running refresh has to pick up the new governor rather
        // than its first layout.
        FreedomSettings settings = Robolectric.buildActivity(FreedomSettings.class).setup().get();
        choose(Governors.class, "msm-dcvs");
        assertEquals("msm-dcvs", read(CPU + "0/cpufreq/scaling_governor"));
        assertEquals("msm-dcvs", read(CPU + "1/cpufreq/scaling_governor"));
        assertEquals(9, preferences().getInt("Gov", -1));
        refresh();
        assertEquals("msm-dcvs", text(settings, R.id.selectedgov));
    }

    @Test
    public void maxFrequencyIsSetOnBothCpus() throws Exception {
        choose(MaxFrequency.class, "1728 MHz");
        assertEquals("1728000", read(CPU + "0/cpufreq/scaling_max_freq"));
        assertEquals("1728000", read(CPU + "1/cpufreq/scaling_max_freq"));
        assertEquals(28, preferences().getInt("Max", -1));
    }

    @Test
    public void minFrequencyIsSetOnBothCpusAndStoresItsLevel() throws Exception {
        choose(MinFrequency.class, "240 MHz");
        assertEquals("240000", read(CPU + "0/cpufreq/scaling_min_freq"));
        assertEquals("240000", read(CPU + "1/cpufreq/scaling_min_freq"));
        assertEquals(24, preferences().getInt("Min", -1));

        // A second choice overwrites the first; the test expects 288 MHz to be stored as 0, where
        // 240 MHz was stored as 24.
        choose(MinFrequency.class, "288 MHz");
        assertEquals("288000", read(CPU + "1/cpufreq/scaling_min_freq"));
        assertEquals(0, preferences().getInt("Min", -1));
    }

    @Test
    public void schedulerIsSetOnBothBlockDevicesAndShownOnTheScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FreedomSettings settings = Robolectric.buildActivity(FreedomSettings.class).setup().get();
        // zen is chosen first, so the later deadline check shows that the node changed rather than
        // merely kept an earlier value.
        choose(Schedulers.class, "zen");
        assertEquals(schedulers("zen"), read("/sys/block/mmcblk0/queue/scheduler"));
        choose(Schedulers.class, "deadline");
        assertEquals(schedulers("deadline"), read("/sys/block/mmcblk0/queue/scheduler"));
        assertEquals(schedulers("deadline"), read("/sys/block/mmcblk1/queue/scheduler"));
        // 1 is deadline's position in the schedulers() list, which counts noop as 0.
        assertEquals(1, preferences().getInt("Schlr", -1));
        refresh();
        assertEquals("deadline", text(settings, R.id.selectedsch));
        // The main screen shows the same name with " scheduler" after it.
        assertEquals("deadline scheduler", text(main, R.id.currentSch));
    }
}
