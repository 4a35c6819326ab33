// Stand-in for ironSource's AdInfo: what its listeners are told about an ad.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
