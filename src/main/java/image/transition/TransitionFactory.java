package image.transition;

/**
 * Builds a Transition from an integer argument; each implementation decides its use.
 */
public interface TransitionFactory {
    Transition create(int i);
}
