/*
 * Observable state for a spec screen: a progress value, ad list, spec list, question list and a
 * service phone string, each posted and observed independently.
 */
package app.viewmodel;

import com.cymezo.comm.model.AdBean;
import com.cymezo.comm.model.Questions;
import com.cymezo.comm.model.SpecInfo;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class SpecViewModel extends BaseViewModel
{
    /**
     * Integer progress; its range is set by whoever posts it.
     */
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();

    public final MutableLiveData<List<AdBean>> ads = new MutableLiveData<>();

    public final MutableLiveData<List<SpecInfo>> specs = new MutableLiveData<>();

    public final MutableLiveData<List<Questions.ResultBean>> questions = new MutableLiveData<>();

    public final MutableLiveData<String> servicePhone = new MutableLiveData<>();

}
