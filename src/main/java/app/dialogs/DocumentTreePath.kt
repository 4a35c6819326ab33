/*
 * Wraps a path string, with equality and hashing based only on that path.
 */
package app.dialogs

import util.StringFormatter

class DocumentTreePath(val path: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DocumentTreePath) {
            return false
        }
        if (path != other.path) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }

    override fun toString(): String {
        // Builds OpenDocumentTreeSDK30(path=<path>) by appending the path and a closing
        // parenthesis.
        return StringFormatter.appendAndClose(StringBuilder("OpenDocumentTreeSDK30(path="), path, ')')
    }
}
