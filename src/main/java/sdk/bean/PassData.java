/*
 * Declares an empty class in sdk.bean, with no fields or methods.
 */
package sdk.bean;

public class PassData {
}
