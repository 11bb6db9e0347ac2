package com.lorsavex.connect.app.core.utils;

/** Told when DownloadFileFromURL has written its file. */
public interface IDownloadFileFromURL {
    void onDownloadFinished();
}
