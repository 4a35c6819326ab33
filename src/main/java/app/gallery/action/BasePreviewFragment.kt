package app.gallery.action

/**
 * The preview pages (image, video, ad) all extend CachingFragment; the pager screens call it
 * BasePreviewFragment.
 */
typealias BasePreviewFragment = CachingFragment
