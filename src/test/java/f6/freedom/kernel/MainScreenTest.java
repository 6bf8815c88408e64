/*
 * Checks the main screen's figures against the phone's files and Robolectric's memory and storage
 * shadows, and checks its Settings and Install kernel buttons. The figures taken from files come
 * from a refresh that repeats every second, so each check first waits for one with refresh(). Both
 * buttons check su before their second requirement, and a failed check shows a dialog and starts
 * no activity.
 */
package f6.freedom.kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

public class MainScreenTest extends PhoneTest {

    @Test
    public void showsThePhonesFiguresEverySecond() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        refresh();
        assertEquals("Kernel version:  3.4.0.Freedom", text(main, R.id.kernelV));
        assertEquals("1512 mhz", text(main, R.id.currentClock));
        assertEquals("ondemand governor", text(main, R.id.currentGov));
        assertEquals("1512 max", text(main, R.id.currentMax));
        assertEquals("384 min", text(main, R.id.currentMin));
        assertEquals("row scheduler", text(main, R.id.currentSch));
        assertEquals("CPU temp: 41\u00B0C", text(main, R.id.currCpuTemp));
        assertEquals("Battery temp: 32\u00B0C", text(main, R.id.battTemp));
        assertEquals("CPU1: online", text(main, R.id.CPU1));
        assertEquals("Battery level:  87%", text(main, R.id.battLevel));
        assertEquals("GPU clock:  400 mhz", text(main, R.id.gpuFreq));

        write("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq", "384000");
        write("/sys/devices/system/cpu/cpu1/online", "0");
        refresh();
        // The 384000 just written shows as 384 mhz, the stock 1512000 having shown as 1512, and an
        // online value of 0 shows as offline.
        assertEquals("384 mhz", text(main, R.id.currentClock));
        assertEquals("CPU1: offline", text(main, R.id.CPU1));

        run("rm", "/sys/block/mmcblk0/queue/scheduler");
        refresh();
        // With the scheduler node gone the name is empty, which leaves only the suffix.
        assertEquals(" scheduler", text(main, R.id.currentSch));
    }

    @Test
    public void leavingTheScreenStopsItsRefresh() throws Exception {
        assertRefreshEndsWith(Robolectric.buildActivity(MainActivity.class).setup());
    }

    @Test
    public void showsRamAndStorageOnceInReadableUnits() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 2 << 30 is 2,147,483,648 bytes, shown as 2.15 GB, and 512 << 20 is 536,870,912 bytes,
        // shown as 537 MB, so the units step by 1000, not 1024.
        memory.totalMem = 2L << 30;
        memory.availMem = 512L << 20;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // 4096-byte blocks times a million blocks is past the int range.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 250_000);
        ShadowStatFs.registerStats(new File("/storage/external_SD"), 2_000_000, 0, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("RAM:  2.15 GB total  /  537 MB free", text(main, R.id.ramInfo));
        // 1,000,000 blocks of 4096 bytes make 4,096,000,000 bytes, shown as 4.10 GB. "remain" uses
        // the 250,000 available blocks (1,024,000,000 bytes, 1.02 GB), not the 500,000 free ones.
        assertEquals("Internal sd:  4.10 GB total  /  1.02 GB remain", text(main, R.id.dataSize));
        // 2,000,000 blocks make 8,192,000,000 bytes, shown as 8.19 GB, and no available blocks
        // show as 0 B.
        assertEquals("External sd:  8.19 GB total  /  0 B remain", text(main, R.id.extSize));
    }

    @Test
    public void withoutTheCardOrTheKernelSaysSo() throws Exception {
        run("rm", "-r", "/storage/external_SD", "/ver-f6.txt", "/ver2-f6.txt", "/ver3-f6.txt");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("External sd:  no access!", text(main, R.id.extSize));
        // With all three marker files gone, the version falls back to the os.version system
        // property.
        assertEquals("Kernel version:  " + System.getProperty("os.version"), text(main, R.id.kernelV));
    }

    @Test
    public void settingsButtonNeedsSuThenTheKernel() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, "Settings");
        assertEquals(FreedomSettings.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // No dialog comes up when both requirements are met.
        assertNull(dialogMessage());

        run("rm", "/ver-f6.txt", "/ver2-f6.txt", "/ver3-f6.txt");
        click(main, "Settings");
        assertTrue(dialogMessage().startsWith("You must install the latest version"));

        run("rm", "/system/xbin/su");
        click(main, "Settings");
        // su is removed while the markers are still gone, and the root message shows, so su is
        // checked first.
        assertEquals("You must be rooted to access these settings.", dialogMessage());
        // The earlier successful start was already consumed, so this null covers only the refused
        // clicks.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void installButtonNeedsSuThenTheSupportedPhone() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, "Install kernel");
        assertEquals(FreedomInstaller.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        run("rm", "/init.f6mt.rc");
        click(main, "Install kernel");
        // Without /init.f6mt.rc the phone counts as unsupported, even with su present.
        assertTrue(dialogMessage().startsWith("This kernel is only for the LG Optimus F6"));

        run("rm", "/system/xbin/su");
        click(main, "Install kernel");
        // The missing phone file is not reported once su is gone, so su is checked first here too.
        assertEquals("You must be rooted to install this kernel.", dialogMessage());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
