/*
 * Sends one request per call. netWork shows the optional dialog and reads the server URL, then on
 * the single worker thread posts the parser's JSON and parses the reply with the same parser. The
 * resulting entity, or null on any failure, goes to the callback on the main thread. netWork never
 * dismisses the dialog, so closing it is left to the caller.
 */
package com.dradatro.app.advancedA95225.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dradatro.app.advancedA95225.bean.BaseEntity;
import com.dradatro.app.advancedA95225.parser.AbstractBaseParser;
import com.dradatro.app.advancedA95225.tool.UtilsTool;
import com.dradatro.app.advancedA95225.view.MyProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求: posts a parser's JSON to the app server (manifest meta-data "server_url") off the main
 * thread. One worker thread takes the requests, so they finish in the order they were made.
 */
public class NetTool {
    private static final String TAG = "NetTool";
    /**
     * A single thread runs one request at a time, so a slow request delays every later one.
     */
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static void netWork(final NetTaskResultInterface result, final AbstractBaseParser parser,
                               MyProgressDialog progressDialog, Context context) {
        if (progressDialog != null) {
            progressDialog.show();
        }
        // The URL is read before the task is queued, so the worker never touches the Context.
        final String server = UtilsTool.getMetaValue(context, "server_url");
        final Handler main = new Handler(Looper.getMainLooper());
        worker.execute(new Runnable() {
            @Override
            public void run() {
                BaseEntity entity = null;
                // Any exception, from the connection, a non-200 status or the parser, ends here
                // and leaves entity null.
                try {
                    entity = parser.jsonParser(post(server, parser.getSendJson()));
                } catch (Exception e) {
                    Log.e(TAG, "request failed: " + parser.getSendJson(), e);
                }
                // The inner Runnable can only capture a final variable, hence this copy.
                final BaseEntity reply = entity;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        result.netTaskResultInterface(reply);
                    }
                });
            }
        });
    }

    private static String post(String server, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(json.getBytes("UTF-8"));
            out.close();
            // Any status other than 200, including 201 or 204, counts as a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream; the loop also stops on 0.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            // Because this is in finally, the connection is released on errors too.
            connection.disconnect();
        }
    }
}
