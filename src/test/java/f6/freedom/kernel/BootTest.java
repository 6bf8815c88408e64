/*
 * Checks what the boot broadcast does to the CPU and block-device nodes. boot() delivers
 * BOOT_COMPLETED and drains the main looper, so the receiver has run before any node is read.
 * settings() joins a CPU's governor, max and min frequency with the scheduler of the block device
 * of the same number. With OnBoot set, boot writes the stored choices or, lacking them, defaults;
 * without it the stock values stay.
 */
package f6.freedom.kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BootTest extends PhoneTest {

    private static final String CPU = "/sys/devices/system/cpu/cpu";

    private static void boot() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Without idling, the broadcast would only be queued and every node would still hold its
        // stock value.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String settings(int cpu) throws Exception {
        // For cpu 1 this reads cpu1's three cpufreq nodes and mmcblk1's scheduler, giving for
        // example "interactive 1188000 384000 noop deadline [cfq] ...".
        return read(CPU + cpu + "/cpufreq/scaling_governor") + " " + read(CPU + cpu + "/cpufreq/scaling_max_freq")
                + " " + read(CPU + cpu + "/cpufreq/scaling_min_freq")
                + " " + read("/sys/block/mmcblk" + cpu + "/queue/scheduler");
    }

    /** The nodes that boot set stay writable by root alone. */
    private static void assertOnlyRootWrites(int cpu) throws Exception {
        for (String node : new String[] {CPU + cpu + "/cpufreq/scaling_governor", CPU + cpu + "/cpufreq/scaling_max_freq",
                CPU + cpu + "/cpufreq/scaling_min_freq", "/sys/block/mmcblk" + cpu + "/queue/scheduler"}) {
            assertEquals(node, "rw-r--r--", mode(node));
        }
    }

    @Test
    public void withOnBootTheStoredOrDefaultChoicesComeBack() throws Exception {
        preferences().edit().putBoolean("OnBoot", true).commit();
        boot();
        // No Gov, Max, Min or Schlr is stored yet, so these are the values boot falls back on.
        assertEquals("interactive 1188000 384000 " + schedulers("cfq"), settings(0));
        assertEquals("interactive 1188000 384000 " + schedulers("cfq"), settings(1));
        assertOnlyRootWrites(0);
        assertOnlyRootWrites(1);

        // Schlr 10 is row's position in the schedulers() list, counting noop as 0; the other
        // indexes are checked only through the values they produce.
        preferences().edit().putInt("Gov", 16).putInt("Max", 27).putInt("Min", 24).putInt("Schlr", 10).commit();
        boot();
        assertEquals("freedom 1620000 240000 " + schedulers("row"), settings(0));
        assertEquals("freedom 1620000 240000 " + schedulers("row"), settings(1));
    }

    @Test
    public void withoutOnBootNothingIsWrittenAndTheChoicesAreCleared() throws Exception {
        preferences().edit().putInt("Gov", 16).putInt("Max", 27).putInt("Min", 24).putInt("Schlr", 10).commit();
        boot();
        // These equal the phone's stock values, so the stored indexes were not applied; of the
        // stored keys, only the removal of Gov is asserted.
        assertEquals("ondemand 1512000 384000 " + schedulers("row"), settings(0));
        assertEquals("ondemand 1512000 384000 " + schedulers("row"), settings(1));
        assertFalse(preferences().contains("Gov"));
    }
}
