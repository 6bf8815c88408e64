package f6.freedom.kernel;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Runs shell commands as root. Each call starts su, hands it the command, closes its input and
 * waits until it ends, so commands issued one after another run in that order.
 */
public class Root {

    public static void exec(String command) {
        try {
            Process su = Runtime.getRuntime().exec("su");
            OutputStream in = su.getOutputStream();
            in.write((command + "\n").getBytes());
            in.close();
            su.waitFor();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
