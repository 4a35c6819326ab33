// Stand-in for Meta Audience Network's Ad: the handle its listeners receive.
package com.facebook.ads;

public interface Ad {
}
