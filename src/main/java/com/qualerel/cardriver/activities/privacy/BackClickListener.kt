/*
 * Forwards clicks on a view to the privacy activity's back handling, closing it like the system
 * back key.
 */
package com.qualerel.cardriver.activities.privacy

import android.view.View

internal class BackClickListener internal constructor(private val activity: PrivacyPolicyActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
