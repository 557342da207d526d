// Stand-in for OkGo's GetRequest: downloads the url with OkHttp into <external storage>/download/, reporting
// progress, success and failure on the main thread.
package com.lzy.okgo.request;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ResponseBody;

public class GetRequest extends Request<File, GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    public void execute(final FileCallback callback) {
        callback.onStart(this);
        final Handler main = new Handler(Looper.getMainLooper());
        OkGo.CLIENT.newCall(new okhttp3.Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("OkGo", "download failed: " + url, e);
                // The error Response has a null body and carries no exception, unlike OkGo's,
                // which holds the throwable.
                main.post(() -> callback.onError(new Response<File>(null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                if (!response.isSuccessful()) {
                    Log.e("OkGo", "download failed: " + url + " " + response.code());
                    response.close();
                    main.post(() -> callback.onError(new Response<File>(null)));
                    return;
                }
                List<String> segments = call.request().url().pathSegments();
                // The file name comes only from the last URL path segment in this stub, unlike
                // OkGo, which also reads a Content-Disposition header.
                String name = segments.get(segments.size() - 1);
                File dir = new File(Environment.getExternalStorageDirectory(), "download");
                dir.mkdirs();
                final File file = new File(dir, name.isEmpty() ? "download" : name);
                ResponseBody body = response.body();
                long total = body.contentLength();
                long current = 0;
                byte[] buffer = new byte[8192];
                int n;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        current += n;
                        final Progress progress = new Progress(file.getAbsolutePath(), current, total);
                        // Progress is posted after every buffer read, without the refresh-interval
                        // throttling that OkGo applies.
                        main.post(() -> callback.downloadProgress(progress));
                    }
                } catch (IOException e) {
                    Log.e("OkGo", "download failed: " + url, e);
                    main.post(() -> callback.onError(new Response<File>(null)));
                    return;
                }
                main.post(() -> callback.onSuccess(new Response<>(file)));
            }
        });
    }
}
