package ze.effects;

import java.util.LinkedHashMap;
import java.util.Map;

public class IndexedMap<K, V> extends LinkedHashMap<K, V> {
	// Returns the entry at the given insertion-order position, or null if there is none
	public Map.Entry<K, V> getEntry(int position) {
		int index = 0;
		// Walks from the start on every call. A negative or too-large position returns null.
		for (Map.Entry<K, V> entry : entrySet()) {
			if (index++ == position) {
				return entry;
			}
		}
		return null;
	}
}
