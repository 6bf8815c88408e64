package f6.freedom.kernel;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Tests run inside the phone stand-in (stubs/phone): each starts from the phone's stock files and
 * reads what the app's root commands left there.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PhoneTest {

    @Before
    public void stock() throws Exception {
        run("stock");
    }

    /** The screens' refresh threads end when their screen is destroyed; stop the rest so they outlive no test. */
    @After
    public void stopRefreshing() {
        for (Thread thread : refreshThreads()) {
            thread.interrupt();
        }
    }

    /** The screens' one-second refresh threads that are running. */
    static List<Thread> refreshThreads() {
        List<Thread> threads = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            Class<?> screen = thread.getClass().getEnclosingClass();
            if ((screen == MainActivity.class || screen == FreedomSettings.class) && thread.isAlive()) {
                threads.add(thread);
            }
        }
        return threads;
    }

    /** Destroys the screen, as leaving or rotating it does: no refresh thread may outlive it. */
    static void assertRefreshEndsWith(ActivityController<? extends MainActivity> screen) throws InterruptedException {
        List<Thread> running = refreshThreads();
        assertFalse(running.isEmpty());
        screen.pause().stop().destroy();
        for (Thread thread : running) {
            thread.join(2000);
            assertFalse(thread.isAlive());
        }
    }

    static void run(String... command) throws Exception {
        if (new ProcessBuilder(command).inheritIO().start().waitFor() != 0) {
            throw new AssertionError(String.join(" ", command) + " failed");
        }
    }

    static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path))).trim();
    }

    /** The file's permissions as ls shows them, e.g. "rw-r--r--". */
    static String mode(String path) throws IOException {
        return PosixFilePermissions.toString(Files.getPosixFilePermissions(Paths.get(path)));
    }

    static void write(String path, String text) throws IOException {
        Files.write(Paths.get(path), (text + "\n").getBytes());
    }

    /** Waits for the next one-second refresh of the screen and lets it run. */
    static void refresh() throws InterruptedException {
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A scheduler node as the kernel shows it: the app's 11 schedulers, the active one in brackets. */
    static String schedulers(String active) {
        return "noop deadline cfq fifo sio vr fiops tripndroid zen sioplus row".replace(active, "[" + active + "]");
    }

    /** The app's own preferences file, where the screens store their choices. */
    static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view showing this text, as a person would. */
    static void click(Activity activity, String label) {
        View view = find(activity.getWindow().getDecorView(), label);
        if (view == null) {
            throw new AssertionError("no view shows " + label);
        }
        view.performClick();
    }

    static View find(View view, String label) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The message of the dialog on screen, or null where none is showing. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
