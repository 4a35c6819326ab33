// Stands in for an ad SDK's callback (renamed by the shrinker) told when banner errors are to be
// reported.
package action

interface ActionCallback {
    fun reportBannerErrors()
}
