// Stands in for a merged helper of outside libraries: a named marker (name, kind, flag), a string
// joiner over a separator (c), and the update service logger's message format (h).
package com.google.gson.internal;

import java.util.List;
import java.util.Locale;

public final class e_2 {
    public final String name;
    public final int kind;
    public final boolean flag;

    public e_2(String name, int kind, boolean flag) {
        this.name = name;
        this.kind = kind;
        this.flag = flag;
    }

    public e_2(String separator, int kind) {
        this(separator, kind, false);
    }

    /** Joins the items with the separator this was made with. */
    public String c(List<?> items) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                sb.append(name);
            }
            sb.append(items.get(i));
        }
        return sb.toString();
    }

    /** The message formatted with its arguments, after the logger's prefix when there is one. */
    public static String h(String prefix, String format, Object... args) {
        String message = args.length > 0 ? String.format(Locale.US, format, args) : format;
        return prefix == null ? message : prefix + " : " + message;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
