/*
 * Orders two items by a rule picked with kind. Kind 0 hands Network values to CsmRemoteSource.a.
 * Kind 2 passes each j_2's a.c to k_2.b. Kind 1 and every other value compare SimilarMedia by
 * mediaId.
 */
package app.sort

import app.gallery.media.SimilarMedia
import com.smaato.sdk.core.csm.Network
import com.smaato.sdk.core.mvvm.model.csm.CsmRemoteSource
import java.util.Comparator
import x3.j_2
import x3.k_2

class ItemComparator(val kind:Int) : Comparator<Any> {

    override fun compare(lEFile: Any?, lEFile1: Any?): Int {
        when(kind){
            0 -> {
                // Both arguments are cast without checks, so a value of another type throws
                // ClassCastException.
                return CsmRemoteSource.a((lEFile as Network),(lEFile1 as Network))
            }
            1 -> {
                // A null mediaId on either side throws from the !! operator.
                return (lEFile as SimilarMedia).mediaId!!.compareTo((lEFile1 as SimilarMedia).mediaId!!)
            }
            2 -> {
                return k_2.b((lEFile as j_2).a.c,
                    (lEFile1 as j_2).a.c
                )
            }
        }
        return (lEFile as SimilarMedia).mediaId!!.compareTo((lEFile1 as SimilarMedia).mediaId!!)
    }
}
