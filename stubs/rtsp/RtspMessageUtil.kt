// Stands in for the media-player library's RTSP message helpers: status and request line
// patterns, method names and the parsers for Public, Session and WWW-Authenticate headers and
// for user info in a Uri. Methods: 1 ANNOUNCE, 2 DESCRIBE, 3 GET_PARAMETER, 4 OPTIONS, 5 PAUSE,
// 6 PLAY, 7 PLAY_NOTIFY, 8 RECORD, 9 REDIRECT, 10 SETUP, 11 SET_PARAMETER, 12 TEARDOWN.
package rtsp

import android.net.Uri
import java.util.regex.Pattern

object RtspMessageUtil {
    @JvmField
    val statusLinePattern: Pattern = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)")
    @JvmField
    val requestLinePattern: Pattern = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0")
    const val lineSeparator = "\r\n"

    private val methodNames = arrayOf(
        "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY",
        "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN",
    )

    @JvmStatic
    fun methodName(method: Int): String = methodNames.getOrNull(method - 1) ?: throw IllegalStateException()

    @JvmStatic
    fun parseMethod(name: String): Int {
        val index = methodNames.indexOf(name)
        if (index < 0) throw IllegalArgumentException()
        return index + 1
    }

    /** The methods in a Public header ("OPTIONS, DESCRIBE, ..."); none for a missing header. */
    @JvmStatic
    fun parsePublicHeader(header: String?): List<Int> =
        header?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.map { parseMethod(it) } ?: emptyList()

    /** A Session header "id;timeout=60": the id and the timeout in ms (60 s when absent). */
    @JvmStatic
    fun parseSessionHeader(header: String): SessionHeader {
        val parts = header.split(';')
        var timeoutMs = 60_000L
        for (part in parts.drop(1)) {
            val p = part.trim()
            if (p.startsWith("timeout=")) timeoutMs = p.substring(8).toLong() * 1000
        }
        return SessionHeader(parts[0].trim(), timeoutMs)
    }

    /** A WWW-Authenticate header: type 1 Basic, 2 Digest, with realm and nonce when given. */
    @JvmStatic
    fun parseAuthHeader(header: String): AuthInfo {
        val space = header.indexOf(' ')
        val scheme = if (space < 0) header else header.substring(0, space)
        val type = when {
            scheme.equals("Basic", true) -> 1
            scheme.equals("Digest", true) -> 2
            else -> throw player.MalformedMessageException.create("Invalid WWW-Authenticate header $header", null)
        }
        val params = HashMap<String, String>()
        if (space >= 0) {
            for (param in header.substring(space + 1).split(',')) {
                val eq = param.indexOf('=')
                if (eq > 0) params[param.substring(0, eq).trim()] = param.substring(eq + 1).trim().trim('"')
            }
        }
        return AuthInfo(type, params["realm"] ?: "", params["nonce"] ?: "", params["opaque"] ?: "")
    }

    @JvmStatic
    fun stripUserInfo(uri: Uri): Uri {
        val userInfo = uri.encodedUserInfo ?: return uri
        val authority = uri.encodedAuthority!!.substring(userInfo.length + 1)
        return uri.buildUpon().encodedAuthority(authority).build()
    }

    @JvmStatic
    fun parseUserInfo(uri: Uri): String? = uri.userInfo

    class SessionHeader(@JvmField val sessionId: String, @JvmField val timeoutMs: Long)

    class AuthInfo(@JvmField val type: Int, @JvmField val realm: String, @JvmField val nonce: String, @JvmField val opaque: String)
}
