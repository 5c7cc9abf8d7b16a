/*
 * Callback that receives a single PassData object on each call.
 */
package sdk.callback;

import sdk.bean.PassData;

public interface SendPassListener {
    void onSendPassCallBack(PassData passData);
}
