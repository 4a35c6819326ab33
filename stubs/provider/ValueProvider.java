// Stand-in for Firebase's component Provider: gives a value when asked.
package provider;

public interface ValueProvider {
    Object get();
}
