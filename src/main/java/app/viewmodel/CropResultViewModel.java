/*
 * Holds one observable crop result that observers receive whenever a new value is posted.
 */
package app.viewmodel;

import com.cymezo.comm.model.CropOrder;

import androidx.lifecycle.MutableLiveData;

public final class CropResultViewModel extends BaseViewModel
{
    public final MutableLiveData<CropOrder.ResultBean> cropResult = new MutableLiveData<>();
}
