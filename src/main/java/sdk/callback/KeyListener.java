/*
 * Callback that receives Android key events, one KeyEvent per call.
 */
package sdk.callback;

import android.view.KeyEvent;

public interface KeyListener {
    void onKeyEvent(KeyEvent keyEvent);
}
