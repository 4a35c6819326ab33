// Stands in for the material library's elevation overlay provider (renamed): whether the overlay is on.
package elevation

class ElevationSettings(@JvmField val enabled: Boolean)
