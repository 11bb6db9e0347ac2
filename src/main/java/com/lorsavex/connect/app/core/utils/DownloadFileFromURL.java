package com.lorsavex.connect.app.core.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.lorsavex.connect.app.LorsavexApplication;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the URL given to execute() into the app's private file fileName (the file that
 * getFileStreamPath(fileName) names) and then tells the listener on the main thread. With useCached
 * a file already there is used as it is; without it every call downloads again.
 */
public class DownloadFileFromURL extends AsyncTask<String, String, String> {

    private final IDownloadFileFromURL listener;
    private final String fileName;
    private final boolean useCached;

    public DownloadFileFromURL(IDownloadFileFromURL listener, String fileName, boolean useCached) {
        this.listener = listener;
        this.fileName = fileName;
        this.useCached = useCached;
    }

    @Override
    protected String doInBackground(String... urls) {
        Context context = LorsavexApplication.getContext();
        File target = context.getFileStreamPath(fileName);
        if (useCached && target.exists() && target.length() > 0) {
            return target.getPath();
        }
        try (InputStream input = new URL(urls[0]).openStream();
             OutputStream output = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            return target.getPath();
        } catch (Exception e) {
            Log.e("DownloadFileFromURL", "Download failed", e);
            target.delete();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (path != null && listener != null) {
            listener.onDownloadFinished();
        }
    }
}
