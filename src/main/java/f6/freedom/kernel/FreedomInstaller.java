/*
 * Installer screen whose buttons either open the kernel features screen or flash the bundled
 * "ock.lok" image. OCKernel first copies that asset into the app's files directory through
 * copyAssets and copyFile. If the copy produced a file, it passes a sequence of shell commands to
 * SuFlash.exec: write the image to the boot partition, remove the copied image, prepare
 * /system/etc/init.d, and reboot. Otherwise it shows a retry dialog. The menu key is consumed as
 * on the other screens.
 */
package f6.freedom.kernel;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FreedomInstaller extends MainActivity {

@Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installer);
        Toolbar toolbar = (Toolbar) findViewById(R.id.mytoolbar);
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        
public void KernelFeatures(View view) {
        Intent intent = new Intent(this, Features.class);
        startActivity(intent);
                }

public void OCKernel(View view) {

        // The copy must come before the existence check: copyAssets deletes a partial file on
        // failure, so the file's presence means the copy finished.
        copyAssets("ock.lok");
        File file = new File(getFilesDir() + "/ock.lok");
        if (file.exists()) {
        // dd writes the copied image over the partition whose by-name link is "boot", replacing
        // the running kernel image.
        SuFlash.exec("dd if=" + getFilesDir() + "/ock.lok of=/dev/block/platform/msm_sdcc.1/by-name/boot");
        SuFlash.exec("wait");
        // Removes the copied image from the files directory once it has been written to the
        // partition.
        SuFlash.exec("rm " + getFilesDir() + "/*.lok");
        // /system is remounted read-write before the mkdir and chmod below, which change it.
        SuFlash.exec("mount -o remount,rw /system");
        SuFlash.exec("mkdir /system/etc/init.d");
        SuFlash.exec("chmod 755 /system/etc/init.d");
        // The reboot comes last, so it runs only after the image write and the init.d setup have
        // been issued.
        SuFlash.exec("reboot");
        }
       else {
        
        // The dialog cannot be cancelled, so only its OK button, which has no listener, dismisses
        // it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Sorry! Please Try Again.");
        builder.setCancelable(false);
        builder.setNegativeButton("OK", null);
        builder.show();
        }
        }
        
/**
 * Copies the asset of the same name into getFilesDir(); an IOException is printed and not
 * rethrown.
 * A failed copy closes the streams and deletes the part copied, so no file is left.
 */
private void copyAssets(String filename) {
        AssetManager assetManager = getAssets();
        
        InputStream in = null;
        OutputStream out = null;
        try {
        
        in = assetManager.open(filename);
        out = new FileOutputStream(getFilesDir() + "/" + filename);
        copyFile(in, out);
        in.close();
        out.flush();
        out.close();
        }
        catch (IOException e) {
        e.printStackTrace();
        try {
        if (in != null) in.close();
        if (out != null) out.close();
        } catch (IOException closing) {
        closing.printStackTrace();
        }
        new File(getFilesDir() + "/" + filename).delete();
        }
        }
        
/**
 * The copy loop uses a 1024-byte buffer and writes only the count each read returns. A 2500-byte
 * asset goes out as 1024, 1024 and 452 bytes, and the loop ends when read returns -1.
 */
private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
        out.write(buffer, 0, read);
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
