/*
 * Four-entry tables, one value per item, read by item index.
 */
package ze.effects;

public class ItemDefaults {
	public static final int[] initialCounts = {0, 0, 0, 0};
	public static final int[] unlockLevels = {2, 4, 6, 8};
	public static final int[] unlockCounts = {4, 4, 4, 4};
}
