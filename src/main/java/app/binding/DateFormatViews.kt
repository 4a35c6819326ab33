package app.binding

import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView

/** Views of the date format dialog (layout dialog_date_format), found by SettingsClickListener. */
class DateFormatViews(
    @JvmField val root: ScrollView,
    @JvmField val monthDayYearSlash: RadioButton,
    @JvmField val monthNameDayYear: RadioButton,
    @JvmField val dayMonthYearDot: RadioButton,
    @JvmField val dayMonthYearSlash: RadioButton,
    @JvmField val dayMonthNameYear: RadioButton,
    @JvmField val yearMonthDayDash: RadioButton,
    @JvmField val monthDayYearDash: RadioButton,
    @JvmField val dayMonthYearDash: RadioButton,
    @JvmField val formatGroup: RadioGroup
)
