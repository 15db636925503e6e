/*
 * Supplies the activity's default ViewModel factory each time it is invoked, for use wherever a
 * factory-producing function is expected.
 */
package com.cymezo.institutemaker.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class PreviewFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
