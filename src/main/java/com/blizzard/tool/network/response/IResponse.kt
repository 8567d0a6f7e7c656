/*
 * Request callback: onSuccess receives the result, and onFailure receives a code and a message,
 * either of which may be null.
 */
package com.blizzard.tool.network.response

/**
 * 请求结果回调
 */
interface IResponse<T> {
    fun onSuccess(data: T)

    fun onFailure(code: String?, msg: String?)
}
