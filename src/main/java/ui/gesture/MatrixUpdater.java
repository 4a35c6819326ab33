/*
 * Pushes a gesture state onto one of three targets picked by kind: a GestureFrameLayout's
 * controller, a GestureImageView's image matrix, or a ViewTransition whose owner's state
 * controller gets its fromState and then its toState. applyTransform and applyTransformInverse act
 * the same for the layout and the image view. For a ViewTransition, the inverse call only
 * dereferences the target.
 */
package ui.gesture;

import android.graphics.Matrix;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.alexvasilkov.gestures.views.GestureImageView;

import gesture.IteratorState;

/**
 * Kind 0 targets a ViewTransition, kind 1 a GestureFrameLayout, any other kind a GestureImageView.
 */
public final class MatrixUpdater {
    public final Object target;
    public final int kind;

    public MatrixUpdater(Object view, int option){
        this.kind=option;
        this.target=view;
    }

    public final void applyTransform(IteratorState states){
        if (this.kind==1){
            GestureFrameLayout layoutVar = (GestureFrameLayout)(this.target);

            // The layout's controller takes the state; the layout then sets its matrix and the
            // inverse from it and redraws.
            layoutVar.getController().getState().set(states);
            layoutVar.getController().updateState();
        }else if (this.kind==0){
            ViewTransition frameListener = (ViewTransition)(this.target);

            // fromState is applied before toState, so toState is the last state applied.
            frameListener.owner.stateController.applyState(frameListener.fromState);
            frameListener.owner.stateController.applyState(frameListener.toState);
        }else{
            GestureImageView imageView = (GestureImageView)(this.target);

            // A new Matrix is filled from the state on each call and handed to the view.
            Matrix imageMatrix = new Matrix();
            states.toMatrix(imageMatrix);
            imageView.setImageMatrix(imageMatrix);
        }
    }

    public final void applyTransformInverse(IteratorState states){
        if (this.kind==1){
            GestureFrameLayout layout = (GestureFrameLayout)(this.target);

            layout.getController().getState().set(states);
            layout.getController().updateState();
        }else if (this.kind==0){
            ((ViewTransition)(this.target)).getClass();
        }else{
            GestureImageView imageView = (GestureImageView)(this.target);

            Matrix imageMatrix = new Matrix();
            states.toMatrix(imageMatrix);
            imageView.setImageMatrix(imageMatrix);
        }
    }



}
