// Stands in for an HTTP client's request: it keeps the request builder it was made from.
package kd;

public final class b0_2 {
    public final Object builder;

    public b0_2(Object builder) {
        this.builder = builder;
    }
}
