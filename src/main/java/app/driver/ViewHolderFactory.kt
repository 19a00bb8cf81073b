/*
 * A single-method factory that creates a MapOrderController for a parent ViewGroup.
 */
package app.driver

import android.view.ViewGroup

fun interface ViewHolderFactory {

    fun createViewHolder(parent: ViewGroup): MapOrderController

}
