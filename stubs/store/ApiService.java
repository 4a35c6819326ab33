// Stands in for the analytics transport's event store (analytics service).
package store;

public interface ApiService {
}
