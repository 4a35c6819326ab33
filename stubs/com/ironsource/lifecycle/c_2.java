// Stand-in for ironSource's app lifecycle listener (obfuscated name kept).
package com.ironsource.lifecycle;

public interface c_2 {
    /** The app came to the foreground. */
    void a();

    /** The app went to the background. */
    void b();
}
