// Stand-in for Firebase datatransport's upload queue (renamed app.reports.ReportUploadQueue): the
// transport whose context is uploaded.
package app.reports;

public final class ReportUploadQueue {
    public final Transport transport;

    public ReportUploadQueue(Transport transport) {
        this.transport = transport;
    }

    public static final class Transport {
        public final Object context;

        public Transport(Object context) {
            this.context = context;
        }
    }
}
