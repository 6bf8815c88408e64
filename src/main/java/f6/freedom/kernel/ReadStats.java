/*
 * Reads one line from each of several kernel sysfs files and formats it as a short labeled string
 * for display. Every method is static and independent: it opens its file, reads the first line,
 * and closes it. On an IOException it prints the trace and formats a fallback of 0 or an empty
 * string. Clock values are scaled to MHz by integer division, by 1000 for kHz files and by 1000000
 * for the GPU file. In the readers that parse numbers, a non-numeric or missing line throws
 * NumberFormatException out of the method, since only IOException is caught.
 */
package f6.freedom.kernel;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class ReadStats {

    /**
     * Example: a line of 1512000 becomes 1512 after integer division, giving "1512 mhz"; a failed
     * open gives "0 mhz".
     */
    public static String ReadClock() {
        int cur = 0;

        try {
            RandomAccessFile reader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq", "r");
            String cpuCurFreq = reader.readLine();
            cur = Integer.parseInt(cpuCurFreq);
            cur /=1000;
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cur + " mhz";
    }

    /**
     * Returns the governor name as read. A failed read gives " governor" with an empty name, and
     * an empty file gives "null governor" because readLine returns null.
     */
    public static String ReadGov() {
        String cpuCurGov = "";

        try {
            RandomAccessFile reader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_governor", "r");
            cpuCurGov = reader.readLine();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cpuCurGov + " governor";
    }

    public static String ReadMax() {
        int cur = 0;

        try {
            RandomAccessFile reader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq", "r");
            String cpuCurMax = reader.readLine();
            cur = Integer.parseInt(cpuCurMax);
            cur /=1000;
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cur + " max";
    }

    /**
     * Reads back the cpu0 value that MinFrequency writes, e.g. 288000 becomes "288 min".
     */
    public static String ReadMin() {
        int cur = 0;

        try {
            RandomAccessFile reader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq", "r");
            String cpuCurMin = reader.readLine();
            cur = Integer.parseInt(cpuCurMin);
            cur /= 1000;
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cur + " min";
    }

    /**
     * Reads the I/O scheduler line of block device mmcblk0, not a CPU setting.
     */
    public static String ReadSch(){
        String cpuCurSch = "";

        try {
            RandomAccessFile reader = new RandomAccessFile("/sys/block/mmcblk0/queue/scheduler", "r");
            cpuCurSch = reader.readLine();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The active scheduler is the entry in brackets: "noop deadline [cfq]" yields "cfq".
        // A line without brackets, or a failed read, is shown whole.
        int end = cpuCurSch.indexOf("]");
        return cpuCurSch.substring(cpuCurSch.indexOf("[") + 1, end < 0 ? cpuCurSch.length() : end) + " scheduler";
    }

    /**
     * Example: 450000000 becomes 450, giving "GPU clock:  450 mhz", with two spaces from the extra
     * literal.
     */
    public static String ReadGPU(){

        int cur = 0;
        try {
            RandomAccessFile reader = new RandomAccessFile("/sys/devices/platform/kgsl-3d0.0/kgsl/kgsl-3d0/gpuclk", "r");
            String gpufreq = reader.readLine();
            cur = Integer.parseInt(gpufreq);
            cur /= 1000000;
            reader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return "GPU clock: " + " " + cur + " mhz";
    }

    /**
     * The raw line is appended without parsing or scaling, followed by a degree sign.
     */
    public static String ReadCpuTemp(){
        String cpuCurTemp = "";

        try {
            RandomAccessFile reader = new RandomAccessFile("/sys/devices/virtual/thermal/thermal_zone0/temp", "r");
            cpuCurTemp = reader.readLine();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "CPU temp: " + cpuCurTemp + "\u00B0C";
    }

    /**
     * Integer division by 10 truncates toward zero: 287 gives 28 and -15 gives -1.
     */
    public static String ReadBattTemp() {
        int temp = 0;

        try {
            RandomAccessFile reader = new RandomAccessFile("/sys/class/power_supply/battery/temp", "r");
            String batteryTemp = reader.readLine();
            temp = Integer.parseInt(batteryTemp);
            temp /= 10;
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "Battery temp: " + temp + "\u00B0C";
    }

    /**
     * Only the exact text "0" shows offline. "1", any other text, or the empty string left by a
     * failed read all show online.
     */
    public static String cpu1Online(){
        String cpuOnline = "";

        try {
            RandomAccessFile reader = new RandomAccessFile("/sys/devices/system/cpu/cpu1/online", "r");
            cpuOnline = reader.readLine();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(cpuOnline.equals("0")){
            cpuOnline = "offline";
        }else{
            cpuOnline = "online";
        }

        return "CPU1: " + cpuOnline;
    }


    /**
     * The capacity line is shown as read, followed by a percent sign.
     */
    public static String ReadBattLevel() {
        String batteryLevel = "";

        try {
            RandomAccessFile reader = new RandomAccessFile("/sys/class/power_supply/battery/capacity", "r");
            batteryLevel = reader.readLine();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "Battery level: " + " " + batteryLevel + "%" ;
    }

    /**
     * Shows the fixed label if any of three marker files exists at the filesystem root. Otherwise
     * it shows the running kernel's release from the os.version system property.
     */
    public static String KernelVersion() {
        String version = "Kernel version: " + " 3.4.0.Freedom";

        final File ker = new File("/ver-f6.txt");
        final File ker2 = new File("/ver2-f6.txt");
        final File ker3 = new File("/ver3-f6.txt");

        // The non-short-circuit | calls exists() on all three files every time; the result is the
        // same as with ||.
        if (!(ker3.exists() | ker2.exists() | ker.exists())){
            version = "Kernel version: " + " " + System.getProperty("os.version");
        }

        return version;
    }


}
