/*
 * Settings screen that shows cpu0's governor, maximum and minimum frequency, and the mmcblk0 I/O
 * scheduler. It refreshes these readings once a second and saves an "OnBoot" switch in the private
 * "preferences" file. onCreate first reads the kernel version marker and warns when it lacks "v4".
 * It then starts a background thread that posts a refresh to the UI thread every second, and
 * onDestroy interrupts that thread. The Set buttons open the governor, frequency and scheduler
 * chooser screens, and their results show up on the next one-second poll after returning.
 */
package f6.freedom.kernel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.io.RandomAccessFile;

public class FreedomSettings extends MainActivity {

SwitchCompat onBoot;
/**
 * Opened on the "preferences" file that Governors also writes its "Gov" index to.
 */
private SharedPreferences prefs;
boolean booton;
/**
 * Kept in a field so that onDestroy can interrupt the polling loop started in onCreate.
 */
private Thread thread;

@Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = (Toolbar) findViewById(R.id.mytoolbar);
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        // If /ver3-f6.txt cannot be read, kVersion stays "", which lacks "v4", so the warning
        // dialog is shown.
        String kVersion = "";
        
        try {
        RandomAccessFile reader = new RandomAccessFile("/ver3-f6.txt", "r");
        kVersion = reader.readLine();
        reader.close();
        }
        catch (IOException ex) {
        ex.printStackTrace();
        }
        
        // A plain substring test, so "v4" anywhere in the first line suppresses the warning. For
        // example, a line "v3.2" shows the dialog and "v4.1" does not.
        if(!kVersion.contains("v4")){
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Attention!");
        builder.setMessage("New features have been added. You must install the latest version of Freedom Kernel to access the new features.");
        builder.setCancelable(false);
        builder.setNegativeButton("OK", null);
        builder.show();
                }
                
        final TextView governor = (TextView) findViewById(R.id.selectedgov);
        final TextView maxfrequency = (TextView) findViewById(R.id.selectedmax);
        final TextView minfrequency = (TextView) findViewById(R.id.selectedmin);
        final TextView scheduler = (TextView) findViewById(R.id.selectedsch);
        prefs = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        onBoot = (SwitchCompat) findViewById(R.id.onBootswitch);
        
        // The switch starts from the saved value, false if it was never saved, and switchOnboot
        // writes it back.
        booton = prefs.getBoolean("OnBoot", false);
        onBoot.setChecked(booton);
        
        thread  = new Thread(){
        @Override
        public void run() {
        try {
        while (!isInterrupted()) {
        // Views may only be changed on the UI thread, so each tick posts the update there. The
        // sysfs reads inside the Runnable run on the UI thread too, while this thread only sets
        // the pace.
        runOnUiThread(new Runnable() {
        public void run() {
        governor.setText(UserGov());
        maxfrequency.setText(UserMax());
        minfrequency.setText(UserMin());
        scheduler.setText(UserSch());
                            }
                       });
                // An interrupt during the sleep throws InterruptedException, which leaves the
                // while loop. An interrupt between sleeps is caught by the isInterrupted() check.
                Thread.sleep(1000);
            }
       }
       catch (InterruptedException e) {
       e.printStackTrace();
      }
     }
    };
    thread.start();
   }

@Override
protected void onDestroy() {
        // Stops the polling thread so that it posts no further updates after the activity is gone.
        thread.interrupt();
        super.onDestroy();
        }
   
public void GovSet(View view) {
        Intent intent = new Intent(this, Governors.class);
        startActivity(intent);
                }

public void MaxSet(View view) {
        Intent intent = new Intent(this, MaxFrequency.class);
        startActivity(intent);
                }
                
public void MinSet(View view) {
        Intent intent = new Intent(this, MinFrequency.class);
        startActivity(intent);
                }
                
public void SchSet(View view) {
        Intent intent = new Intent(this, Schedulers.class);
        startActivity(intent);
                }
                
/**
 * Returns the governor name as the kernel reports it, or "" if the file cannot be read.
 */
protected String UserGov() {

        String cpuCurGov = "";
        try {
        RandomAccessFile reader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_governor", "r");
        cpuCurGov = reader.readLine();
        reader.close();
        } catch (IOException ex) {
        ex.printStackTrace();
        }
        return cpuCurGov;
        }
        
/**
 * scaling_max_freq holds kHz, and integer division by 1000 gives MHz with the fraction dropped:
 * "1512000" becomes "1512". If the file cannot be read, "0" is returned.
 */
protected String UserMax() {

        String cpuCurMax = "";
        int cur = 0;
        try {
        RandomAccessFile reader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq", "r");
        cpuCurMax = reader.readLine();
        cur = Integer.parseInt(cpuCurMax);
        cur/=1000;
        reader.close();
        } catch (IOException ex) {
        ex.printStackTrace();
        }
        return String.valueOf(cur);
        }
        
/**
 * Same conversion as UserMax on scaling_min_freq: "384000" becomes "384", and "0" is returned on
 * an IOException.
 */
protected String UserMin() {

        String cpuCurMin = "";
        int cur = 0;
        try {
        RandomAccessFile reader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq", "r");
        cpuCurMin = reader.readLine();
        cur = Integer.parseInt(cpuCurMin);
        cur/=1000;
        reader.close();
        } catch (IOException ex) {
        ex.printStackTrace();
        }
        return String.valueOf(cur);
        }
        
/**
 * The scheduler file lists every available scheduler with the active one in brackets, e.g. "noop
 * deadline [cfq]" yields "cfq".
 * A line without brackets is returned whole, and "" if the file cannot be read.
 */
protected String UserSch() {

        String cpuCurSch = "";
        try {
        RandomAccessFile reader = new RandomAccessFile("/sys/block/mmcblk0/queue/scheduler", "r");
        cpuCurSch = reader.readLine();
        reader.close();
        } catch (IOException ex) {
        ex.printStackTrace();
        }
        int end = cpuCurSch.indexOf("]");
        return cpuCurSch.substring(cpuCurSch.indexOf("[")+1, end < 0 ? cpuCurSch.length() : end);
        }
        
/**
 * Saves the switch's new checked state under "OnBoot" in the shared "preferences" file. The same
 * value is also kept in booton.
 */
public void switchOnboot(View view) {

        booton = ((SwitchCompat) view).isChecked();
        if (booton) {

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("OnBoot", true);
        editor.apply();
        }
        else {

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("OnBoot", false);
        editor.apply();
        }
        }
        
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_MENU) {
        return true;
    }
    return super.onKeyDown(keyCode, event);
}
}
