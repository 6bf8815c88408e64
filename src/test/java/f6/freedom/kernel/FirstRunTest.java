/*
 * Checks the Application's first-run step. With a kernel marker missing, it makes the max
 * frequency node writable by everyone and records firstTime in the default preferences, and later
 * creations leave the node alone. With every marker present, it only records firstTime.
 */
package f6.freedom.kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FirstRunTest extends PhoneTest {

    private static final String MAX = "/sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq";

    /** Before Android creates the app: a phone where one kernel marker file is missing. */
    @BeforeClass
    public static void phoneWithoutAMarker() throws Exception {
        run("stock");
        run("rm", "/ver-f6.txt");
    }

    /**
     * Left empty so that PhoneTest's per-test reset does not bring back the marker removed in
     * phoneWithoutAMarker.
     */
    @Override
    public void stock() {
    }

    @Test
    public void firstLaunchOpensMaxFrequencyOnce() throws Exception {
        assertEquals("rw-rw-rw-", mode(MAX));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("firstTime", false));

        run("chmod", "644", MAX);
        // firstTime is already set, so the restored 644 mode must survive a second onCreate.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("rw-r--r--", mode(MAX));
    }

    @Test
    public void withEveryMarkerOnlyAsksForSu() throws Exception {
        run("stock");
        // Clearing firstTime makes this onCreate behave as a first launch.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().clear().commit();
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("rw-r--r--", mode(MAX));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("firstTime", false));
    }
}
