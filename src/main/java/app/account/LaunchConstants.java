/*
 * Holds the shared action string "launch" in a static, non-final field.
 */
package app.account;

public class LaunchConstants {

	public static String launchAction="launch";
}
