// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): a message with one bytes field, and its builder.
package com.google.android.gms.internal.ads;

public final class zzaoy {
    private zzgno value;

    public static Builder y() {
        return new Builder();
    }

    /** Clears the field. */
    public static void C(zzaoy message) {
        message.value = null;
    }

    /** Sets the field. */
    public static void A(zzaoy message, zzgno value) {
        message.value = value;
    }

    /** The field's bytes. */
    public byte[] c() {
        return value == null ? new byte[0] : value.bytes.clone();
    }

    public static final class Builder {
        public final zzaoy d = new zzaoy();

        /** Readies the message for a change. */
        public void i() {
        }

        public zzaoy g() {
            return d;
        }
    }
}
