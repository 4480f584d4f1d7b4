// Stand-in for the GMS measurement conversion of conditional user properties into the list handed back.
package measurement;

import java.util.ArrayList;
import java.util.List;

public final class PropertyLists {
    private PropertyLists() {
    }

    public static ArrayList toArrayList(List properties) {
        return properties == null ? new ArrayList() : new ArrayList(properties);
    }
}
