/*
 * Restores saved CPU and storage tuning whenever a broadcast reaches this receiver, by turning
 * stored menu indices into Linux sysfs writes. Five values are read from the private "preferences"
 * file: an on/off flag, a governor index, an I/O scheduler index and two frequency indices. When
 * the flag is off, the whole file is cleared and nothing is written. When it is on, four
 * independent if/else-if chains each pick at most one branch and pass shell command strings to
 * Root.exec. Each branch runs chmod 644 on a sysfs node and then overwrites it with echo, for cpu0
 * and cpu1 or for mmcblk0 and mmcblk1, in the order governor, maximum frequency, minimum
 * frequency, scheduler.
 */
package f6.freedom.kernel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Holds no fields, and every call to onReceive rereads the stored settings. A change saved to the
 * preferences file therefore takes effect on the next broadcast with no other coordination.
 */
public class BootUpReceiver extends BroadcastReceiver {
    /**
     * The intent is never inspected, so any broadcast the manifest routes here triggers the same
     * work, and the context is used only to open preferences. With the flag on and all four
     * indices in range this issues exactly 16 Root.exec calls, four per block; with the flag off
     * it issues none.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // All five settings live in this one file under MODE_PRIVATE. The key names and defaults
        // read below must match whatever code stores them, because a mismatched key quietly falls
        // back to its default.
        SharedPreferences prefs = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // The editor is created on every call but used only by the clear step below; obtaining it
        // changes nothing until apply is called.
        final SharedPreferences.Editor editor = prefs.edit();

        // A missing OnBoot key reads as false. So on a fresh install, or after an earlier clear,
        // nothing is applied and the file is wiped again.
        Boolean boot = prefs.getBoolean("OnBoot", false);

        // Gov indexes the seventeen governor branches, 0 to 16; the default 0 selects interactive
        // when the key was never written.
        Integer gov = prefs.getInt("Gov", 0);
        // Schlr indexes the eleven scheduler branches, 0 to 10; the default 2 selects cfq.
        Integer sch = prefs.getInt("Schlr", 2);

        // Max indexes the maximum-frequency table, 0 to 28; the default 6 traces to 1512000 − 6 ×
        // 54000 = 1188000.
        Integer maxfreq = prefs.getInt("Max", 6);
        // Min uses its own index table, also 0 to 28 but ordered differently from Max; the default
        // 2 traces to 288000 + 2 × 48000 = 384000. The same number in Max and in Min therefore
        // does not mean the same frequency.
        Integer minfreq = prefs.getInt("Min", 2);

        // The indices were already copied into locals above, so clearing here cannot change this
        // run; it only makes later reads return the defaults. The flag can't be null because
        // getBoolean returns a primitive that is autoboxed, and equals(true) compares it with the
        // boxed TRUE.
        if (!boot.equals(true)) {
            // clear removes every key in the file, not just the five read here, so any other
            // setting stored under "preferences" is lost as well whenever OnBoot is off.
            editor.clear();
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so onReceive does not wait for the file write.
            editor.apply();
        }
        
//////////////// Governor Settings ////////////////

        if (boot.equals(true) & gov.equals(0)) {
            // Every condition in the four blocks repeats the flag test with the non-short-circuit
            // &. Both operands have no side effects, so the result is the same as with &&. Within
            // a chain at most one branch runs. chmod 644 gives the node's owner write access and
            // everyone read access before the redirect overwrites it.
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            // The echo redirect replaces the node's content with a single governor name. This code
            // does not check that the running kernel offers that governor, nor does it read the
            // result back.
            Root.exec("echo 'interactive' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            // In every branch of the three CPU blocks, cpu1 receives the same value as cpu0. No
            // other core path appears, so any further cores keep their current settings.
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
            Root.exec("echo 'interactive' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        } else if (boot.equals(true) & gov.equals(1)) {
            // Each governor branch differs from the others only in the name it writes. Changing a
            // governor means editing both echo lines of its branch so the two cores stay matched.
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("echo 'intellidemand' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
            Root.exec("echo 'intellidemand' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        } else if (boot.equals(true) & gov.equals(2)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("echo 'ondemand' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
            Root.exec("echo 'ondemand' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        } else if (boot.equals(true) & gov.equals(3)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("echo 'performance' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
            Root.exec("echo 'performance' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        } else if (boot.equals(true) & gov.equals(4)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("echo 'intelliactive' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
            Root.exec("echo 'intelliactive' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        } else if (boot.equals(true) & gov.equals(5)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("echo 'wheatley' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
            Root.exec("echo 'wheatley' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        } else if (boot.equals(true) & gov.equals(6)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("echo 'conservative' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
            Root.exec("echo 'conservative' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        } else if (boot.equals(true) & gov.equals(7)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("echo 'powersave' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
            Root.exec("echo 'powersave' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        } else if (boot.equals(true) & gov.equals(8)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("echo 'userspace' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
            Root.exec("echo 'userspace' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        } else if (boot.equals(true) & gov.equals(9)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("echo 'msm-dcvs' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
            Root.exec("echo 'msm-dcvs' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        } else if (boot.equals(true) & gov.equals(10)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("echo 'lazy' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
            Root.exec("echo 'lazy' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        } else if (boot.equals(true) & gov.equals(11)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("echo 'adaptive' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
            Root.exec("echo 'adaptive' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        } else if (boot.equals(true) & gov.equals(12)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("echo 'badass' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
            Root.exec("echo 'badass' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        } else if (boot.equals(true) & gov.equals(13)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("echo 'abyssplugv2' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
            Root.exec("echo 'abyssplugv2' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        } else if (boot.equals(true) & gov.equals(14)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("echo 'darkness' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
            Root.exec("echo 'darkness' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        } else if (boot.equals(true) & gov.equals(15)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("echo 'lionheart' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
            Root.exec("echo 'lionheart' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        } else if (boot.equals(true) & gov.equals(16)) {
            // Index 16 is the last governor; negative Gov values, or values from 17 up, fall
            // through every test in this chain and leave the current governor in place.
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("echo 'freedom' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
            Root.exec("echo 'freedom' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_governor");
        }

//////////////// Max Freq Settings ////////////////

        if (boot.equals(true) & maxfreq.equals(28)) {
            // The maximum branches start with indices 28 and 27, the two highest frequencies, then
            // run from 0 upward; values are in kHz, as the cpufreq scaling_max_freq node expects.
            // For 0 to 20 the value is 1512000 − 54000 × index, and for 21 to 26 it is 432000 −
            // 48000 × (index − 20). Indices 27 and 28 sit 108000 and 216000 above index 0.
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '1728000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '1728000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(27)) {
            // Branch order does not decide which branch runs, since each index equals exactly one
            // condition. Reordering keeps the behavior as long as no index appears twice.
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '1620000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '1620000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(0)) {
            // Index 0 writes 1512000, the top of the stepped range; for example, index 10 gives
            // 1512000 − 10 × 54000 = 972000.
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '1512000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '1512000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(1)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '1458000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '1458000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(2)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            // Index 2 writes 1512000 − 2 × 54000 = 1404000.
            Root.exec("echo '1404000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '1404000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(3)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '1350000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '1350000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(4)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '1296000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '1296000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(5)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '1242000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '1242000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(6)) {
            // With the stored default of 6 this branch runs, writing 1512000 − 6 × 54000 = 1188000
            // to both cores.
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '1188000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '1188000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(7)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '1134000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '1134000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(8)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '1080000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '1080000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(9)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '1026000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '1026000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(10)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '972000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '972000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(11)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '918000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '918000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(12)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '864000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '864000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(13)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '810000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '810000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(14)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '756000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '756000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(15)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '702000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '702000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(16)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '648000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '648000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(17)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '594000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '594000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(18)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '540000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '540000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(19)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '486000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '486000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(20)) {
            // Index 20 ends the 54000-kHz steps: 1512000 − 20 × 54000 = 432000.
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '432000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '432000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(21)) {
            // From index 21 the step narrows to 48000: 432000 − 48000 × 1 = 384000.
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '384000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '384000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(22)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '336000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '336000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(23)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '288000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '288000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(24)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '240000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '240000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(25)) {
            // Index 25 writes 432000 − 48000 × 5 = 192000.
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '192000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '192000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        } else if (boot.equals(true) & maxfreq.equals(26)) {
            // Index 26 is the lowest maximum offered, 432000 − 48000 × 6 = 144000. Any Max outside
            // 0 to 28 matches no branch and leaves scaling_max_freq as it was.
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("echo '144000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
            Root.exec("echo '144000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
        }

//////////////// Min Freq Settings ////////////////

        if (boot.equals(true) & minfreq.equals(28)) {
            // The minimum table runs the other way: index 28 writes the smallest value, 144000,
            // and 25 and 24 write 192000 and 240000. From index 0 the value rises as 288000 +
            // 48000 × index for 0 to 3, then 432000 + 54000 × (index − 3) up to 23; indices 26 and
            // 27 write 1620000 and 1728000. Max is written before Min, and the two are never
            // compared here. For example, Max 6 (1188000) with Min 23 (1512000) asks for a minimum
            // above the maximum, leaving the outcome to the cpufreq driver.
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '144000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '144000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(25)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '192000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '192000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(24)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '240000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '240000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(0)) {
            // Index 0 writes 288000, the base of the rising range. Max index 23 writes the same
            // 288000, so equal frequencies sit at different indices in the two tables.
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '288000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '288000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(1)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '336000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '336000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(2)) {
            // The stored default of 2 lands here: 288000 + 2 × 48000 = 384000.
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '384000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '384000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(3)) {
            // Index 3 is the last 48000 step; index 4 below begins the 54000 steps at 432000 +
            // 54000 = 486000.
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '432000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '432000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(4)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '486000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '486000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(5)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '540000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '540000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(6)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '594000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '594000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(7)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '648000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '648000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(8)) {
            // Index 8 writes 432000 + 5 × 54000 = 702000.
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '702000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '702000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(9)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '756000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '756000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(10)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '810000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '810000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(11)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '864000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '864000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(12)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '918000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '918000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(13)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '972000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '972000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(14)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '1026000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '1026000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(15)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '1080000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '1080000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(16)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '1134000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '1134000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(17)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '1188000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '1188000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(18)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '1242000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '1242000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(19)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '1296000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '1296000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(20)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '1350000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '1350000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(21)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '1404000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '1404000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(22)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '1458000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '1458000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(23)) {
            // Index 23 writes 1512000, the same value that Max index 0 writes.
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '1512000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '1512000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(26)) {
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '1620000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '1620000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        } else if (boot.equals(true) & minfreq.equals(27)) {
            // Index 27 writes the highest minimum, 1728000. Min values outside 0 to 28 match
            // nothing and leave scaling_min_freq unchanged.
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("echo '1728000' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
            Root.exec("chmod 644 /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
            Root.exec("echo '1728000' > /sys/devices/system/cpu/cpu1/cpufreq/scaling_min_freq");
        }

//////////////// IO Scheduler Settings ////////////////

        if (boot.equals(true) & sch.equals(0)) {
            // The scheduler block targets the block devices mmcblk0 and mmcblk1 rather than CPU
            // nodes, with the same chmod-then-echo pattern. Writing a name to queue/scheduler
            // selects that elevator for the device's request queue. A Schlr value outside 0 to 10
            // leaves both devices on their current scheduler.
            Root.exec("chmod 644 /sys/block/mmcblk0/queue/scheduler");
            Root.exec("echo 'noop' > /sys/block/mmcblk0/queue/scheduler");
            // mmcblk1 receives the same scheduler as mmcblk0 in every branch; this code does not
            // check whether that device exists.
            Root.exec("chmod 644 /sys/block/mmcblk1/queue/scheduler");
            Root.exec("echo 'noop' > /sys/block/mmcblk1/queue/scheduler");
        } else if (boot.equals(true) & sch.equals(1)) {
            Root.exec("chmod 644 /sys/block/mmcblk0/queue/scheduler");
            Root.exec("echo 'deadline' > /sys/block/mmcblk0/queue/scheduler");
            Root.exec("chmod 644 /sys/block/mmcblk1/queue/scheduler");
            Root.exec("echo 'deadline' > /sys/block/mmcblk1/queue/scheduler");
        } else if (boot.equals(true) & sch.equals(2)) {
            Root.exec("chmod 644 /sys/block/mmcblk0/queue/scheduler");
            // Because Schlr defaults to 2, a file with OnBoot true but no Schlr key reaches this
            // branch and sets cfq on both block devices.
            Root.exec("echo 'cfq' > /sys/block/mmcblk0/queue/scheduler");
            Root.exec("chmod 644 /sys/block/mmcblk1/queue/scheduler");
            Root.exec("echo 'cfq' > /sys/block/mmcblk1/queue/scheduler");
        } else if (boot.equals(true) & sch.equals(3)) {
            Root.exec("chmod 644 /sys/block/mmcblk0/queue/scheduler");
            Root.exec("echo 'fifo' > /sys/block/mmcblk0/queue/scheduler");
            Root.exec("chmod 644 /sys/block/mmcblk1/queue/scheduler");
            Root.exec("echo 'fifo' > /sys/block/mmcblk1/queue/scheduler");
        } else if (boot.equals(true) & sch.equals(4)) {
            Root.exec("chmod 644 /sys/block/mmcblk0/queue/scheduler");
            Root.exec("echo 'sio' > /sys/block/mmcblk0/queue/scheduler");
            Root.exec("chmod 644 /sys/block/mmcblk1/queue/scheduler");
            Root.exec("echo 'sio' > /sys/block/mmcblk1/queue/scheduler");
        } else if (boot.equals(true) & sch.equals(5)) {
            Root.exec("chmod 644 /sys/block/mmcblk0/queue/scheduler");
            Root.exec("echo 'vr' > /sys/block/mmcblk0/queue/scheduler");
            Root.exec("chmod 644 /sys/block/mmcblk1/queue/scheduler");
            Root.exec("echo 'vr' > /sys/block/mmcblk1/queue/scheduler");
        } else if (boot.equals(true) & sch.equals(6)) {
            Root.exec("chmod 644 /sys/block/mmcblk0/queue/scheduler");
            Root.exec("echo 'fiops' > /sys/block/mmcblk0/queue/scheduler");
            Root.exec("chmod 644 /sys/block/mmcblk1/queue/scheduler");
            Root.exec("echo 'fiops' > /sys/block/mmcblk1/queue/scheduler");
        } else if (boot.equals(true) & sch.equals(7)) {
            Root.exec("chmod 644 /sys/block/mmcblk0/queue/scheduler");
            Root.exec("echo 'tripndroid' > /sys/block/mmcblk0/queue/scheduler");
            Root.exec("chmod 644 /sys/block/mmcblk1/queue/scheduler");
            Root.exec("echo 'tripndroid' > /sys/block/mmcblk1/queue/scheduler");
        } else if (boot.equals(true) & sch.equals(8)) {
            Root.exec("chmod 644 /sys/block/mmcblk0/queue/scheduler");
            Root.exec("echo 'zen' > /sys/block/mmcblk0/queue/scheduler");
            Root.exec("chmod 644 /sys/block/mmcblk1/queue/scheduler");
            Root.exec("echo 'zen' > /sys/block/mmcblk1/queue/scheduler");
        } else if (boot.equals(true) & sch.equals(9)) {
            Root.exec("chmod 644 /sys/block/mmcblk0/queue/scheduler");
            Root.exec("echo 'sioplus' > /sys/block/mmcblk0/queue/scheduler");
            Root.exec("chmod 644 /sys/block/mmcblk1/queue/scheduler");
            Root.exec("echo 'sioplus' > /sys/block/mmcblk1/queue/scheduler");
        } else if (boot.equals(true) & sch.equals(10)) {
            Root.exec("chmod 644 /sys/block/mmcblk0/queue/scheduler");
            // Index 10 is the last scheduler branch and the last write this receiver makes. When
            // the flag is on, nothing is written back to the preferences file.
            Root.exec("echo 'row' > /sys/block/mmcblk0/queue/scheduler");
            Root.exec("chmod 644 /sys/block/mmcblk1/queue/scheduler");
            Root.exec("echo 'row' > /sys/block/mmcblk1/queue/scheduler");
        }
    }
}
