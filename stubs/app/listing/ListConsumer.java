// Stand-in for the R8-renamed consumer of a named list (app.listing.ListConsumer).
package app.listing;

import java.util.List;

public interface ListConsumer {
    void accept(String name, List<?> items);
}
