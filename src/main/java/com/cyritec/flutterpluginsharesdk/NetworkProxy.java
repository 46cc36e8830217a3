/*
 * Fetches a signature over HTTP off the main thread and reports the result to an IEventListener.
 * On success the listener gets a map of three strings read from the response's nested rsp object.
 * Any failure it catches inside the callbacks is reported as error code -1.
 */
package com.cyritec.flutterpluginsharesdk;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

class NetworkProxy {

    public static String TAG = "NetworkProxy";
    /**
     * Each call starts a new thread and a new OkHttpClient. enqueue then runs the request on
     * OkHttp's own threads, so the listener is called off the main thread.
     */
    public static void fetchSignature(final String url, final IEventListener listener) {
        Log.e(TAG, "Signature url is:"+url);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Errors while building the request, such as a null or malformed url, are only
                // logged, so the listener gets no callback in that case.
                try {
                    //创建OkHttpClient对象
                    OkHttpClient okHttpClient = new OkHttpClient();
                    //创建Request
                    Request request = new Request.Builder().url(url).build();
                    //得到Call对象
                    Call call = okHttpClient.newCall(request);
                    //执行异步请求
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            e.printStackTrace();
                            // A network failure reports the same code -1 as a parse failure, so
                            // callers cannot tell them apart.
                            listener.onError(-1);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                String json = response.body().string();

                                Log.e(TAG, "Reuslt is:" + json);

                                // Expects a JSON object holding an rsp object. If rsp or any of
                                // the three keys is missing, this throws, and the catch reports
                                // -1. toString turns a numeric timestamp into a string, so every
                                // value in the map is a String.
                                JSONObject rsp = new JSONObject(json).getJSONObject("rsp");

                                Map<String, Object> data = new HashMap<>();
                                data.put("noncestr", rsp.get("noncestr").toString());
                                data.put("timestamp", rsp.get("timestamp").toString());
                                data.put("signature", rsp.get("signature").toString());

                                listener.onSuccess(data);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onError(-1);
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }

            }
        }).start();
    }
}
