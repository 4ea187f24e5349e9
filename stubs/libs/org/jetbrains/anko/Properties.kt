// Stand-in for Anko's view property extensions (Anko is not served by any registry); the setters
// call the plain View / TextView / ImageView setters.
package org.jetbrains.anko

import android.view.View
import android.widget.ImageView
import android.widget.TextView

private const val NO_GETTER = "Property does not have a getter"

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

var View.backgroundColor: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException(NO_GETTER)
    set(v) = setBackgroundColor(v)

var View.backgroundColorResource: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException(NO_GETTER)
    @Suppress("DEPRECATION") set(colorId) = setBackgroundColor(context.resources.getColor(colorId))

var ImageView.imageResource: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException(NO_GETTER)
    set(v) = setImageResource(v)
