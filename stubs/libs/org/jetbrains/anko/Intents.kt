// Stand-in for Anko's activity-starting helpers (Anko is not served by any registry): builds the
// Intent for T with the given extras and starts it.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(createIntent(this, T::class.java, params))

inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) =
    startActivityForResult(createIntent(this, T::class.java, params), requestCode)

/** Boxed primitives, strings and arrays go in as Serializable; Bundle.getInt and the like still read them. */
@PublishedApi
internal fun createIntent(context: Context, clazz: Class<*>, params: Array<out Pair<String, Any?>>): Intent {
    val intent = Intent(context, clazz)
    for ((key, value) in params) {
        // A value of any other type throws IllegalArgumentException here, where Anko throws its
        // own AnkoException with the same message.
        when (value) {
            null -> intent.putExtra(key, null as Serializable?)
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
        }
    }
    return intent
}
