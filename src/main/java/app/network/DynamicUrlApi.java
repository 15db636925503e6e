package app.network;

import kotlin.coroutines.Continuation;

import l.d.m;
import l.d.u;

import com.cymezo.comm.model.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public interface DynamicUrlApi {

    @m
    Object postToUrl(@u String url, @l.d.a RequestBody body, Continuation<? super Response<ResponseBody>> continuation);
}
