// Stand-in for Anko's toast helper (Anko is not served by any registry): a short Toast shown from
// a framework Fragment.
@file:Suppress("DEPRECATION")

package org.jetbrains.anko

import android.app.Fragment
import android.widget.Toast

fun Fragment.toast(message: CharSequence): Toast =
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).apply { show() }
