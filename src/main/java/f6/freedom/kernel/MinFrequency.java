/*
 * Lets the user pick the lowest clock the cpufreq driver may use on cpu0 and cpu1, with one public
 * View handler per button. Each handler passes four shell command strings to Root.exec: a chmod
 * and then an echo for each core's scaling_min_freq file, whose values are in kHz under the Linux
 * cpufreq sysfs interface. It then saves an int step code under "Min" in the private "preferences"
 * file and closes the screen. The preferences handle opened in onCreate is the only shared state,
 * so onCreate must run before any handler. The code is saved whatever the commands did, since no
 * result from Root.exec is checked.
 */
package f6.freedom.kernel;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;

/**
 * Inherits MainActivity, whose onCreate chain runs before this screen sets its own layout.
 */
public class MinFrequency extends MainActivity {
    /**
     * Handle to the app's "preferences" file, set in onCreate and used by every handler to record
     * the chosen step code.
     */
    private SharedPreferences prefs;

    /**
     * Sets the layout holding the buttons and installs its toolbar as the action bar with an up
     * arrow. It also opens the preferences, all before any click can arrive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.min_frequency);
        Toolbar toolbar = (Toolbar) findViewById(R.id.mytoolbar);
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Other screens must open the same "preferences" name to see the "Min" value written here.
        prefs = getSharedPreferences("preferences", MODE_PRIVATE);
    }

    /**
     * Highest step: writes 1728000 kHz to both cores and saves code 27. ReadStats.ReadMin divides
     * by 1000 and shows it as "1728 min".
     */
    public void TwentySevenMin(View view) {
        // The chmod comes before the echo so the shell redirect can open the sysfs file for
        // writing. Without it the write may be refused and the clock stays unchanged.
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '1728000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        // Each core has its own scaling_min_freq, so cpu1 is set separately, and no other core is
        // touched.
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '1728000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        // The saved int is a step code, not a frequency. Whatever reads "Min" must map it back
        // using the exact pairs written in these handlers.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 27);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the value is readable even though finish() follows immediately.
        editor.apply();
        // Closes this screen after a single choice, returning to the one that launched it.
        finish();
    }

    /**
     * Writes 1620000 kHz to both cores, 108000 below the top step, and saves code 26.
     */
    public void TwentySixMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '1620000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '1620000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 26);
        editor.apply();

        finish();
    }

    /**
     * Writes 1512000 kHz and saves code 23, not 0. From here down to TwentythreeMin the code drops
     * by one per step. Across the 54000 kHz run from here to TwentyMin, code = (frequency −
     * 270000) / 54000, e.g. (1512000 − 270000) / 54000 = 23.
     */
    public void ZeroMin(View view) {

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '1512000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '1512000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 23);
        editor.apply();

        finish();
    }

    /**
     * Writes 1458000 kHz, 54000 below ZeroMin's value, and saves code 22, one less.
     */
    public void OneMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '1458000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '1458000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 22);
        editor.apply();
        finish();
    }

    /**
     * Writes 1404000 kHz to both cores and saves code 21; (1404000 − 270000) / 54000 = 21.
     */
    public void TwoMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '1404000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '1404000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 21);
        editor.apply();

        finish();
    }

    /**
     * Writes 1350000 kHz to both cores and saves code 20.
     */
    public void ThreeMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '1350000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '1350000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 20);
        editor.apply();

        finish();
    }

    /**
     * Writes 1296000 kHz to both cores and saves code 19.
     */
    public void FourMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '1296000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '1296000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 19);
        editor.apply();

        finish();
    }

    /**
     * Writes 1242000 kHz to both cores and saves code 18; (1242000 − 270000) / 54000 = 18.
     */
    public void FiveMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '1242000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '1242000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 18);
        editor.apply();

        finish();
    }

    /**
     * Writes 1188000 kHz to both cores and saves code 17.
     */
    public void SixMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '1188000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '1188000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 17);
        editor.apply();

        finish();
    }

    /**
     * Writes 1134000 kHz to both cores and saves code 16.
     */
    public void SevenMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '1134000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '1134000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 16);
        editor.apply();

        finish();
    }

    /**
     * Writes 1080000 kHz to both cores and saves code 15.
     */
    public void EightMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '1080000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '1080000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 15);
        editor.apply();

        finish();
    }

    /**
     * Writes 1026000 kHz to both cores and saves code 14.
     */
    public void NineMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '1026000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '1026000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 14);
        editor.apply();

        finish();
    }

    /**
     * Writes 972000 kHz, shown as 972 when read back, and saves code 13.
     */
    public void TenMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '972000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '972000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 13);
        editor.apply();

        finish();
    }

    /**
     * Writes 918000 kHz to both cores and saves code 12.
     */
    public void ElevenMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '918000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '918000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 12);
        editor.apply();

        finish();
    }

    /**
     * Writes 864000 kHz to both cores and saves code 11.
     */
    public void TwelveMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '864000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '864000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 11);
        editor.apply();

        finish();
    }

    /**
     * Writes 810000 kHz to both cores and saves code 10.
     */
    public void ThirteenMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '810000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '810000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 10);
        editor.apply();

        finish();
    }

    /**
     * Writes 756000 kHz to both cores and saves code 9.
     */
    public void FourteenMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '756000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '756000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 9);
        editor.apply();

        finish();
    }

    /**
     * Writes 702000 kHz to both cores and saves code 8.
     */
    public void FifteenMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '702000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '702000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 8);
        editor.apply();

        finish();
    }

    /**
     * Writes 648000 kHz to both cores and saves code 7.
     */
    public void SixteenMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '648000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '648000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 7);
        editor.apply();

        finish();
    }

    /**
     * Writes 594000 kHz to both cores and saves code 6.
     */
    public void SeventeenMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '594000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '594000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 6);
        editor.apply();

        finish();
    }

    /**
     * Writes 540000 kHz to both cores and saves code 5.
     */
    public void EighteenMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '540000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '540000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 5);
        editor.apply();
        finish();
    }

    /**
     * Writes 486000 kHz to both cores and saves code 4.
     */
    public void NineteenMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '486000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '486000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 4);
        editor.apply();

        finish();
    }

    /**
     * Writes 432000 kHz and saves code 3, the last value on the 54000 kHz spacing. Below it the
     * steps narrow to 48000 kHz, so the formula given at ZeroMin no longer holds.
     */
    public void TwentyMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '432000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '432000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 3);
        editor.apply();

        finish();
    }

    /**
     * Writes 384000 kHz, 48000 below the previous step, and saves code 2.
     */
    public void TwentyoneMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '384000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '384000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 2);
        editor.apply();

        finish();
    }

    /**
     * Writes 336000 kHz to both cores and saves code 1.
     */
    public void TwentytwoMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '336000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '336000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 1);
        editor.apply();

        finish();
    }

    /**
     * Writes 288000 kHz and saves code 0, the smallest code, although three lower clocks follow.
     */
    public void TwentythreeMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '288000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '288000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 0);
        editor.apply();

        finish();
    }

    /**
     * Writes 240000 kHz and saves code 24. The code jumps back above ZeroMin's 23 even though this
     * clock is lower than every step before it.
     */
    public void TwentyFourMin(View view) {

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '240000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '240000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 24);
        editor.apply();

        finish();
    }

    /**
     * Writes 192000 kHz to both cores and saves code 25.
     */
    public void TwentyFiveMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '192000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '192000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 25);
        editor.apply();

        finish();
    }

    /**
     * Lowest step: writes 144000 kHz and saves code 28, the largest code of all. Ordering by code
     * alone would rank this above the 1728000 kHz step's 27.
     */
    public void TwentyEightMin(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
        Root.exec("echo '144000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");

        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        Root.exec("echo '144000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Min", 28);
        editor.apply();

        finish();
    }

    /**
     * Consumes the hardware menu key by reporting it handled, so that key does nothing on this
     * screen. Every other key goes to the inherited handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
