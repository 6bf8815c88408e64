/*
 * Shows the features layout under a toolbar with an up arrow, and swallows the hardware menu key
 * so that no options menu opens.
 */
package f6.freedom.kernel;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;

public class Features extends MainActivity {

@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.features);
        Toolbar toolbar = (Toolbar) findViewById(R.id.mytoolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar has just been
        // given the toolbar, so those two calls must stay in this order.
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_MENU) {
        return true;
    }
    return super.onKeyDown(keyCode, event);
}
}
