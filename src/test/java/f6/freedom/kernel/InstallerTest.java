/*
 * Drives the installer screen's buttons and inspects the boot partition, the init.d folder and
 * /system/reboots afterwards. A successful flash writes the bundled ock.lok to the boot partition,
 * removes its copy from the app's files folder and reboots. When copying into that folder fails, a
 * notice shows, and the partition and reboot file stay untouched.
 */
package f6.freedom.kernel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InstallerTest extends PhoneTest {

    private static final String BOOT = "/dev/block/platform/msm_sdcc.1/by-name/boot";

    @Test
    public void flashWritesTheImageMakesInitDAndReboots() throws Exception {
        FreedomInstaller installer = Robolectric.buildActivity(FreedomInstaller.class).setup().get();
        click(installer, "Flash kernel");
        // Byte-for-byte equality with the asset shows that the whole image was written, not just a
        // prefix of it.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/ock.lok")),
                Files.readAllBytes(Paths.get(BOOT)));
        assertFalse(new File(installer.getFilesDir(), "ock.lok").exists());
        assertEquals("rwxr-xr-x", mode("/system/etc/init.d"));
        assertEquals("reboot", read("/system/reboots"));
    }

    @Test
    public void whenTheCopyFailsOnlyTheNoticeShows() throws Exception {
        FreedomInstaller installer = Robolectric.buildActivity(FreedomInstaller.class).setup().get();
        File files = installer.getFilesDir();
        // A plain file where the files folder should be makes any copy into it fail.
        run("rm", "-r", files.getPath());
        assertTrue(files.createNewFile());
        click(installer, "Flash kernel");
        assertEquals("Sorry! Please Try Again.", dialogMessage());
        assertEquals("stock boot image", read(BOOT));
        assertFalse(new File("/system/reboots").exists());
        // Removes the plain file so that no later test finds it in place of the folder.
        files.delete();
    }

    @Test
    public void whenTheStorageFillsUpDuringTheCopyNothingIsFlashed() throws Exception {
        FreedomInstaller installer = Robolectric.buildActivity(FreedomInstaller.class).setup().get();
        String files = installer.getFilesDir().getPath();
        // The app's storage is full: a small tmpfs with every block taken.
        run("mount", "-t", "tmpfs", "-o", "size=64k", "full", files);
        // cat exits with an error once the disk is full; "|| true" keeps run() from treating that
        // as a failed step.
        run("sh", "-c", "cat /dev/zero > " + files + "/filler 2>/dev/null || true");
        click(installer, "Flash kernel");
        // Unmounted before the assertions so that a failing one cannot leave the full tmpfs over
        // the folder; -l detaches it even while files in it are open.
        run("umount", "-l", files);
        assertEquals("Sorry! Please Try Again.", dialogMessage());
        assertEquals("stock boot image", read(BOOT));
        assertFalse(new File("/system/reboots").exists());
    }

    @Test
    public void featuresButtonOpensTheFeatureList() {
        FreedomInstaller installer = Robolectric.buildActivity(FreedomInstaller.class).setup().get();
        click(installer, "Kernel features");
        Features features = Robolectric.buildActivity(Features.class,
                shadowOf(installer).getNextStartedActivity()).setup().get();
        assertNotNull(find(features.getWindow().getDecorView(), features.getString(R.string.features)));
    }
}
