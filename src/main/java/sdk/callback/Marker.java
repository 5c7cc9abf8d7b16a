package sdk.callback;

/**
 * Marker interface without members.
 */
public interface Marker {
}
