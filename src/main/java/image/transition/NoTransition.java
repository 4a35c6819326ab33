package image.transition;

import target.ImageViewTarget;

/**
 * Transition that never animates: transition returns false every time. One shared instance and a
 * factory are kept as static fields.
 */
public final class NoTransition implements Transition {
    public static final NoTransition instance = new NoTransition();
    public static final NoTransitionFactory factory = new NoTransitionFactory();

    @Override
    public final boolean transition(Object obj, ImageViewTarget target) {
        return false;
    }
}
