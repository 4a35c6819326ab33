/*
 * Abstract predicate; subclasses implement matches to test one value.
 */
package flow.internal;

public abstract class ElementFilter {
    public abstract boolean matches(Object value);
}
