package android.support.v4.util;

/**
 * Int keys mapped to values in two parallel arrays. Removal only marks a slot with a, and d()
 * compacts later. Every size- or position-based read runs d() first.
 */
public class l<E> implements Cloneable {
	// marks a removed slot until the arrays are compacted
	private static final Object a;
	private boolean b = false;
	private int[] c_3;
	private Object[] d;
	private int e;

	static {
		a = new Object();
	}

	public l() {
		this(10);
	}

	public l(int capacity) {
		if (capacity == 0) {
			this.c_3 = ContainerHelpers.EMPTY_INTS;
			this.d = ContainerHelpers.EMPTY_OBJECTS;
		} else {
			capacity = ContainerHelpers.idealIntArraySize(capacity);
			this.c_3 = new int[capacity];
			this.d = new Object[capacity];
		}

		this.e = 0;
	}

	public l<E> a() {
		l copy = null;

		// l implements Cloneable, so super.clone does not throw here. Both arrays are cloned, but
		// the stored values are shared with the copy.
		try {
			copy = (l) super.clone();
			copy.c_3 = (int[]) this.c_3.clone();
			copy.d = (Object[]) this.d.clone();
		} catch (CloneNotSupportedException ignored) {
		}

		return copy;
	}

	public void b(int key, E value) {
		int index = ContainerHelpers.binarySearch(this.c_3, this.e, key);
		// A non-negative result is the key's slot; a negative one is the complement of the slot
		// where the key would go.
		if (index >= 0) {
			this.d[index] = value;
		} else {
			index = ~index;
			// A removed slot at the insertion point is reused without shifting anything.
			if (index < this.e && this.d[index] == a) {
				this.c_3[index] = key;
				this.d[index] = value;
			} else {
				// Compaction moves slots, so the insertion point is looked up again.
				if (this.b && this.e >= this.c_3.length) {
					this.d();
					index = ~ContainerHelpers.binarySearch(this.c_3, this.e, key);
				}

				if (this.e >= this.c_3.length) {
					int n = ContainerHelpers.idealIntArraySize(this.e + 1);
					int[] nkeys = new int[n];
					Object[] nvals = new Object[n];
					System.arraycopy(this.c_3, 0, nkeys, 0, this.c_3.length);
					System.arraycopy(this.d, 0, nvals, 0, this.d.length);
					this.c_3 = nkeys;
					this.d = nvals;
				}

				// For example, e = 3 and index = 1 moves slots 1..2 to 2..3 to open slot 1.
				if (this.e - index != 0) {
					System.arraycopy(this.c_3, index, this.c_3, index + 1, this.e - index);
					System.arraycopy(this.d, index, this.d, index + 1, this.e - index);
				}

				this.c_3[index] = key;
				this.d[index] = value;
				++this.e;
			}
		}
	}

	public void c(int key) {
		this.b(key);
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return this.a();
	}

	/**
	 * This is a raw slot and is not compacted first, so it matches the positions used by e and f
	 * only while no other removal is pending.
	 */
	public void d(int index) {
		if (this.d[index] != a) {
			this.d[index] = a;
			this.b = true;
		}

	}

	public void b(int key) {
		int i = ContainerHelpers.binarySearch(this.c_3, this.e, key);
		if (i >= 0 && this.d[i] != a) {
			this.d[i] = a;
			this.b = true;
		}

	}

	public E a(int key) {
		return this.a(key, (E) null);
	}

	public E a(int key, E valueIfKeyNotFound) {
		int i = ContainerHelpers.binarySearch(this.c_3, this.e, key);
		// A removed slot reads as missing; a stored null comes back as null, not as the default.
		return i >= 0 && this.d[i] != a ? (E) this.d[i] : valueIfKeyNotFound;
	}

	// compacts the arrays, dropping removed slots
	private void d() {
		// Keeps entries in order and nulls vacated values. For example, values [x, a, y] with e =
		// 3 become [x, y, null] with e = 2.
		int n = this.e;
		int o = 0;
		int[] keys = this.c_3;
		Object[] values = this.d;

		int i;
		for (i = 0; i < n; ++i) {
			Object val = values[i];
			if (val != a) {
				if (i != o) {
					keys[o] = keys[i];
					values[o] = val;
					values[i] = null;
				}

				++o;
			}
		}

		this.b = false;
		this.e = o;
	}

	public int e(int index) {
		if (this.b) {
			this.d();
		}

		return this.c_3[index];
	}

	public int b() {
		if (this.b) {
			this.d();
		}

		return this.e;
	}

	public E f(int index) {
		if (this.b) {
			this.d();
		}

		return (E) this.d[index];
	}

	public int g(int key) {
		if (this.b) {
			this.d();
		}

		return ContainerHelpers.binarySearch(this.c_3, this.e, key);
	}

	public void c() {
		int n = this.e;
		Object[] values = this.d;

		for (int i = 0; i < n; ++i) {
			values[i] = null;
		}

		this.e = 0;
		this.b = false;
	}

	@Override
	public String toString() {
		String result;
		// b() compacts, so e below is the live count.
		if (this.b() <= 0) {
			result = "{}";
		} else {
			StringBuilder buffer = new StringBuilder(this.e * 28);
			buffer.append('{');

			for (int i = 0; i < this.e; ++i) {
				if (i > 0) {
					buffer.append(", ");
				}

				int key = this.e(i);
				buffer.append(key);
				buffer.append('=');
				Object val = this.f(i);
				// A map holding itself prints a placeholder instead of recursing without end.
				if (val != this) {
					buffer.append(val);
				} else {
					buffer.append("(this Map)");
				}
			}

			buffer.append('}');
			result = buffer.toString();
		}

		return result;
	}
}
