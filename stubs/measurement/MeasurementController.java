// Stand-in for the GMS measurement controller (zzjq) that applies the data-collection setting.
package measurement;

public class MeasurementController {
    public Object client;

    public void updateDataCollection() {
    }
}
