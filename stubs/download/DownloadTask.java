// Stand-in for the Pangle SDK's video download task (renamed download.DownloadTask).
package download;

import preload.PreloadTask;

public final class DownloadTask {
    public PreloadTask.Model model;
}
