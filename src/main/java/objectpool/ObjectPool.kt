package objectpool

/**
 * A fixed-size pool of reusable instances.
 *
 * Use [acquire] to fetch an instance and [release] or [releaseUnique] to put it back
 * into the pool.
 *
 * If the object pool contains no more instances [acquire] will
 * return null. The pool also has a maximum capacity: releasing an
 * instance into a full pool has no effect.
 *
 * Object pool size is not dynamic.
 */
open class ObjectPool<T: Any> {

    /**
     * 0 for a pool created with an explicit size, 1 for the default pool of 256.
     */
    val kind: Int

    /**
     * How many instances are currently in this pool.
     */
    var size = 0

    /**
     * The instances in the recycler pool.
     */
    val items: Array<Any?>

    /**
     * Creates an object pool with a maximum [maxPoolSize]. This must be > 0.
     */
    constructor(maxPoolSize: Int) {
        kind = 0
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxPoolSize)
    }

    /**
     * Creates an object pool with a maximum size of 256.
     */
    constructor() {
        kind = 1
        items = arrayOfNulls(256)
    }

    /**
     * Fetch an instance from the pool, or return null if the pool is empty.
     */
    fun acquire(): T? {
        if (size > 0) {
            // The pool works as a stack: index size - 1 is the top, so the most recently released
            // instance is handed out first.
            val i = size - 1
            // only the sized pool insists on a non-null instance
            @Suppress("UNCHECKED_CAST")
            val instance = if (kind == 0) items[i] as T else items[i] as T?
            items[i] = null
            size--
            return instance
        }
        return null
    }

    /**
     * Release an instance back into the pool without checking whether it is already there.
     */
    fun release(instance: T) {
        // When the pool is full the instance is silently dropped. No duplicate check is made, so
        // releasing the same instance twice stores it twice.
        if (size < items.size) {
            items[size++] = instance
        }
    }

    /**
     * The same as [release], only this variant also checks if the instance already
     * exists in the pool. If it does it throws an [IllegalStateException].
     * Returns whether the instance was added.
     */
    fun releaseUnique(instance: T): Boolean {
        // Uses identity (===), not equals, and scans only the first size slots. A duplicate throws
        // even when the pool is full; a new instance into a full pool returns false.
        if ((0 until size).any { items[it] === instance }) error("Already in the pool!")
        if (size < items.size) {
            items[size++] = instance
            return true
        }
        return false
    }

}
