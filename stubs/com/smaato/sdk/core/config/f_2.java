// Stand-in for the Smaato ad SDK's f_2: the builder of the unified bidding settings (a price granularity, b bid timeout, c auction type, d networks; e the default networks).
package com.smaato.sdk.core.config;

import java.util.Collections;
import java.util.List;

public class f_2 {
    public static final List<String> e = Collections.emptyList();

    public Double a;
    public Long b;
    public String c;
    public List<String> d;
}
