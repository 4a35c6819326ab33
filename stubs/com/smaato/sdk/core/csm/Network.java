// Stand-in for the Smaato ad SDK's Network: one mediated network of an ad response, in priority order.
package com.smaato.sdk.core.csm;

public class Network {
    public final String name;
    public final int priority;

    public Network(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }
}
