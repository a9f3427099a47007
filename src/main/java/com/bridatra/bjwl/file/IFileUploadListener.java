/*
 * Callback contract for a file upload: one method reports failure with a message, the other
 * success with the uploaded file's URL.
 */
package com.bridatra.bjwl.file;

public interface IFileUploadListener {
    void onFileUploadFailed(String msg);

    void onFileUploadFinished(String fileUrl);
}
