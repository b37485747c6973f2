package com.calderio.power.http

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.calderio.host.HostTestRunner

@RunWith(HostTestRunner::class)
class HttpObserverTest {
    private class Recorder(key: String) : HttpObserver<String>(key) {
        val seen = mutableListOf<String>()
        override fun onSuccess(t: HttpResult<String>) { seen += "ok ${t.data}" }
        override fun onFail(e: RetrofitException.ResponeThrowable, t: HttpResult<String>) { seen += "fail ${t.code} ${t.msg}" }
        override fun dOnSubscribe(d: Disposable) {}
        override fun dOnCompleted() { seen += "done" }
    }

    @Test
    fun aSecondRequestWithTheSameKeyCancelsTheFirst() {
        val first = PublishSubject.create<HttpResult<String>>()
        val second = PublishSubject.create<HttpResult<String>>()
        val a = Recorder("GET_PERSON_MESSAGE")
        val b = Recorder("GET_PERSON_MESSAGE")
        first.subscribe(a)
        second.subscribe(b)

        assertFalse(first.hasObservers())
        assertTrue(second.hasObservers())
        second.onNext(HttpResult(code = 0, data = "list"))
        second.onComplete()
        assertEquals(emptyList<String>(), a.seen)
        assertEquals(listOf("ok list", "done"), b.seen)
    }

    @Test
    fun serverCodesAndTransportErrorsReachOnFail() {
        val server = Recorder("A")
        PublishSubject.create<HttpResult<String>>().also { it.subscribe(server) }
            .onNext(HttpResult(code = 301000021, msg = "账号已停用"))
        val transport = Recorder("B")
        PublishSubject.create<HttpResult<String>>().also { it.subscribe(transport) }
            .onError(java.net.SocketTimeoutException("timeout"))

        assertEquals(listOf("fail 301000021 账号已停用"), server.seen)
        assertEquals(listOf("fail ${RetrofitException.TIMEOUT_ERROR} 连接超时"), transport.seen)
    }
}
