package f6.freedom.kernel;

/**
 * Runs the installer's flashing commands as root, one after another, each finished before the
 * next starts.
 */
public class SuFlash {

    public static void exec(String command) {
        Root.exec(command);
    }
}
