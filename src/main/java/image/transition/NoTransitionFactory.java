package image.transition;

/**
 * Factory whose create ignores its argument and returns NoTransition.instance.
 */
public final class NoTransitionFactory implements TransitionFactory {
    @Override
    public final Transition create(int transitionFactory) {
        return NoTransition.instance;
    }
}
