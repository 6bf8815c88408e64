/*
 * Shows a live dashboard of device and kernel stats. onCreate fills the fixed lines once (kernel
 * version, RAM, data and external storage), then starts a background thread that posts a refresh
 * of clock, governor, limits, scheduler, temperatures, battery level, second-core state and GPU
 * from ReadStats to the UI thread. onDestroy interrupts that thread so the loop ends with the
 * activity. Two click handlers open the settings or installer screen only when an su binary and
 * certain root files exist, and otherwise show a dialog. The options menu wires a share action,
 * store links and two info dialogs, while the hardware menu key is consumed.
 */
package f6.freedom.kernel;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.io.File;

public class MainActivity extends AppCompatActivity{
    /**
     * Set in onCreateOptionsMenu and null until the menu is built; setShareIntent checks it before
     * use.
     */
    private ShareActionProvider mShareActionProvider;
    /**
     * Started at the end of onCreate and interrupted in onDestroy; interrupting it is what ends
     * the refresh loop.
     */
    private Thread thread;
    @SuppressLint("SdCardPath")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.mytoolbar);
        setSupportActionBar(toolbar);
        // Java assertions are normally disabled at runtime on Android, so this only states that
        // the line above installed the toolbar as the action bar.
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // These views are final so the anonymous runnable below can capture them; they are the
        // ones rewritten on every tick, unlike the kernel, RAM and storage lines, which are set
        // once here.
        final TextView clock = (TextView) this.findViewById(R.id.currentClock);
        final TextView gov = (TextView) this.findViewById(R.id.currentGov);
        final TextView max = (TextView) this.findViewById(R.id.currentMax);
        final TextView min = (TextView) this.findViewById(R.id.currentMin);
        final TextView sch = (TextView) this.findViewById(R.id.currentSch);
        final TextView ctemp = (TextView) this.findViewById(R.id.currCpuTemp);
        final TextView btemp = (TextView) this.findViewById(R.id.battTemp);
        final TextView cpu1 = (TextView) this.findViewById(R.id.CPU1);
        final TextView blevel = (TextView) this.findViewById(R.id.battLevel);
        final TextView gpu = (TextView) this.findViewById(R.id.gpuFreq);
        TextView kernel = (TextView) this.findViewById(R.id.kernelV);
        kernel.setText(ReadStats.KernelVersion());
        TextView ram = (TextView) this.findViewById(R.id.ramInfo);
        ram.setText(Ram());
        // The existence of this fixed path decides the external line; StatFs is called on it only
        // when the path exists.
        File externalSd = new File("/storage/external_SD");
        TextView datasz = (TextView) this.findViewById(R.id.dataSize);
        // Data partition stats come from the platform's data directory rather than a hard-coded
        // path.
        datasz.setText(internalSize(Environment.getDataDirectory().getPath()));
        if (externalSd.exists()) {
            TextView extsz = (TextView) this.findViewById(R.id.extSize);
            extsz.setText(externalSize("/storage/external_SD"));
        } else {
            TextView extsz = (TextView) this.findViewById(R.id.extSize);
            extsz.setText("External sd:  no access!");
        }
        // Refreshes the live stats once per second
        thread = new Thread() {
            @Override
            public void run() {
                try {
                    // The flag is checked once per pass; an interrupt that arrives during sleep
                    // throws InterruptedException instead, and the catch below turns that into the
                    // loop's exit.
                    while (!isInterrupted()) {
                        // Views may only be touched on the UI thread, so each pass just queues
                        // this runnable, which means the ReadStats calls also run on the UI
                        // thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                clock.setText(ReadStats.ReadClock());
                                gov.setText(ReadStats.ReadGov());
                                max.setText(ReadStats.ReadMax());
                                min.setText(ReadStats.ReadMin());
                                sch.setText(ReadStats.ReadSch());
                                ctemp.setText(ReadStats.ReadCpuTemp());
                                btemp.setText(ReadStats.ReadBattTemp());
                                cpu1.setText(ReadStats.cpu1Online());
                                blevel.setText(ReadStats.ReadBattLevel());
                                gpu.setText(ReadStats.ReadGPU());
                            }
                        });
                        // Posting does not wait for the runnable, and the sleep comes after the
                        // first post, so the first refresh appears at once and later ones about a
                        // second apart.
                        Thread.sleep(1000);
                    }
                } catch (InterruptedException e) {
                    // Reaching here returns from run(), so the thread ends; the stack trace is the
                    // only sign of it.
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }
    @Override
    protected void onDestroy() {
        // Stops the loop so no more runnables are queued against this activity's views after it is
        // destroyed.
        thread.interrupt();
        super.onDestroy();
    }
    /**
     * Two gates in order: an su binary in either system location, then at least one of three
     * marker files at the filesystem root; each failed gate shows its own dialog instead of
     * opening the settings screen.
     */
    public void freedomSett(View v) {
        File x = new File("/system/xbin/su");
        File b = new File("/system/bin/su");
        // The non-short-circuit | evaluates both exists() calls; the condition is true when either
        // file is present.
        if (x.exists() | b.exists()) {
            File ver = new File("/ver-f6.txt");
            File ver2 = new File("/ver2-f6.txt");
            File ver3 = new File("/ver3-f6.txt");
            if (ver.exists() | ver2.exists() | ver3.exists()) {
                Intent intent = new Intent(this,FreedomSettings.class);
                startActivity(intent);
            } else {
                AlertDialog.Builder message = new AlertDialog.Builder(this);
                message.setTitle("Attention!");
                message.setMessage("You must install the latest version of Freedom Kernel to access these settings.");
                message.setCancelable(false);
                // A null listener just dismisses the dialog, and with setCancelable(false) this
                // button is the only way to close it.
                message.setNegativeButton("OK",null);
                message.show();
            }
        } else {
            AlertDialog.Builder message = new AlertDialog.Builder(this);
            message.setTitle("Attention!");
            message.setMessage("You must be rooted to access these settings.");
            message.setCancelable(false);
            message.setNegativeButton("OK",null);
            message.show();
        }
    }
    /**
     * Same root check as freedomSett, but the second gate is either of two init rc files at the
     * root, and passing it opens the installer screen.
     */
    public void installFreedom(View v) {
        File x = new File("/system/xbin/su");
        File b = new File("/system/bin/su");
        if (x.exists() | b.exists()) {
            File mt = new File("/init.f6mt.rc");
            File t = new File("/init.f6t.rc");
            if (mt.exists() | t.exists()) {
                Intent intent = new Intent(this, FreedomInstaller.class);
                startActivity(intent);
            } else {
                AlertDialog.Builder message = new AlertDialog.Builder(this);
                message.setTitle("Attention!");
                message.setMessage("This kernel is only for the LG Optimus F6 MS500 and D500. You must have the stock rom or any custom rom based on android 4.1.2.");
                message.setCancelable(false);
                message.setNegativeButton("OK",null);
                message.show();
            }
        } else {
            AlertDialog.Builder message = new AlertDialog.Builder(this);
            message.setTitle("Attention!");
            message.setMessage("You must be rooted to install this kernel.");
            message.setCancelable(false);
            message.setNegativeButton("OK",null);
            message.show();
        }
    }
    /**
     * getMemoryInfo fills the passed MemoryInfo in place, so mi is only meaningful after that
     * call.
     */
    private String Ram() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        // Both MemoryInfo fields are in bytes; formatFileSize turns them into readable units.
        String availram = Formatter.formatFileSize(this, mi.availMem);
        String totalram = Formatter.formatFileSize(this, mi.totalMem);
        return "RAM:  " + totalram + " total  /  " + availram + " free";
    }
    /**
     * Sizes are block counts times block size, computed in long: for example 4096-byte blocks
     * times 1,000,000 blocks gives 4,096,000,000 bytes, past int range but exact here. The
     * remaining figure counts only blocks available to apps.
     */
    private String internalSize(String path) {
        StatFs stat = new StatFs(path);
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        long countBlocks = stat.getBlockCount();
        String fileSize = Formatter.formatFileSize(this, availableBlocks * blockSize);
        String maxSize = Formatter.formatFileSize(this, countBlocks * blockSize);
        return "Internal sd:  " + maxSize + " total  /  " + fileSize + " remain";
    }
    /**
     * Same arithmetic as internalSize, differing only in the label; onCreate calls it only after
     * confirming the path exists.
     */
    private String externalSize(String path) {
        StatFs stat = new StatFs(path);
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        long countBlocks = stat.getBlockCount();
        String fileSize = Formatter.formatFileSize(this, availableBlocks * blockSize);
        String maxSize = Formatter.formatFileSize(this, countBlocks * blockSize);
        return "External sd:  " + maxSize + " total  /  " + fileSize + " remain";
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem item = menu.findItem(R.id.share);
        // The cast assumes the share item in menu_main declares a support ShareActionProvider; if
        // the item has no provider the result is null and setShareIntent skips it.
        mShareActionProvider = (ShareActionProvider)
                MenuItemCompat.getActionProvider(item);
        // The intent is attached as soon as the menu exists, so the provider has targets the first
        // time it opens.
        setShareIntent(createShareIntent());
        return true;
    }
    private void setShareIntent(Intent shareIntent) {
        if (mShareActionProvider != null) {
            mShareActionProvider.setShareIntent(shareIntent);
        }
    }
    /**
     * Plain-text share whose text is the store page address for this app, built from the package
     * name at runtime.
     */
    private Intent createShareIntent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(
                Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?" +
                        "id=" +
                        getApplication().getPackageName());
        return shareIntent;
    }
    @SuppressLint("InflateParams")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The up arrow enabled in onCreate acts like the back key.
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.moreApps:
                // The market scheme is tried first; if no app handles it, startActivity throws
                // ActivityNotFoundException and the web search page is opened instead.
                try {
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExamplePublisher"));
                    startActivity(storeIntent);
                } catch (ActivityNotFoundException ae) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/search?q=pub:ExamplePublisher"));
                    startActivity(intent);
                }
                break;
            case R.id.action_about:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = getLayoutInflater();
                builder.setCancelable(false);
                builder.setTitle("About");
                // A null parent is why InflateParams is suppressed; the dialog supplies the
                // container, so layout params on the XML root are not applied.
                builder.setView(inflater.inflate(R.layout.activity_about, null));
                builder.setNegativeButton("OK",null);
                builder.show();
                break;
            case R.id.readMe:
                AlertDialog.Builder readme = new AlertDialog.Builder(this);
                readme.setTitle("Read Me");
                readme.setMessage("This app is for the LG Optimus F6 MS500 and D500 " +
                        "only. "+ "For full app access you must have Freedom Kernel installed.");
                readme.setCancelable(false);
                readme.setNegativeButton("OK",null);
                readme.show();
                break;
            default:
                // Unhandled items go to the superclass; each handled case breaks to the return
                // below, marking the selection consumed.
                return super.onOptionsItemSelected(item);
        }

        return true;
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The screen's onKeyDown decides on the menu key, down and up, before AppCompat hands it to the bar
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && onKeyDown(event.getKeyCode(), event)) {
            // Returning true stops dispatch here, so neither AppCompat nor the views see the menu
            // key.
            return true;
        }
        // Every other key, and the menu key whenever onKeyDown returns false, takes the normal
        // dispatch path.
        return super.dispatchKeyEvent(event);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallow the hardware menu key
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        // Other keys keep the default Activity handling.
        return super.onKeyDown(keyCode, event);
    }
}
