// Stands in for the analytics transport's work scheduler (analytics service).
package work;

public interface Repository {
}
