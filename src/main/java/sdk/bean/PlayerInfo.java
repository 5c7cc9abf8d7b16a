/*
 * An empty class in sdk.bean that declares no members at all.
 */
package sdk.bean;

public class PlayerInfo {
}
