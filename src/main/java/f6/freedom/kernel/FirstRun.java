/*
 * Runs once per app process start, before any activity, and does its root work only until the
 * "firstTime" flag is set in the default shared preferences. If any of the three version marker
 * files at the filesystem root is missing and an su binary exists, it opens the scaling_max_freq
 * file to all; if all three markers exist and su exists, it runs "su". The flag is set after
 * either branch, even when no su is found, so later starts skip the block.
 */
package f6.freedom.kernel;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;

public class FirstRun extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if(!prefs.getBoolean("firstTime", false)) {
        
            File suXbin = new File("/system/xbin/su");
            File suBin = new File("/system/bin/su");
            File ver1File = new File("/ver-f6.txt");
            File ver2File = new File("/ver2-f6.txt");
            File ver3File = new File("/ver3-f6.txt");
            
        // The operators are the non-short-circuit | and &, so every exists() check runs; this
        // branch needs at least one missing marker and su in either directory.
        if((!ver3File.exists() | !ver1File.exists() | !ver2File.exists()) & (suXbin.exists() | suBin.exists()) )
        {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
                    }
        else
        {
        if(suXbin.exists() | suBin.exists()) {
        
            Root.exec("su");
        }
      }
        // This is the default preferences file, not the "preferences" file that the settings and
        // governor screens use.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("firstTime", true);
        editor.apply();
    }
  }
}
