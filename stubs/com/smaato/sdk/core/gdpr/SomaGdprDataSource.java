// Stand-in for the Smaato ad SDK's SomaGdprDataSource: the consent data ad requests carry.
package com.smaato.sdk.core.gdpr;

public class SomaGdprDataSource {
}
