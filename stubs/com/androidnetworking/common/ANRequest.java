// Stand-in for com.androidnetworking.common.ANRequest (Fast Android Networking, not served): a
// download, run by OkHttp, written to dirPath/fileName, with progress and the outcome reported on
// the main thread. With the system property backend.url set, the request goes to that server
// (same path and query), naming the original host in X-Original-Host.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final DownloadBuilder builder;
    private DownloadProgressListener progressListener;

    private ANRequest(DownloadBuilder builder) {
        this.builder = builder;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public void startDownload(final DownloadListener listener) {
        Request.Builder request = new Request.Builder().url(builder.url).tag(builder.tag);
        // The library sends each download to the URL it was given; this stub alone redirects it,
        // and a backend.url that does not parse leaves the request as built.
        HttpUrl url = HttpUrl.parse(builder.url), backend = HttpUrl.parse(System.getProperty("backend.url", ""));
        if (url != null && backend != null)
            request.url(url.newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build()).header("X-Original-Host", url.host());
        builder.client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // Any status outside 200–299 reaches onError as an ANError wrapping this
                        // IOException, with the code only in its message; the library fails on 400
                        // and above and sets the error's code to the status.
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    save(response);
                    MAIN.post(listener::onDownloadComplete);
                } catch (IOException e) {
                    MAIN.post(() -> listener.onError(new ANError(e)));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void save(Response response) throws IOException {
        File dir = new File(builder.dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        final long total = response.body().contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream();
             OutputStream out = new FileOutputStream(new File(dir, builder.fileName))) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                final long bytes = done;
                final DownloadProgressListener progress = progressListener;
                if (progress != null) MAIN.post(() -> progress.onProgress(bytes, total));
            }
        }
    }

    public static class DownloadBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;
        private OkHttpClient client;
        private Object tag;
        private Priority priority = Priority.MEDIUM;

        public DownloadBuilder(String url, String dirPath, String fileName, OkHttpClient client) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
            this.client = client;
        }

        public DownloadBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public DownloadBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public DownloadBuilder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
