package android.support.v4.util;

/**
 * Int keys mapped to values in two parallel arrays. Removal only marks a slot with DELETED, and
 * gc() compacts later. Every size- or position-based read runs gc() first.
 */
public class l<E> implements Cloneable {
	// marks a removed slot until the arrays are compacted
	private static final Object DELETED;
	private boolean mGarbage = false;
	private int[] mKeys;
	private Object[] mValues;
	private int mSize;

	static {
		DELETED = new Object();
	}

	public l() {
		this(10);
	}

	public l(int capacity) {
		if (capacity == 0) {
			this.mKeys = ContainerHelpers.EMPTY_INTS;
			this.mValues = ContainerHelpers.EMPTY_OBJECTS;
		} else {
			capacity = ContainerHelpers.idealIntArraySize(capacity);
			this.mKeys = new int[capacity];
			this.mValues = new Object[capacity];
		}

		this.mSize = 0;
	}

	public l<E> clone() {
		l copy = null;

		// l implements Cloneable, so super.clone does not throw here. Both arrays are cloned, but
		// the stored values are shared with the copy.
		try {
			copy = (l) super.clone();
			copy.mKeys = (int[]) this.mKeys.clone();
			copy.mValues = (Object[]) this.mValues.clone();
		} catch (CloneNotSupportedException ignored) {
		}

		return copy;
	}

	public void put(int key, E value) {
		int index = ContainerHelpers.binarySearch(this.mKeys, this.mSize, key);
		// A non-negative result is the key's slot; a negative one is the complement of the slot
		// where the key would go.
		if (index >= 0) {
			this.mValues[index] = value;
		} else {
			index = ~index;
			// A removed slot at the insertion point is reused without shifting anything.
			if (index < this.mSize && this.mValues[index] == DELETED) {
				this.mKeys[index] = key;
				this.mValues[index] = value;
			} else {
				// Compaction moves slots, so the insertion point is looked up again.
				if (this.mGarbage && this.mSize >= this.mKeys.length) {
					this.gc();
					index = ~ContainerHelpers.binarySearch(this.mKeys, this.mSize, key);
				}

				if (this.mSize >= this.mKeys.length) {
					int n = ContainerHelpers.idealIntArraySize(this.mSize + 1);
					int[] nkeys = new int[n];
					Object[] nvals = new Object[n];
					System.arraycopy(this.mKeys, 0, nkeys, 0, this.mKeys.length);
					System.arraycopy(this.mValues, 0, nvals, 0, this.mValues.length);
					this.mKeys = nkeys;
					this.mValues = nvals;
				}

				// For example, mSize = 3 and index = 1 moves slots 1..2 to 2..3 to open slot 1.
				if (this.mSize - index != 0) {
					System.arraycopy(this.mKeys, index, this.mKeys, index + 1, this.mSize - index);
					System.arraycopy(this.mValues, index, this.mValues, index + 1, this.mSize - index);
				}

				this.mKeys[index] = key;
				this.mValues[index] = value;
				++this.mSize;
			}
		}
	}

	public void remove(int key) {
		this.delete(key);
	}

	/**
	 * This is a raw slot and is not compacted first, so it matches the positions used by keyAt and
	 * valueAt only while no other removal is pending.
	 */
	public void removeAt(int index) {
		if (this.mValues[index] != DELETED) {
			this.mValues[index] = DELETED;
			this.mGarbage = true;
		}

	}

	public void delete(int key) {
		int i = ContainerHelpers.binarySearch(this.mKeys, this.mSize, key);
		if (i >= 0 && this.mValues[i] != DELETED) {
			this.mValues[i] = DELETED;
			this.mGarbage = true;
		}

	}

	public E get(int key) {
		return this.get(key, null);
	}

	public E get(int key, E valueIfKeyNotFound) {
		int i = ContainerHelpers.binarySearch(this.mKeys, this.mSize, key);
		// A removed slot reads as missing; a stored null comes back as null, not as the default.
		return i >= 0 && this.mValues[i] != DELETED ? (E) this.mValues[i] : valueIfKeyNotFound;
	}

	// compacts the arrays, dropping removed slots
	private void gc() {
		// Keeps entries in order and nulls vacated values. For example, values [x, DELETED, y] with
		// mSize = 3 become [x, y, null] with mSize = 2.
		int n = this.mSize;
		int o = 0;
		int[] keys = this.mKeys;
		Object[] values = this.mValues;

		int i;
		for (i = 0; i < n; ++i) {
			Object val = values[i];
			if (val != DELETED) {
				if (i != o) {
					keys[o] = keys[i];
					values[o] = val;
					values[i] = null;
				}

				++o;
			}
		}

		this.mGarbage = false;
		this.mSize = o;
	}

	public int keyAt(int index) {
		if (this.mGarbage) {
			this.gc();
		}

		return this.mKeys[index];
	}

	public int size() {
		if (this.mGarbage) {
			this.gc();
		}

		return this.mSize;
	}

	public E valueAt(int index) {
		if (this.mGarbage) {
			this.gc();
		}

		return (E) this.mValues[index];
	}

	public int indexOfKey(int key) {
		if (this.mGarbage) {
			this.gc();
		}

		return ContainerHelpers.binarySearch(this.mKeys, this.mSize, key);
	}

	public void clear() {
		int n = this.mSize;
		Object[] values = this.mValues;

		for (int i = 0; i < n; ++i) {
			values[i] = null;
		}

		this.mSize = 0;
		this.mGarbage = false;
	}

	@Override
	public String toString() {
		String result;
		// size() compacts, so mSize below is the live count.
		if (this.size() <= 0) {
			result = "{}";
		} else {
			StringBuilder buffer = new StringBuilder(this.mSize * 28);
			buffer.append('{');

			for (int i = 0; i < this.mSize; ++i) {
				if (i > 0) {
					buffer.append(", ");
				}

				int key = this.keyAt(i);
				buffer.append(key);
				buffer.append('=');
				Object val = this.valueAt(i);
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
