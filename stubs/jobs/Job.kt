// Stands in for an ad SDK's queued request job as the merged ad-SDK task reaches it: its id.
package jobs

class Job(@JvmField val id: String)
