// Stand-in for XUpdate's OnFileDownloadListener: told when the new version's file is saved.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {

    void onCompleted(File file);
}
