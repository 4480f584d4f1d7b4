// Stand-in for Firebase datatransport's Event (renamed events.Event).
package events;

public class Event {
    public Object payload;
    public Object priority;
    public ProductData productData;

    public static class ProductData {
        public Integer productId;
    }
}
