// Stand-in for Meta Audience Network's view API plumbing: the view side an ad component attaches.
package com.facebook.ads.internal.api;

public interface AdComponentViewApiProvider {
}
