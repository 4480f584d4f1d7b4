// Stand-in for WorkManager's WorkForegroundUpdater (renamed work.ForegroundUpdater), whose fields the served
// library keeps package-private: specStore = its WorkSpecDao, processor = its ForegroundProcessor.
package work;

import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpecDao;

public class ForegroundUpdater {
    public final WorkSpecDao specStore;
    public final ForegroundProcessor processor;

    public ForegroundUpdater(WorkSpecDao specStore, ForegroundProcessor processor) {
        this.specStore = specStore;
        this.processor = processor;
    }
}
