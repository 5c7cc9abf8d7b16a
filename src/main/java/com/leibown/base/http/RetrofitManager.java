/*
 * Keeps one Retrofit built for the current base URL, and getInstance rebuilds it whenever the
 * stored URL changes. Its OkHttp client adds the user's token header to every request through an
 * interceptor. RxJava calls subscribe on the io scheduler.
 */
package com.leibown.base.http;

import android.text.TextUtils;

import com.leibown.base.manager.UserManager;
import com.leibown.base.utils.SPUtils;
import com.leibown.base.utils.Utils;
import com.vpapps.biu.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the backend whose address is the "base_url" setting (the string resource unless
 * SPUtils holds one); every request carries the logged-in user's token.
 */
public class RetrofitManager {
    public static final String KEY_BASE_URL = "base_url";
    private static RetrofitManager instance;
    private final Retrofit retrofit;
    private final String baseUrl;

    private RetrofitManager(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    String token = UserManager.get().getToken();
                    if (!TextUtils.isEmpty(token)) {
                        request.header("token", token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    /**
     * synchronized, so concurrent calls build only one instance.
     */
    public static synchronized RetrofitManager getInstance() {
        // The URL is read on each call, so a new value saved under KEY_BASE_URL replaces the
        // instance at the next getInstance; services created earlier keep the old URL.
        String baseUrl = SPUtils.getInstance().getString(KEY_BASE_URL, Utils.getContext().getString(R.string.base_url));
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new RetrofitManager(baseUrl);
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
