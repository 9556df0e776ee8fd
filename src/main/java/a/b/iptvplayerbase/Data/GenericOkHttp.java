/*
 * Fetches a URL with the application's OkHttp client and parses the JSON body into the class given
 * at construction, using either a GET or a form-encoded POST. Both calls block until the response
 * arrives.
 */
package a.b.iptvplayerbase.Data;

import a.b.iptvplayerbase.BaseApplication;

import com.annimon.stream.Stream;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class GenericOkHttp <T>{

    private Class<T> type;

    private BaseApplication application;

    public GenericOkHttp(Class<T> type, BaseApplication application) {
        this.type = type;
        this.application = application;
    }

    public T get(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        // execute runs the request synchronously and blocks the calling thread until the response
        // arrives.
        Response response = application.getOkHttpClient().newCall(request).execute();
        Gson gson = new Gson();
        String body = response.body().string();
        return gson.fromJson(body,type);
    }

    public T post(String url, List<String> postData) throws IOException {
        Request request;
        OkHttpClient client = application.getOkHttpClient();
        RequestBody requestBody;
        FormBody.Builder formBuilder = new FormBody.Builder();
        Stream.of(postData).forEach(s -> {
            // Each entry is "name:value" split at the first colon only, so "user:a:b" gives the
            // name user and the value a:b. An entry with no colon throws here.
            String parameter[] = s.split(":", 2);
            formBuilder.add(parameter[0],parameter[1]);
        });
        requestBody = formBuilder.build();
        request = new Request.Builder().url(url).post(requestBody).build();
        Response response = client.newCall(request).execute();
        Gson gson = new Gson();
        String body = response.body().string();
        return gson.fromJson(body,type);
    }

}
