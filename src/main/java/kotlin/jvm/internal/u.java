package kotlin.jvm.internal;

/** A shared, changeable reference: a value set in one place and read later in another. */
public final class u implements java.io.Serializable {
    public Object c;
}
