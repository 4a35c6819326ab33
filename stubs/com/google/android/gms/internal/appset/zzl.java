// Stand-in for a piece of Google Play services (obfuscated name kept): the app set id store: its context (a).
package com.google.android.gms.internal.appset;

import android.content.Context;
import android.content.SharedPreferences;

public class zzl {
    public final Context a;

    public zzl(Context a) {
        this.a = a;
    }

    /** Where the app set id is kept. */
    public static SharedPreferences a(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }
}
