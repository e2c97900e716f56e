// Stand-in for Tiny (com.zxy.tiny), an image-compression library no registry serves: written from
// the project's callers. The result of compressing several files: the output paths in input order.
package com.zxy.tiny.callback;

public interface FileBatchCallback {
    void callback(boolean isSuccess, String[] outfile, Throwable t);
}
