/*
 * Supplies the activity's own ViewModelStore each time it is invoked, so ViewModels share its
 * scope.
 */
package com.cymezo.institutemaker.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PreviewStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
