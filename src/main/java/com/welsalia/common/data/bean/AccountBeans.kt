/*
 * Declares the request and response shapes exchanged with the backend for login, orders, Alipay
 * agreement signing, contact, feedback and app configuration. Every response arrives inside
 * ApiResp, whose data is nullable, so callers must handle a missing payload even when code is 200.
 */
package com.welsalia.common.data.bean

import auth.AuthToken

/** The backend's reply envelope; code 200 means success. */
data class ApiResp<T>(val code: Int, val msg: String?, val data: T?)

data class LoginReq(val channel: String, val code: String)

data class LoginResp(val user: User, val token: AuthToken)

data class CreateOrderReq(val goodId: Long, val payChannel: String)

data class OrderResp(val orderNo: String, val amount: Double, val status: String, val goodName: String?)

data class AlipaySignReq(val goodId: Long)

data class AlipaySignResp(val recordId: Long)

data class AlipaySignResult(val signed: Boolean)

data class ContactResp(val email: String)

data class FeedbackReq(val content: String, val contact: String?)

data class AppConfigResp(val auditing: Boolean)
