/*
 * Sets the block-device I/O scheduler for mmcblk0 and mmcblk1 through root shell commands, one
 * handler per scheduler. Each handler makes the scheduler sysfs file writable, writes the
 * scheduler's name into it, stores an integer code under "Schlr" in the "preferences" file, and
 * closes the screen. The codes run from 0 to 10 in this order: noop, deadline, cfq, fifo, sio, vr,
 * fiops, tripndroid, zen, sioplus, row. These handlers are the only place that fixes which code
 * means which name. Every handler takes a View, the signature Android needs for click handlers
 * named in a layout.
 */
package f6.freedom.kernel;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;

public class Schedulers extends MainActivity {

    /**
     * Set in onCreate, so the handlers depend on onCreate having run before any of them is
     * clicked.
     */
    private SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.schedulers);

        Toolbar toolbar = (Toolbar) findViewById(R.id.mytoolbar);
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        // Shows the up arrow in the toolbar so the user can leave without choosing a scheduler.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Opened by name in private mode, so any other component of this app that opens
        // "preferences" reads the same "Schlr" value written here.
        prefs = getSharedPreferences("preferences", MODE_PRIVATE);

    }

    public void Noop(View v) {

        // The chmod comes first so the shell redirect on the next line can write to the sysfs
        // file. Both devices get the same pair of commands.
        Root.exec("chmod 666 /sys/block/mmcblk0/queue/scheduler");
        // The kernel lists the available schedulers in this file and accepts a write only when the
        // name matches one of them.
        Root.exec("echo 'noop' > /sys/block/mmcblk0/queue/scheduler");
        Root.exec("chmod 666 /sys/block/mmcblk1/queue/scheduler");
        Root.exec("echo 'noop' > /sys/block/mmcblk1/queue/scheduler");

        SharedPreferences.Editor editor = prefs.edit();
        // Code 0 stands for noop.
        editor.putInt("Schlr", 0);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the value is visible to readers before finish() runs.
        editor.apply();

        // Closes the screen right after the choice, so each visit sets exactly one scheduler.
        finish();
    }

    public void Deadline(View v) {

        Root.exec("chmod 666 /sys/block/mmcblk0/queue/scheduler");
        Root.exec("echo 'deadline' > /sys/block/mmcblk0/queue/scheduler");
        Root.exec("chmod 666 /sys/block/mmcblk1/queue/scheduler");
        Root.exec("echo 'deadline' > /sys/block/mmcblk1/queue/scheduler");

        SharedPreferences.Editor editor = prefs.edit();
        // Code 1 stands for deadline. The notes on chmod order, apply and finish in the noop
        // handler hold for each handler below.
        editor.putInt("Schlr", 1);
        editor.apply();

        finish();
    }

    public void CFQ(View v) {

        Root.exec("chmod 666 /sys/block/mmcblk0/queue/scheduler");
        Root.exec("echo 'cfq' > /sys/block/mmcblk0/queue/scheduler");
        Root.exec("chmod 666 /sys/block/mmcblk1/queue/scheduler");
        Root.exec("echo 'cfq' > /sys/block/mmcblk1/queue/scheduler");

        SharedPreferences.Editor editor = prefs.edit();
        // Code 2 stands for cfq.
        editor.putInt("Schlr", 2);
        editor.apply();

        finish();
    }

    public void FIFO(View v) {

        Root.exec("chmod 666 /sys/block/mmcblk0/queue/scheduler");
        Root.exec("echo 'fifo' > /sys/block/mmcblk0/queue/scheduler");
        Root.exec("chmod 666 /sys/block/mmcblk1/queue/scheduler");
        Root.exec("echo 'fifo' > /sys/block/mmcblk1/queue/scheduler");

        SharedPreferences.Editor editor = prefs.edit();
        // Code 3 stands for fifo.
        editor.putInt("Schlr", 3);
        editor.apply();

        finish();
    }

    public void SIO(View v) {

        Root.exec("chmod 666 /sys/block/mmcblk0/queue/scheduler");
        Root.exec("echo 'sio' > /sys/block/mmcblk0/queue/scheduler");
        Root.exec("chmod 666 /sys/block/mmcblk1/queue/scheduler");
        Root.exec("echo 'sio' > /sys/block/mmcblk1/queue/scheduler");

        SharedPreferences.Editor editor = prefs.edit();
        // Code 4 stands for sio.
        editor.putInt("Schlr", 4);
        editor.apply();

        finish();
    }

    public void VR(View v) {

        Root.exec("chmod 666 /sys/block/mmcblk0/queue/scheduler");
        Root.exec("echo 'vr' > /sys/block/mmcblk0/queue/scheduler");
        Root.exec("chmod 666 /sys/block/mmcblk1/queue/scheduler");
        Root.exec("echo 'vr' > /sys/block/mmcblk1/queue/scheduler");

        SharedPreferences.Editor editor = prefs.edit();
        // Code 5 stands for vr.
        editor.putInt("Schlr", 5);
        editor.apply();

        finish();
    }

    public void FIOPS(View v) {

        Root.exec("chmod 666 /sys/block/mmcblk0/queue/scheduler");
        Root.exec("echo 'fiops' > /sys/block/mmcblk0/queue/scheduler");
        Root.exec("chmod 666 /sys/block/mmcblk1/queue/scheduler");
        Root.exec("echo 'fiops' > /sys/block/mmcblk1/queue/scheduler");

        SharedPreferences.Editor editor = prefs.edit();
        // Code 6 stands for fiops.
        editor.putInt("Schlr", 6);
        editor.apply();

        finish();
    }

    public void Tripndroid(View v) {

        Root.exec("chmod 666 /sys/block/mmcblk0/queue/scheduler");
        Root.exec("echo 'tripndroid' > /sys/block/mmcblk0/queue/scheduler");
        Root.exec("chmod 666 /sys/block/mmcblk1/queue/scheduler");
        Root.exec("echo 'tripndroid' > /sys/block/mmcblk1/queue/scheduler");

        SharedPreferences.Editor editor = prefs.edit();
        // Code 7 stands for tripndroid.
        editor.putInt("Schlr", 7);
        editor.apply();

        finish();
    }

    public void ZEN(View v) {

        Root.exec("chmod 666 /sys/block/mmcblk0/queue/scheduler");
        Root.exec("echo 'zen' > /sys/block/mmcblk0/queue/scheduler");
        Root.exec("chmod 666 /sys/block/mmcblk1/queue/scheduler");
        Root.exec("echo 'zen' > /sys/block/mmcblk1/queue/scheduler");

        SharedPreferences.Editor editor = prefs.edit();
        // Code 8 stands for zen.
        editor.putInt("Schlr", 8);
        editor.apply();

        finish();
    }

    public void SIOPLUS(View v) {

        Root.exec("chmod 666 /sys/block/mmcblk0/queue/scheduler");
        Root.exec("echo 'sioplus' > /sys/block/mmcblk0/queue/scheduler");
        Root.exec("chmod 666 /sys/block/mmcblk1/queue/scheduler");
        Root.exec("echo 'sioplus' > /sys/block/mmcblk1/queue/scheduler");

        SharedPreferences.Editor editor = prefs.edit();
        // Code 9 stands for sioplus, which is separate from sio's code 4.
        editor.putInt("Schlr", 9);
        editor.apply();

        finish();
    }

    public void ROW(View v) {

        Root.exec("chmod 666 /sys/block/mmcblk0/queue/scheduler");
        Root.exec("echo 'row' > /sys/block/mmcblk0/queue/scheduler");
        Root.exec("chmod 666 /sys/block/mmcblk1/queue/scheduler");
        Root.exec("echo 'row' > /sys/block/mmcblk1/queue/scheduler");

        SharedPreferences.Editor editor = prefs.edit();
        // Code 10 stands for row, the highest code in use.
        editor.putInt("Schlr", 10);
        editor.apply();

        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the Menu key, so no options menu opens on this screen. Every
        // other key goes to the parent's handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
