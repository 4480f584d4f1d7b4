// Stand-in for the Amazon WhisperLink SDK's whisperplay.xml parser, which R8 renamed into
// androidx.appcompat.widget.z1_2 (not on Maven Central): reads the <service> and <dial> entries.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class z1_2 {
    public Context a;
    /** Service entries, as attribute maps. */
    public List b;
    /** Dial service entries, as attribute maps. */
    public List c;
    public Object d;
    /** Dial app names that may be declared. */
    public List<String> g;

    /** Collects each service and dial element of the parser's document, tagged with packageName. */
    public void e(XmlResourceParser parser, String packageName) throws XmlPullParserException, IOException {
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            java.util.HashMap<String, String> entry = new java.util.HashMap<>();
            for (int i = 0; i < parser.getAttributeCount(); i++) {
                entry.put(parser.getAttributeName(i), parser.getAttributeValue(i));
            }
            entry.put("package", packageName);
            if ("service".equals(parser.getName())) {
                b.add(entry);
            } else if ("dial".equals(parser.getName())) {
                c.add(entry);
            }
        }
    }
}
