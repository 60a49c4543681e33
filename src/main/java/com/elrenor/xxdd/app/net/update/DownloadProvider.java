package com.elrenor.xxdd.app.net.update;

import android.support.v4.content.FileProvider;

/**
 * App升级提供的FileProvider
 */
public class DownloadProvider extends FileProvider {
}
