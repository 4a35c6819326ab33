// Stands in for the image library's utility class as the merged pool code touches it: its table of
// hex digits, loaded with the class.
package helpers;

public final class CharUtil {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private CharUtil() {
    }
}
