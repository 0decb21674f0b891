/*
 * Unit tests of l: each checks put, delete, remove, removeAt, default lookups, indexed access,
 * clone and clear against keys worked out by hand.
 */
package android.support.v4.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SparseMapTest {

    @Test
    public void valuesSurviveRemovalsAndCompaction() throws Exception {
        l<String> map = new l<>();
        for (int key = 0; key < 20; key++) {
            map.put(key * 3, "v" + key);
        }
        map.delete(9);
        map.remove(30);
        map.removeAt(0);       // slot 0 (key 0)
        map.put(9, "again");   // reuses the removed slot

        assertEquals(18, map.size());
        assertEquals("again", map.get(9));
        assertNull(map.get(30));
        assertEquals("gone", map.get(0, "gone"));
        // With key 0 gone, the smallest key left is 3, holding "v1"; the largest is 57, holding
        // "v19".
        assertEquals(3, map.keyAt(0));
        assertEquals("v1", map.valueAt(0));
        assertEquals(57, map.keyAt(map.size() - 1));
        assertEquals(-1, map.indexOfKey(1) < 0 ? -1 : 0);

        // The copy must keep its 18 entries after the original is cleared.
        l<String> copy = map.clone();
        map.clear();
        assertEquals(0, map.size());
        assertEquals(18, copy.size());
        assertEquals("v19", copy.get(57));
    }

    @Test
    public void putIntoAFullMapCompactsFirstAndRemoveAtTakesRawSlots() {
        l<String> map = new l<>(); // room for 13
        for (int key = 0; key < 13; key++) {
            map.put(key * 10, "v" + key);
        }
        map.delete(20);
        map.put(65, "new");        // full with a removal pending: compacts, then inserts in order
        // Deleting 20 leaves twelve, and adding 65 makes thirteen. The order is 0, 10, 30, 40, 50,
        // 60, 65, 70, so index 5 is 60, index 6 is 65, and index 7 is 70 with "v7".
        assertEquals(13, map.size());
        assertEquals(60, map.keyAt(5));
        assertEquals(65, map.keyAt(6));
        assertEquals("v7", map.valueAt(7));

        map.delete(0);
        map.removeAt(1);           // raw slot 1 is key 10 while key 0's removal is pending
        // Keys 0 and 10 are both gone, so the first key is now 30.
        assertEquals(30, map.keyAt(0));
        map.put(5, null);
        // A stored null must come back as null, not as the default meant for absent keys.
        assertNull(map.get(5, "default"));
    }
}
