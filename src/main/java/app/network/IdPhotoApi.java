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

import kotlin.coroutines.Continuation;

import l.d.e_2;
import l.d.l_2;
import l.d.p;
import l.d.q;

import com.cymezo.comm.model.RequestBody;

public interface IdPhotoApi {

    // region generate & result & serial number

    @l_2("cutout_beauty_cut/serial_number")
    Object createSerialNumber(@l.d.a RequestBody body, Continuation<? super IdphotoSerialNumber> continuation);

    @l_2("cutout_beauty_cut/async")
    Object createManufactureTask(@l.d.a RequestBody manufactureParam, Continuation<? super ManufactureTask> continuation);

    @e_2("cutout_beauty_cut/async/{task_id}")
    Object getCutoutResult(@p("task_id") String justId, Continuation<? super IdphotoResult> continuation);

    @l_2("photos/background")
    Object replaceBackground(@l.d.a RequestBody replaceBgParam, Continuation<? super ReplaceBackgroundResult> continuation);
    // endregion

    // region create order & order state & result

    @l_2("crop_creation_order")
    Object createCropOrder(@l.d.a RequestBody params, Continuation<? super CropOrder> continuation);

    @l_2("ele_order")
    Object createEleOrder(@l.d.a RequestBody buildOrderRequest, Continuation<? super BuildOrderResult> continuation);

    @e_2("multi_back_ele_order/{order_id}")
    Object getMultiBackOrder(@p("order_id") String orderId, Continuation<? super Order> continuation);

    @e_2("multi_back_ele_order")
    Object getOrders(@q("order_state") String orderState, Continuation<? super Orders> continuation);

    @e_2("delete_ele_order/{order_id}")
    Object deleteEleOrder(@p("order_id") String orderId, Continuation<? super BaseResponse> continuation);

    @e_2("order_state/{order_id}")
    Object getOrderState(@p("order_id") String orderId, Continuation<? super OrderState> continuation);

    // endregion

    @l_2("feedback")
    Object sendFeedback(@l.d.a RequestBody feedbackRequest, Continuation<? super BaseResponse> continuation);

    @l_2("email/{order_id}")
    Object sendEmail(
            @p("order_id") String orderId,
            @l.d.a RequestBody emailRequest,
            Continuation<? super BaseResponse> continuation
    );

    @e_2("personal_info/excel")
    Object getPersonalInfoExcel(Continuation<? super TaskCode> continuation);

    @e_2("original_oss_url")
    Object getOriginalOssUrl(Continuation<? super OssKey> continuation);

    @e_2("multi_make_oss_url/{url_number}")
    Object getMultiOssUrls(
            @p("url_number") int urlNumber,
            Continuation<? super MultiOssKey> continuation
    );

    @l_2("print_platform_picture_key")
    Object getPrintPlatformKey(@l.d.a RequestBody getKeyRequest, Continuation<? super PrintPlatformData> continuation);

    @l_2("user/cancellation")
    Object cancelUser(Continuation<? super BaseResponse> continuation);

    @e_2("phonenumber")
    Object getCustomerServicePhone(Continuation<? super CustomerServiceNumber> continuation);

    @e_2("clothes")
    Object getClothes(Continuation<? super Clothes> continuation);

    @e_2("wechat_pay/{order_id}")
    Object getWechatPay(@p("order_id") String orderId, Continuation<? super WechatPayBean> continuation);

    @e_2("alipay/{order_id}")
    Object getAlipay(@p("order_id") String orderId, Continuation<? super AliPayBean> continuation);

    @e_2("link_resources/{src_type}")
    Object getLinkResources(@p("src_type") String srcType, Continuation<? super Link> continuation);

    @e_2("user_key")
    Object getUserKey(Continuation<? super UserKey> continuation);

    @e_2("adver")
    Object getAd(@q("type") String type, Continuation<? super AD> continuation);

    @e_2("specs_by_id/{spec_id}")
    Object getSpecById(@p("spec_id") int specId, Continuation<? super SearchIdSpec> continuation);

    @e_2("problem/{problem_type}")
    Object getProblems(@p("problem_type") String problemType, Continuation<? super Questions> continuation);

    @e_2("specs/{keyword}")
    Object searchSpecs(@p("keyword") String keyword, Continuation<? super SearchWordSpec> continuation);

    @e_2("hot_specs")
    Object getHotSearchSpecs(Continuation<? super HotSearchSpecName> continuation);

    @e_2("specs/hot/detail/group_url")
    Object getHotSpecDetailGroupUrl(Continuation<? super HomeHotSpec> continuation);

    @e_2("app_switch")
    Object getAppSwitch(Continuation<? super AppSwitch> continuation);

}
