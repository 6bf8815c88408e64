/*
 * Governor chooser for CPU frequency scaling: each button sets one named governor and closes the
 * screen. A handler passes Root.exec a chmod 666 and an echo of the governor name into
 * scaling_governor, first for cpu0 and then for cpu1. It then stores that governor's index, from 0
 * for interactive up to 16 for freedom, under "Gov" in the private "preferences" file, and calls
 * finish. When FreedomSettings opens this screen through GovSet, its one-second poll of cpu0's
 * scaling_governor shows the new name soon after the return.
 */
package f6.freedom.kernel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;

public class Governors extends MainActivity {

/**
 * Same private "preferences" file that FreedomSettings uses for "OnBoot", so "Gov" and "OnBoot"
 * are stored together.
 */
private SharedPreferences prefs;

@Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.governors);
        Toolbar toolbar = (Toolbar) findViewById(R.id.mytoolbar);
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        prefs = getSharedPreferences("preferences", Context.MODE_PRIVATE);
                    }
                    
/**
 * Each handler issues four commands: the file is opened to all with chmod 666 before the echo
 * redirect writes the name, once for cpu0 and once for cpu1. Only these two CPU directories are
 * written.
 */
public void Interactive(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("echo 'interactive' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        Root.exec("echo 'interactive' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        // The index recorded here is 0 for interactive. The sixteen other handlers below use 1 to
        // 16 in the order they appear, each index used once.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Gov", 0);
        editor.apply();
        // Closes the chooser right after the write, so control returns to the screen that opened
        // it.
        finish();
        }
        
/**
 * Same four-step sequence with "intellidemand", recorded as index 1.
 */
public void Intellidemand(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("echo 'intellidemand' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        Root.exec("echo 'intellidemand' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Gov", 1);
        editor.apply();
        finish();
        }
        
/**
 * Same sequence with "ondemand", recorded as index 2.
 */
public void Ondemand(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("echo 'ondemand' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        Root.exec("echo 'ondemand' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Gov", 2);
        editor.apply();
        finish();
        }
        
/**
 * Same sequence with "performance", recorded as index 3.
 */
public void Performance(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("echo 'performance' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        Root.exec("echo 'performance' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Gov", 3);
        editor.apply();
        finish();
        }
        
/**
 * Same sequence with "intelliactive", recorded as index 4.
 */
public void Intelliactive(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("echo 'intelliactive' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        Root.exec("echo 'intelliactive' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Gov", 4);
        editor.apply();
        finish();
        }
        
/**
 * Same sequence with "wheatley", recorded as index 5.
 */
public void Wheatley(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("echo 'wheatley' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        Root.exec("echo 'wheatley' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Gov", 5);
        editor.apply();
        finish();
        }
        
/**
 * Same sequence with "conservative", recorded as index 6.
 */
public void Conservative(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("echo 'conservative' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        Root.exec("echo 'conservative' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Gov", 6);
        editor.apply();
        finish();
        }
        
/**
 * Same sequence with "powersave", recorded as index 7.
 */
public void Powersave(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("echo 'powersave' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        Root.exec("echo 'powersave' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Gov", 7);
        editor.apply();
        finish();
        }
        
/**
 * Same sequence with "userspace", recorded as index 8.
 */
public void Userspace(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("echo 'userspace' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        Root.exec("echo 'userspace' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Gov", 8);
        editor.apply();
        finish();
        }
        
/**
 * Writes "msm-dcvs" with the hyphen, which differs from the method name, and records it as index
 * 9.
 */
public void Msmdcvs(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("echo 'msm-dcvs' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        Root.exec("echo 'msm-dcvs' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Gov", 9);
        editor.apply();
        finish();
        }
        
/**
 * Same sequence with "lazy", recorded as index 10.
 */
public void Lazy(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("echo 'lazy' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        Root.exec("echo 'lazy' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Gov", 10);
        editor.apply();
        finish();
        }
        
/**
 * Same sequence with "adaptive", recorded as index 11.
 */
public void Adaptive(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("echo 'adaptive' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        Root.exec("echo 'adaptive' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Gov", 11);
        editor.apply();
        finish();
        }
        
/**
 * Same sequence with "badass", recorded as index 12.
 */
public void Badass(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("echo 'badass' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        Root.exec("echo 'badass' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Gov", 12);
        editor.apply();
        finish();
        }
        
/**
 * Writes the lowercase "abyssplugv2", while the method name keeps the capital V, and records it as
 * index 13.
 */
public void AbyssplugV2(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("echo 'abyssplugv2' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        Root.exec("echo 'abyssplugv2' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Gov", 13);
        editor.apply();
        finish();
        }
        
/**
 * Same sequence with "darkness", recorded as index 14.
 */
public void Darkness(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("echo 'darkness' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        Root.exec("echo 'darkness' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Gov", 14);
        editor.apply();
        finish();
        }
        
/**
 * Same sequence with "lionheart", recorded as index 15.
 */
public void Lionheart(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("echo 'lionheart' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        Root.exec("echo 'lionheart' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Gov", 15);
        editor.apply();
        finish();
        }
        
/**
 * Same sequence with "freedom", recorded as index 16, the highest index stored under "Gov".
 */
public void Freedom(View view) {
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("echo 'freedom' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
        Root.exec("chmod 666 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        Root.exec("echo 'freedom' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Gov", 16);
        editor.apply();
        finish();
        }
        
/**
 * Returning true for the menu key consumes it so no options menu opens, and every other key goes
 * to the default handling.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_MENU) {
        return true;
    }
    return super.onKeyDown(keyCode, event);
}
}
