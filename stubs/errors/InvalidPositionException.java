// Stands in for the media-player library's illegal seek position exception.
package errors;

public final class InvalidPositionException extends IllegalStateException {
}
