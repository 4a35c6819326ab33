// Stands in for the Kotlin runtime's base of a random source that hands on to a java.util.Random
// (the shrinker put it under the app's package): a subclass names which Random to use.
package app.random

import java.util.Random

abstract class RandomProviderBase {
    abstract fun getRandom(): Random
}
