/*
 * Callback that receives log messages, each tagged with an integer log type.
 */
package sdk.callback;

public interface CastLogListener {
    void onCastLog(int logType, String msg);
}
