/*
 * Adds observable payment results for two payment channels to the order view model, one LiveData
 * per channel, so each screen observes only its own.
 */
package app.viewmodel;

import com.cymezo.comm.model.AliPayBean;
import com.cymezo.comm.model.WechatPayBean;

import androidx.lifecycle.MutableLiveData;

public final class PayViewModel extends OrderViewModel
{
    public final MutableLiveData<AliPayBean> aliPayResult = new MutableLiveData<>();

    public final MutableLiveData<WechatPayBean> wechatPayResult = new MutableLiveData<>();
}
