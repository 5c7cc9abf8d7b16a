/*
 * Empty class in sdk.device.bean; it declares no members at all.
 */
package sdk.device.bean;

public class DeviceInfo {
}
