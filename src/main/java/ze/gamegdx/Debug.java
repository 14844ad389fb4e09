/*
 * Prints a tag and an integer value to standard error.
 */
package ze.gamegdx;

public class Debug {

	public static void log(String tag, int value) {
		System.err.println(tag + ": " + value);
	}
}
