package image.transition;

import target.ImageViewTarget;

/**
 * Contract for applying a resource to an image view target; returns a boolean.
 */
public interface Transition {
    boolean transition(Object obj, ImageViewTarget target);
}
