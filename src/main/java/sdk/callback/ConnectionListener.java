/*
 * Callback reporting device connections with a connect type, and disconnections with two integer
 * detail codes.
 */
package sdk.callback;

import sdk.device.bean.DeviceInfo;

public interface ConnectionListener {
    void onConnect(DeviceInfo deviceInfo, int connectType);

    void onDisconnect(DeviceInfo deviceInfo, int what, int extra);
}
