// Stand-in for androidx.core's ContentInfoCompat (renamed contentinfo.ContentPayload).
package contentinfo;

public class ContentPayload {
    public final Object compat;

    public ContentPayload(Object compat) {
        this.compat = compat;
    }
}
