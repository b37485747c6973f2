/*
 * Keeps one process-wide map from request tags to RxJava Disposables, so that a tagged request can
 * be cancelled or simply forgotten by its tag. Callers put a Disposable when a request starts and
 * either dispose it through autiShake or drop it with out or outAll once it ends.
 */
package com.calderio.power.http;

import java.util.HashMap;
import java.util.Objects;

import io.reactivex.disposables.Disposable;

public class HttpRequestPool {
    /**
     * Marked volatile so that the double-checked locking in getPool publishes a fully built
     * instance to other threads.
     */
    private static volatile HttpRequestPool pool;
    private HashMap<String,Disposable> requestPool = new HashMap<>();

    private HttpRequestPool() {
    }

    public static HttpRequestPool getPool(){

        // The first check skips the lock once the instance exists, and the check inside the lock
        // stops two racing threads from each creating one.
        if(pool == null){
            synchronized (HttpRequestPool.class){
                if(pool == null){
                    pool = new HttpRequestPool();
                }
            }
        }
        return pool;
    }

    /**
     * 取消请求
     * @param tag
     */
    public void autiShake(String tag){

        // An unknown tag does nothing; a known one is removed from the map and then disposed.
        if(requestPool.containsKey(tag)){
            Objects.requireNonNull(requestPool.remove(tag)).dispose();

        }

    }

    /**
     * 请求结束后移除tag
     *
     * @param tag
     */
    public  void  out(String tag){

        // Removes the entry without disposing it, for requests that have already finished.
        requestPool.remove(tag);

    }

    /**
     * 清空请求队列
     */
    public void outAll(){

        // Forgets every tag without disposing any of the stored Disposables.
        requestPool.clear();

    }

    /**
     * 添加一个请求
     * @param tag
     * @param disposable
     */
    public void put(String tag,Disposable disposable){


        // An earlier Disposable under the same tag is replaced and is not disposed.
        requestPool.put(tag,disposable);


    }

}
