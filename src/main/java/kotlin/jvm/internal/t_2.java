package kotlin.jvm.internal;

/** A shared, changeable long, e.g. a running total of sizes. */
public final class t_2 {
    public long c;
}
