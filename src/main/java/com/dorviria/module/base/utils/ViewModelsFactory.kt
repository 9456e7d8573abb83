package com.dorviria.module.base.utils

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A view model of the activity built by [create] the first time it is needed; later reads, also
 * after a configuration change, return the same instance.
 */
inline fun <reified VM : ViewModel> ComponentActivity.viewModelsFactory(
    crossinline create: () -> VM
): Lazy<VM> = viewModels { factoryOf(create) }

/** As the activity form, scoped to the fragment. */
inline fun <reified VM : ViewModel> Fragment.viewModelsFactory(
    crossinline create: () -> VM
): Lazy<VM> = viewModels { factoryOf(create) }

@PublishedApi
internal inline fun <VM : ViewModel> factoryOf(crossinline create: () -> VM): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
    }
