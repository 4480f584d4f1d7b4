/*
 * Processor that returns whatever Description is stored in its public field, null until set, and
 * reports no interfaces by default.
 */
package app.transport;

import com.amazon.whisperlink.service.Description;

public abstract class DescriptionProcessor extends BaseProcessor {
    public Description description;

    @Override
    public final Description getDescription() {
        return this.description;
    }

    public Class<?>[] getInterfaces() {
        return null;
    }
}
