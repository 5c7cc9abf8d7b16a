/*
 * Callback that receives either a text message or a parameterless error notification.
 */
package sdk.callback;

public interface MessageErrorListener {
    void onText(String text);

    void onError();
}
