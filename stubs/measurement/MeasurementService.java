// Stand-in for the GMS measurement service interface (IMeasurementService) as its client calls it.
package measurement;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzo;

import java.util.List;

public interface MeasurementService {
    List getConditionalProperties(String origin, String name, zzo app) throws RemoteException;

    List getConditionalPropertiesForApp(String appId, String origin, String name) throws RemoteException;

    List getTriggerUris(android.os.Bundle options, zzo app) throws RemoteException;

    byte[] bundleEvent(com.google.android.gms.measurement.internal.zzbf event, String appId) throws RemoteException;
}
