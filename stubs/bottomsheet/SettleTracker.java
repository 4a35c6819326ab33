// Stands in for the material bottom sheet's settle tracker: the sheet, the state it settles to,
// and whether a settle step is posted.
package bottomsheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class SettleTracker {
    public Object behavior;
    public ViewDragHelper dragHelper;
    public View view;
    public int targetState;
    public boolean posted;
    public Runnable step;

    public void continueSettling(int targetState) {
        this.targetState = targetState;
        if (view != null && !posted) {
            view.postOnAnimation(step);
            posted = true;
        }
    }
}
