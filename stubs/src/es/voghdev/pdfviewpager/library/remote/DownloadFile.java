/*
 * Stand-in for PdfViewPager's es.voghdev.pdfviewpager.library.remote.DownloadFile (PdfViewPager is not
 * served here). Only its Listener: told of progress, success (with the local file) or failure.
 */
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {
    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
