/*
 * Base RxJava observer that routes HttpResult streams into IObserver callbacks. On subscribe it
 * calls autiShake and stores the Disposable under urlKey in HttpRequestPool. onNext passes OK
 * results to onSuccess and the rest to onError as a ServerException. onError maps any throwable
 * through RetrofitException and hands onFail a built HttpResult, and onComplete removes urlKey
 * from the pool.
 */
package com.calderio.power.http

import android.util.Log
import com.calderio.power.utils.LogUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class HttpObserver<T>(private val urlKey: String) : Observer<HttpResult<T>>, IObserver<HttpResult<T>> {
    override fun onSubscribe(d: Disposable) {
        LogUtils.log(Log.DEBUG, LogUtils.TAG, "urlkey : $urlKey")
        HttpRequestPool.getPool().autiShake(urlKey)
        HttpRequestPool.getPool().put(urlKey, d)
        dOnSubscribe(d)
    }

    override fun onNext(tHttpResult: HttpResult<T>) {
        if (tHttpResult.isOK()) {
            onSuccess(tHttpResult)
        } else {
            LogUtils.log(Log.DEBUG, LogUtils.TAG, "errorCode is : ${tHttpResult.code}")
            // Calling onError here does not end the stream, so onComplete may still follow and
            // release the pool entry.
            onError(ServerException(tHttpResult.code,tHttpResult.msg))
        }
    }

    override fun onError(e: Throwable) {
        val retrofitException = RetrofitException.retrofitException(e)
        LogUtils.log(Log.DEBUG, LogUtils.TAG, "errorCode is : ${retrofitException.code} msg is : ${e.message}")
        val tHttpResult = HttpResult<T>()
        tHttpResult.code = retrofitException.code
        tHttpResult.msg = retrofitException.message
        onFail(retrofitException, tHttpResult)
    }

    override fun onComplete() {
        HttpRequestPool.getPool().out(urlKey)
        dOnCompleted()
    }
}
