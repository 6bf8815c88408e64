/*
 * Checks the toolbar menu shared by the screens, using the governors screen: share, more apps,
 * about, read me, the up arrow and the hardware menu key. menu() builds the screen once per test
 * and returns its toolbar menu. installApp() registers a minimal app with an intent filter, so
 * Robolectric's package manager can resolve implicit intents to it.
 */
package f6.freedom.kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MenuTest extends PhoneTest {

    private Activity screen;

    /** Every screen extends MainActivity, so each has its menu; this one is the governors. */
    private Menu menu() {
        // Kept in a field so that repeated calls, and the assertions that read screen, all use the
        // same activity.
        if (screen == null) {
            screen = Robolectric.buildActivity(Governors.class).setup().get();
        }
        // Lets work the screen posted to the main thread run before the menu is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) screen.findViewById(R.id.mytoolbar)).getMenu();
    }

    private static void installApp(String name, IntentFilter filter) {
        ComponentName app = new ComponentName(name, name + ".Main");
        // Implicit startActivity intents carry CATEGORY_DEFAULT, so a filter without it would not
        // match them.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    @Test
    public void shareSendsTheStoreLink() throws Exception {
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addDataType("text/plain");
        installApp("mail", send);
        Menu menu = menu();
        menu.performIdentifierAction(R.id.share, 0);
        // The first entry of the share submenu is taken as the target app.
        Menu targets = menu.findItem(R.id.share).getSubMenu();
        targets.performIdentifierAction(targets.getItem(0).getItemId(), 0);
        assertEquals("http://play.google.com/store/apps/details?id=f6.freedom.kernel",
                shadowOf(screen).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsOpensTheStoreOrElseTheWeb() {
        menu().performIdentifierAction(R.id.moreApps, 0);
        // Without checkActivities, Robolectric records the start even though nothing handles
        // market:, so the store link is what gets started.
        assertEquals("market://search?q=pub:ExamplePublisher",
                shadowOf(screen).getNextStartedActivity().getDataString());

        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        installApp("browser", web);
        // From here, a start that no activity resolves throws; only the browser handles http, so
        // the market intent fails and the web link is started instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menu().performIdentifierAction(R.id.moreApps, 0);
        assertEquals("http://play.google.com/store/search?q=pub:ExamplePublisher",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void aboutAndReadMeShowTheirDialogs() {
        menu().performIdentifierAction(R.id.action_about, 0);
        // The about dialog is found by the text of R.string.about anywhere in its view tree, not
        // by a message view.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                screen.getString(R.string.about)));

        menu().performIdentifierAction(R.id.readMe, 0);
        assertTrue(dialogMessage().startsWith("This app is for the LG Optimus F6 MS500 and D500 only."));
    }

    @Test
    public void upArrowGoesBack() {
        menu();
        Toolbar toolbar = screen.findViewById(R.id.mytoolbar);
        // Clicks every ImageButton child of the toolbar, the navigation button among them; one of
        // these clicks must finish the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void menuKeyOpensNothing() {
        menu();
        // A full down and up press, followed by an idle, gives the key every chance to open the
        // overflow menu before the check.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((Toolbar) screen.findViewById(R.id.mytoolbar)).isOverflowMenuShowing());
    }
}
