// Stands in for the media-player library's DASH base URL as the exclusion list picks among them:
// its URL, service location key, priority rank and weight.
package selection;

public final class Candidate {
    public final String url;
    public final String key;
    public final int rank;
    public final int weight;

    public Candidate(String url, String key, int rank, int weight) {
        this.url = url;
        this.key = key;
        this.rank = rank;
        this.weight = weight;
    }
}
