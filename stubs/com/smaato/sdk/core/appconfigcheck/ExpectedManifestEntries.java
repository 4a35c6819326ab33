// Stand-in for the Smaato ad SDK's ExpectedManifestEntries: the manifest entries an ad module needs.
package com.smaato.sdk.core.appconfigcheck;

public class ExpectedManifestEntries {
}
