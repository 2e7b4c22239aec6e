/*
 * Declares the backend's account endpoints as Retrofit suspend functions, each returning an
 * ApiResp envelope. unwrap turns an envelope into its data or throws ApiException with the reply's
 * code and msg. Callers such as loadGoods, submit and AdAuditManager.refresh therefore receive
 * failures as exceptions.
 */
package com.welsalia.common.net

import com.welsalia.common.data.bean.AlipaySignReq
import com.welsalia.common.data.bean.AlipaySignResp
import com.welsalia.common.data.bean.AlipaySignResult
import com.welsalia.common.data.bean.ApiResp
import com.welsalia.common.data.bean.AppConfigResp
import com.welsalia.common.data.bean.ContactResp
import com.welsalia.common.data.bean.CreateOrderReq
import com.welsalia.common.data.bean.FeedbackReq
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.OrderResp
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.User
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The account endpoints of the backend. The signed-in user's token is added by the client.
 */
interface AhzyApi {

    @POST("account/login")
    suspend fun login(@Body req: LoginReq): ApiResp<LoginResp>

    @POST("account/bind")
    suspend fun bind(@Body req: LoginReq): ApiResp<User>

    @GET("account/user")
    suspend fun getUser(): ApiResp<User>

    @GET("account/goods")
    suspend fun getGoods(): ApiResp<List<GoodInfo>>

    @POST("account/order")
    suspend fun createOrder(@Body req: CreateOrderReq): ApiResp<OrderResp>

    /**
     * The order number goes in the query string.
     */
    @GET("account/order/status")
    suspend fun getOrderStatus(@Query("orderNo") orderNo: String): ApiResp<OrderStatusWithOutTokenResp>

    @POST("account/alipay/sign")
    suspend fun createAlipaySign(@Body req: AlipaySignReq): ApiResp<AlipaySignResp>

    /**
     * recordId is sent as a query parameter.
     */
    @GET("account/alipay/sign/result")
    suspend fun getAlipaySignResult(@Query("recordId") recordId: Long): ApiResp<AlipaySignResult>

    @GET("account/contact")
    suspend fun getContact(): ApiResp<ContactResp>

    /**
     * No data from this reply is used; only its code matters, through unwrap.
     */
    @POST("account/feedback")
    suspend fun submitFeedback(@Body req: FeedbackReq): ApiResp<Any?>

    @GET("account/config")
    suspend fun getConfig(): ApiResp<AppConfigResp>
}

/** A backend reply whose code is not 200. */
class ApiException(val code: Int, message: String?) : RuntimeException(message)

/** The data of a successful reply; throws ApiException otherwise. */
fun <T> ApiResp<T>.unwrap(): T {
    /**
     * Only code 200 counts as success; a reply with code 500 throws ApiException(500, msg).
     */
    if (code != 200) throw ApiException(code, msg)
    @Suppress("UNCHECKED_CAST")
    return data as T
}
