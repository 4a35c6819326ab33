/*
 * Supplies the Random that RandomProviderBase asks for by casting whatever randomStorage's get
 * returns.
 */
package app.random

import com.google.android.gms.common.api.internal.d0_2
import java.util.Random

class RandomProvider : RandomProviderBase() {
    private val randomStorage = d0_2(10)

    override fun getRandom(): Random {
        return randomStorage.get() as Random
    }
}
