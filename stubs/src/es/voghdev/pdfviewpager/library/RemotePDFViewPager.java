/*
 * Stand-in for PdfViewPager's es.voghdev.pdfviewpager.library.RemotePDFViewPager (PdfViewPager is not
 * served here). A ViewPager that, when built, downloads the URL with OkHttp to
 * <cacheDir>/<last path segment of the URL>, reporting progress, then success or failure, to the
 * listener on the main thread (always after the constructor has returned). The caller then sets a
 * PDFPagerAdapter for the file.
 */
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RemotePDFViewPager extends ViewPager {
    private static OkHttpClient client;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final DownloadFile.Listener listener;
    private Call call;

    public RemotePDFViewPager(Context context, final String url, DownloadFile.Listener listener) {
        super(context);
        this.listener = listener;
        download(context, url);
    }

    /** The local file a URL is downloaded to: the URL's last path segment in the cache directory. */
    public static File fileFor(Context context, String url) {
        String name = url == null ? null : url.substring(url.lastIndexOf('/') + 1);
        if (name != null) {
            int query = name.indexOf('?');
            if (query >= 0) name = name.substring(0, query);
        }
        if (name == null || name.isEmpty()) name = "download.pdf";
        return new File(context.getCacheDir(), name);
    }

    private void download(Context context, final String url) {
        final Request request;
        try {
            request = new Request.Builder().url(url == null ? "" : url).build();
        } catch (IllegalArgumentException e) {
            main.post(() -> listener.onFailure(e));
            return;
        }
        final File destination = fileFor(context, url);
        call = client().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(() -> listener.onFailure(e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " for " + url);
                    ResponseBody body = r.body();
                    if (body == null) throw new IOException("empty response for " + url);
                    final int total = (int) Math.min(Integer.MAX_VALUE, body.contentLength());
                    File partial = new File(destination.getPath() + ".part");
                    try (InputStream in = body.byteStream(); OutputStream out = Files.newOutputStream(partial.toPath())) {
                        byte[] buffer = new byte[8192];
                        int done = 0;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int progress = done;
                            main.post(() -> listener.onProgressUpdate(progress, total));
                        }
                    }
                    if (destination.exists() && !destination.delete()) throw new IOException("cannot replace " + destination);
                    if (!partial.renameTo(destination)) throw new IOException("cannot write " + destination);
                    main.post(() -> listener.onSuccess(url, destination.getAbsolutePath()));
                } catch (Exception e) {
                    main.post(() -> listener.onFailure(e));
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (call != null) call.cancel();
        if (getAdapter() instanceof es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter) {
            ((es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter) getAdapter()).close();
        }
    }

    private static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }
}
