/*
 * Posts an encoded request body to a fixed server and returns the result bytes of the decoded
 * response, using one shared, lazily created instance. request returns null for empty input, when
 * any error is thrown, or when no response is decoded.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import com.tencent.tencentmap.net.NetManager;
import com.tencent.tencentmap.net.NetResponse;

import navsns.RttResponse;

public class RttRequest extends ByteRequest {

    private static RttRequest instance;

    public synchronized static RttRequest getInstance(){
        if (instance == null) {
            instance = new RttRequest();
        }
        return instance;
    }

    public String getUrl() {
        return "https://rtt.example/rttserverex/";
    }

    @Override
    public byte[] request(byte[] data) {

        byte[] result = null;
        try {
            if (data == null || data.length == 0) {
                return null;
            }
            result = extractResult(postRequest(getUrl(), data));
        } catch (Throwable t) {
        }
        return result;
    }

    private RttResponse postRequest(String url, byte[] jceBytes) {
        RttResponse response = null;
        // Makes up to three attempts. A missing body or an exception moves on to the next try, and
        // the first decoded response is returned at once.
        for (int i = 0; i < 3; ++i) {
            try {
                NetResponse netRsp = NetManager.getInstance().doPost(url,"sosomap navsns", jceBytes );
                if (netRsp != null && netRsp.data != null) {
                    ResponseDecoder decoder = new ResponseDecoder();
                    decoder.setEncoding("UTF-8");
                    decoder.setData(netRsp.data);//byte array
                    // The body's "res" entry is cast to RttResponse; a type mismatch throws and
                    // counts as a failed attempt.
                    response = (RttResponse) decoder.decode("res"); 
                    return response;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    private byte[] extractResult(RttResponse response) {
        if (response == null) {
            return null;
        }
        return response.result;
    }
}
