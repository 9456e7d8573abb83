/*
 * Defines the function shape that inflates a view binding into an optional parent.
 */
package app.goods.optional2

import android.view.LayoutInflater
import android.view.ViewGroup

typealias BindingInflater<VBinding> = (LayoutInflater, ViewGroup?, Boolean) -> VBinding
