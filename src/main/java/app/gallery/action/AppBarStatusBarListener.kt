/*
 * The last state is tracked so each colour is written once per change rather than on every offset
 * callback. Because previousState starts at 0, the first callback in either end state always sets
 * the colour.
 */
package app.gallery.action

import com.BelmeNex.R
import androidx.core.content.res.ResourcesCompat
import com.BelmeNex.activity.ActivityCleaner
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

// Changes the status bar colour when the app bar is fully expanded or fully collapsed.
class AppBarStatusBarListener(
    private val cleaner: ActivityCleaner
) : AppBarLayout.OnOffsetChangedListener {

	// 1 = expanded, 2 = collapsed, 3 = in between
	var previousState = 0

	override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
		val b = cleaner
		val newState = when {
			verticalOffset == 0 -> {
				if (previousState != 1) {
					b.window.statusBarColor = ResourcesCompat.getColor(b.resources, android.R.color.transparent, b.theme)
				}
				1
			}
			// Example: a totalScrollRange of 300 with an offset of -300 gives 300 >= 300, so the
			// bar counts as collapsed; an offset of -150 gives state 3 and leaves the colour
			// unchanged.
			abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
				if (previousState != 2) {
					b.window.statusBarColor =
						ResourcesCompat.getColor(b.resources, R.color.toolbar_color, b.theme)
				}
				2
			}
			else -> 3
		}
		previousState = newState
	}
}
