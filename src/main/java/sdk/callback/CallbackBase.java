/*
 * Abstract callback: subclasses must handle failures, while result events default to an empty
 * no-op.
 */
package sdk.callback;

public abstract class CallbackBase {

    public void onResult(int eventsType, String eventsMessage) {}

    public abstract void onFailure(int errorCode, String errorMessage);

}
