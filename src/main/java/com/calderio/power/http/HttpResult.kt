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
}
