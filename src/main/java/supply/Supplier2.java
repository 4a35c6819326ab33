package supply;

/**
 * Hands out a value on each call (a worker setup, an executor, a name, ...); what it gives is up
 * to the implementing class.
 */
public interface Supplier2 {
    Object get();
}
