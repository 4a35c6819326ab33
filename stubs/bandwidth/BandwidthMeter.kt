// Stands in for the media-player library's bandwidth meter, as handed to adaptive selections.
package bandwidth

interface BandwidthMeter
