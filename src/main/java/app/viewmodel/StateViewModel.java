/*
 * Holds a single untyped observable state value for observers.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

public final class StateViewModel extends BaseViewModel
{
    public final MutableLiveData<Object> state = new MutableLiveData<>();
}
