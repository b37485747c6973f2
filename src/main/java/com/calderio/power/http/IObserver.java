/*
 * Callbacks for one request: success, failure with an optional value, subscription, and
 * completion.
 */
package com.calderio.power.http;

import io.reactivex.disposables.Disposable;

public interface IObserver<T> {
    void onSuccess(T t);

    void onFail(RetrofitException.ResponeThrowable e, T t);

    void dOnSubscribe(Disposable d);

    void dOnCompleted();
}
