/*
 * Click handlers on this screen set a CPU frequency ceiling for cores 0 and 1 from a fixed list of
 * steps. onCreate shows the layout, makes the toolbar the action bar and opens the private
 * "preferences" store. Each handler then sends four shell commands through Root.exec, saves an
 * integer level under the key "Max" and closes the activity. The handlers share only the prefs
 * field, so they rely on onCreate having run first. The saved level is a code, not a frequency: 0
 * is 1512000 kHz, 1 to 26 are lower ceilings, and 27 and 28 are higher ones.
 */
package f6.freedom.kernel;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;

/**
 * Inherits from MainActivity, so any behaviour MainActivity has in onCreate or onKeyDown also
 * applies here through the super calls below.
 */
public class MaxFrequency extends MainActivity {

    /**
     * Holds the app-private "preferences" file and stays null until onCreate assigns it, so a
     * handler run before that would throw NullPointerException at prefs.edit().
     */
    private SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to be called, and calling it first lets the inherited
        // setup finish before this screen adds its own views.
        super.onCreate(savedInstanceState);
        // The layout has to be set before findViewById, because the toolbar lookup only searches
        // views that are already inflated.
        setContentView(R.layout.max_frequency);
        Toolbar toolbar = (Toolbar) findViewById(R.id.mytoolbar);
        setSupportActionBar(toolbar);
        // After setSupportActionBar the support action bar is this toolbar, so the next call has
        // an object to act on. The assert only records that expectation and is checked only when
        // Java assertions are enabled.
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Other code must use the same file name "preferences" to see the "Max" value written
        // below. MODE_PRIVATE limits the file to this app.
        prefs = getSharedPreferences("preferences", MODE_PRIVATE);


    }

    // Each handler writes the max frequency of both cores as root, stores the chosen level and closes.
    public void TwentyEightMax(View view) {
        // chmod 666 first makes the sysfs file readable and writable by every user, so the echo
        // redirect on the next line can open it. Each core gets its own chmod-then-write pair in
        // that order, and every handler below follows the same pattern.
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        // cpufreq's scaling_max_freq takes kHz, so 1728000 is a 1.728 GHz cap. It is the highest
        // value written anywhere in this class, and each handler writes the same number to both
        // cores.
        Root.exec("echo '1728000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '1728000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        // The top frequency is saved as 28, not 0. Anything that reads "Max" back must map codes
        // with this table, not assume that a larger code means a lower or higher clock.
        editor.putInt("Max", 28);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // calling finish straight after does not lose the value.
        editor.apply();
        // Closing the activity right after applying returns the user to the previous screen. No
        // result from Root.exec is checked, so the level is saved whatever the shell writes did.
        finish();
    }

    /**
     * 1620000 kHz is 1.62 GHz, 108000 kHz below the level 28 value and 108000 kHz above the level
     * 0 value. It is saved as code 27.
     */
    public void TwentySevenMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '1620000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '1620000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 27);
        editor.apply();
        finish();
    }

    /**
     * Level 0 is 1512000 kHz. From here through level 20 each level lowers the cap by 54000 kHz,
     * so level n writes 1512000 - 54000 × n.
     */
    public void ZeroMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '1512000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '1512000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 0);
        editor.apply();
        finish();
    }

    /**
     * Level 1 works out as 1512000 - 54000 = 1458000 kHz.
     */
    public void OneMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '1458000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '1458000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 1);
        editor.apply();
        finish();
    }

    /**
     * Level 2 works out as 1512000 - 2 × 54000 = 1404000 kHz.
     */
    public void TwoMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '1404000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '1404000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 2);
        editor.apply();
        finish();
    }
    /**
     * Level 3 works out as 1512000 - 162000 = 1350000 kHz.
     */
    public void ThreeMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '1350000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '1350000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 3);
        editor.apply();
        finish();
    }
    /**
     * Level 4 works out as 1512000 - 216000 = 1296000 kHz.
     */
    public void FourMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '1296000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '1296000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 4);
        editor.apply();
        finish();
    }
    /**
     * Level 5 works out as 1512000 - 270000 = 1242000 kHz.
     */
    public void FiveMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '1242000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '1242000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 5);
        editor.apply();
        finish();
    }
    /**
     * Level 6 works out as 1512000 - 324000 = 1188000 kHz.
     */
    public void SixMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '1188000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '1188000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 6);
        editor.apply();
        finish();
    }
    /**
     * Level 7 works out as 1512000 - 378000 = 1134000 kHz.
     */
    public void SevenMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '1134000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '1134000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 7);
        editor.apply();
        finish();
    }
    /**
     * Level 8 works out as 1512000 - 432000 = 1080000 kHz, about 1.08 GHz.
     */
    public void EightMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '1080000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '1080000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 8);
        editor.apply();
        finish();
    }
    /**
     * Level 9 works out as 1512000 - 486000 = 1026000 kHz.
     */
    public void NineMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '1026000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '1026000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 9);
        editor.apply();
        finish();
    }
    /**
     * Level 10 works out as 1512000 - 540000 = 972000 kHz, the first value under 1 GHz, so the
     * string has six digits.
     */
    public void TenMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '972000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '972000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 10);
        editor.apply();
        finish();
    }
    /**
     * Level 11 works out as 1512000 - 594000 = 918000 kHz.
     */
    public void ElevenMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '918000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '918000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 11);
        editor.apply();
        finish();
    }
    /**
     * Level 12 works out as 1512000 - 648000 = 864000 kHz.
     */
    public void TwelveMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '864000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '864000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 12);
        editor.apply();
        finish();
    }
    /**
     * Level 13 works out as 1512000 - 702000 = 810000 kHz.
     */
    public void ThirteenMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '810000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '810000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 13);
        editor.apply();
        finish();
    }
    /**
     * Level 14 works out as 1512000 - 756000 = 756000 kHz, so here the level's drop and the cap
     * are the same number.
     */
    public void FourteenMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '756000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '756000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 14);
        editor.apply();
        finish();
    }
    /**
     * Level 15 works out as 1512000 - 810000 = 702000 kHz.
     */
    public void FifteenMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '702000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '702000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 15);
        editor.apply();
        finish();
    }
    /**
     * Level 16 works out as 1512000 - 864000 = 648000 kHz.
     */
    public void SixteenMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '648000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '648000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 16);
        editor.apply();
        finish();
    }
    /**
     * Level 17 works out as 1512000 - 918000 = 594000 kHz.
     */
    public void SeventeenMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '594000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '594000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 17);
        editor.apply();
        finish();
    }
    /**
     * Level 18 works out as 1512000 - 972000 = 540000 kHz.
     */
    public void EighteenMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '540000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '540000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 18);
        editor.apply();
        finish();
    }
    /**
     * Level 19 works out as 1512000 - 1026000 = 486000 kHz.
     */
    public void NineteenMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '486000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '486000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 19);
        editor.apply();
        finish();
    }
    /**
     * Level 20 is the last 54000 kHz step: 1512000 - 20 × 54000 = 432000 kHz.
     */
    public void TwentyMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '432000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '432000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 20);
        editor.apply();
        finish();
    }
    /**
     * From level 21 the step shrinks to 48000 kHz, so level n here writes 432000 - 48000 × (n -
     * 20). For level 21 that is 384000 kHz.
     */
    public void TwentyoneMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '384000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '384000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 21);
        editor.apply();
        finish();
    }
    /**
     * Level 22 works out as 432000 - 2 × 48000 = 336000 kHz.
     */
    public void TwentytwoMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '336000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '336000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 22);
        editor.apply();
        finish();
    }
    /**
     * Level 23 works out as 432000 - 144000 = 288000 kHz.
     */
    public void TwentythreeMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '288000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '288000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 23);
        editor.apply();
        finish();
    }
    /**
     * Level 24 works out as 432000 - 192000 = 240000 kHz.
     */
    public void TwentyFourMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '240000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '240000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 24);
        editor.apply();
        finish();
    }
    /**
     * Level 25 works out as 432000 - 240000 = 192000 kHz.
     */
    public void TwentyFiveMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '192000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '192000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 25);
        editor.apply();
        finish();
    }
    /**
     * Level 26 works out as 432000 - 6 × 48000 = 144000 kHz, the lowest cap in this class. A new
     * step needs a new handler, a matching code, and both cores written in the same
     * chmod-then-echo order.
     */
    public void TwentySixMax(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("echo '144000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        Root.exec("echo '144000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Max", 26);
        editor.apply();
        finish();
    }

    // The menu key is consumed and does nothing here.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the event as handled, so neither the superclass nor the system ever
        // sees a menu key press on this screen.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        // Every other key goes to MainActivity's handling unchanged, which keeps back and other
        // keys working as they do on other screens.
        return super.onKeyDown(keyCode, event);
    }

}
