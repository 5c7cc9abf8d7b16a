/*
 * Callback that receives Android touch input as MotionEvent objects, one per call.
 */
package sdk.callback;

import android.view.MotionEvent;

public interface TouchListener {
    void onTouchEvent(MotionEvent motionEvent);
}
