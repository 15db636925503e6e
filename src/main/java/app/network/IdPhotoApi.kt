/*
 * Declares the Retrofit service for the ID-photo backend. Each suspend function becomes one HTTP
 * call on a path relative to the service's base URL, with @Path values filled into the braces and
 * @Query values appended. Request bodies are prebuilt OkHttp RequestBody objects, so the caller
 * chooses their encoding, and replies are turned into the model classes by the configured
 * converter. Because the functions return bodies rather than Response, a non-2xx status surfaces
 * as an HttpException thrown in the calling coroutine. The photo endpoints go from a serial number
 * to an asynchronous cutout task whose result is read back by task id, and the order endpoints
 * cover creation, listing, state, deletion and payment.
 */
package app.network;

import com.cymezo.comm.model.AD;
import com.cymezo.comm.model.AliPayBean;
import com.cymezo.comm.model.AppSwitch;
import com.cymezo.comm.model.BaseResponse;
import com.cymezo.comm.model.BuildOrderResult;
import com.cymezo.comm.model.Clothes;
import com.cymezo.comm.model.CropOrder;
import com.cymezo.comm.model.CustomerServiceNumber;
import com.cymezo.comm.model.HomeHotSpec;
import com.cymezo.comm.model.HotSearchSpecName;
import com.cymezo.comm.model.IdphotoResult;
import com.cymezo.comm.model.IdphotoSerialNumber;
import com.cymezo.comm.model.Link;
import com.cymezo.comm.model.ManufactureTask;
import com.cymezo.comm.model.MultiOssKey;
import com.cymezo.comm.model.Order;
import com.cymezo.comm.model.OrderState;
import com.cymezo.comm.model.Orders;
import com.cymezo.comm.model.OssKey;
import com.cymezo.comm.model.PrintPlatformData;
import com.cymezo.comm.model.Questions;
import com.cymezo.comm.model.ReplaceBackgroundResult;
import com.cymezo.comm.model.SearchIdSpec;
import com.cymezo.comm.model.SearchWordSpec;
import com.cymezo.comm.model.TaskCode;
import com.cymezo.comm.model.UserKey;
import com.cymezo.comm.model.WechatPayBean;


import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.RequestBody;

interface IdPhotoApi {

    // region generate & result & serial number

    @POST("cutout_beauty_cut/serial_number")
    suspend fun createSerialNumber(@Body body: RequestBody): IdphotoSerialNumber

    /**
     * Starts the cutout as a server-side task; getCutoutResult reads it back at this same path
     * followed by the task id.
     */
    @POST("cutout_beauty_cut/async")
    suspend fun createManufactureTask(@Body manufactureParam: RequestBody): ManufactureTask

    @GET("cutout_beauty_cut/async/{task_id}")
    suspend fun getCutoutResult(@Path("task_id") taskId: String): IdphotoResult

    @POST("photos/background")
    suspend fun replaceBackground(@Body replaceBgParam: RequestBody): ReplaceBackgroundResult
    // endregion

    // region create order & order state & result

    @POST("crop_creation_order")
    suspend fun createCropOrder(@Body params: RequestBody): CropOrder

    @POST("ele_order")
    suspend fun createEleOrder(@Body buildOrderRequest: RequestBody): BuildOrderResult

    @GET("multi_back_ele_order/{order_id}")
    suspend fun getMultiBackOrder(@Path("order_id") orderId: String): Order

    /**
     * orderState is sent as ?order_state=…, so this path with no id lists orders filtered by
     * state, while getMultiBackOrder fetches one order by id.
     */
    @GET("multi_back_ele_order")
    suspend fun getOrders(@Query("order_state") orderState: String): Orders

    /**
     * Deletion is done with a GET that carries the order id in the path.
     */
    @GET("delete_ele_order/{order_id}")
    suspend fun deleteEleOrder(@Path("order_id") orderId: String): BaseResponse

    @GET("order_state/{order_id}")
    suspend fun getOrderState(@Path("order_id") orderId: String): OrderState

    // endregion

    @POST("feedback")
    suspend fun sendFeedback(@Body feedbackRequest: RequestBody): BaseResponse

    @POST("email/{order_id}")
    suspend fun sendEmail(@Path("order_id") orderId: String, @Body emailRequest: RequestBody): BaseResponse

    @GET("personal_info/excel")
    suspend fun getPersonalInfoExcel(): TaskCode

    @GET("original_oss_url")
    suspend fun getOriginalOssUrl(): OssKey

    @GET("multi_make_oss_url/{url_number}")
    suspend fun getMultiOssUrls(@Path("url_number") urlNumber: Int): MultiOssKey

    @POST("print_platform_picture_key")
    suspend fun getPrintPlatformKey(@Body getKeyRequest: RequestBody): PrintPlatformData

    @POST("user/cancellation")
    suspend fun cancelUser(): BaseResponse

    @GET("phonenumber")
    suspend fun getCustomerServicePhone(): CustomerServiceNumber

    @GET("clothes")
    suspend fun getClothes(): Clothes

    @GET("wechat_pay/{order_id}")
    suspend fun getWechatPay(@Path("order_id") orderId: String): WechatPayBean

    @GET("alipay/{order_id}")
    suspend fun getAlipay(@Path("order_id") orderId: String): AliPayBean

    @GET("link_resources/{src_type}")
    suspend fun getLinkResources(@Path("src_type") srcType: String): Link

    @GET("user_key")
    suspend fun getUserKey(): UserKey

    @GET("adver")
    suspend fun getAd(@Query("type") type: String): AD

    @GET("specs_by_id/{spec_id}")
    suspend fun getSpecById(@Path("spec_id") specId: Int): SearchIdSpec

    @GET("problem/{problem_type}")
    suspend fun getProblems(@Path("problem_type") problemType: String): Questions

    /**
     * The keyword is placed in the path, where Retrofit percent-encodes it, so spaces or slashes
     * in a search term stay inside one path segment.
     */
    @GET("specs/{keyword}")
    suspend fun searchSpecs(@Path("keyword") keyword: String): SearchWordSpec

    @GET("hot_specs")
    suspend fun getHotSearchSpecs(): HotSearchSpecName

    @GET("specs/hot/detail/group_url")
    suspend fun getHotSpecDetailGroupUrl(): HomeHotSpec

    @GET("app_switch")
    suspend fun getAppSwitch(): AppSwitch

}
