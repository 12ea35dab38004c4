/*
 * Callback signalling start, then either a result File or an error.
 */
package com.milaria.smartlogistics.utils.compressor;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
