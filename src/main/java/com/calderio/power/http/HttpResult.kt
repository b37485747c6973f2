/*
 * Server response wrapper. isOK accepts code 0 at the top level or inside meta, so the default
 * code of -1 counts as OK only when meta.code is 0.
 */
package com.calderio.power.http

/**
 * 服务器返回数据的基类
 * @param <T> 泛型
 */
data class  HttpResult<T>(
    var code : Int = -1,          //结果状态码
    var msg : String?=null,     //状态错误信息
    var meta:Meta?=null,
    var data : T ?= null   //实体泛型
) {

    fun isOK():Boolean {
        return code==0||meta?.code==0
    }

    // 以 Java 形式（isOK、getCode()、getMsg()、getData()）调用的地方
    @get:JvmName("isOKValue") val isOK: Boolean get() = isOK()
    @JvmName("codeOf") fun getCode() = code
    @JvmName("msgOf") fun getMsg() = msg
    @JvmName("dataOf") fun getData() = data
}
