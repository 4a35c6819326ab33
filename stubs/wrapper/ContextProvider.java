// Part of the stand-in for Google Play's in-app update library: hands the component the app's
// context. kind is the case the library's merged provider class was built for.
package wrapper;

import android.content.Context;

public final class ContextProvider {
    public final Context context;
    public final int kind;

    public ContextProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public Context get() {
        return context;
    }
}
