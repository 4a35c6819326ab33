// Stands in for a dependency provider of the crash/analytics services' component wiring.
package supply;

public interface Supplier2 {
    Object get();
}
