package android.support.v4.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SparseMapTest {

    @Test
    public void valuesSurviveRemovalsAndCompaction() throws Exception {
        l<String> map = new l<>();
        for (int key = 0; key < 20; key++) {
            map.b(key * 3, "v" + key);
        }
        map.b(9);          // remove
        map.c(30);         // delete
        map.d(0);          // removeAt slot 0 (key 0)
        map.b(9, "again"); // reuses the removed slot

        assertEquals(18, map.b());
        assertEquals("again", map.a(9));
        assertNull(map.a(30));
        assertEquals("gone", map.a(0, "gone"));
        assertEquals(3, map.e(0));
        assertEquals("v1", map.f(0));
        assertEquals(57, map.e(map.b() - 1));
        assertEquals(-1, map.g(1) < 0 ? -1 : 0);

        @SuppressWarnings("unchecked")
        l<String> copy = (l<String>) map.clone();
        map.c();
        assertEquals(0, map.b());
        assertEquals(18, copy.b());
        assertEquals("v19", copy.a(57));
    }

    @Test
    public void putIntoAFullMapCompactsFirstAndRemoveAtTakesRawSlots() {
        l<String> map = new l<>(); // room for 13
        for (int key = 0; key < 13; key++) {
            map.b(key * 10, "v" + key);
        }
        map.b(20);
        map.b(65, "new");          // full with a removal pending: compacts, then inserts in order
        assertEquals(13, map.b());
        assertEquals(60, map.e(5));
        assertEquals(65, map.e(6));
        assertEquals("v7", map.f(7));

        map.b(0);
        map.d(1);                  // raw slot 1 is key 10 while key 0's removal is pending
        assertEquals(30, map.e(0));
        map.b(5, null);
        assertNull(map.a(5, "default"));
    }
}
