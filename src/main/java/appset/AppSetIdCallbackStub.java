/*
 * Receives the App Set ID result over Binder and completes a Task with it. The constructor
 * registers the interface descriptor, and onTransact checks it on each non-system call.
 * Transaction code 1 unpacks a Status and an ID parcel, then settles the shared
 * TaskCompletionSource. It sets a result on success, otherwise a ResolvableApiException when the
 * status carries a resolution, or a plain ApiException.
 */
package appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdCallbackStub extends Binder implements IInterface {
    public final TaskCompletionSource taskSource;


    public AppSetIdCallbackStub(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
        // Registering the descriptor makes local lookups for this interface return this object,
        // and supplies the token that enforceInterface checks in onTransact.
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }


    @Override
    public final IBinder asBinder() {
        return this;
    }


    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        AppSetIdInfo appSetIdInfo = null;
        zzc idParcel;
        Status status;
        // codes above LAST_CALL_TRANSACTION are system transactions handled by Binder
        if (code > 16777215) {
            // If the base Binder does not handle a system code, control falls through to the code
            // == 1 test, which fails, so false is returned.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else data.enforceInterface(getInterfaceDescriptor());
        if (code == 1) {

            Parcelable.Creator creator = Status.CREATOR;
            int parcelReadMarker = ApiCodes.parcelReadMarker;
            // Each parcelable is preceded by an int flag where 0 means absent; the Status is read
            // before the ID parcel, so the sender must write them in that order.
            if (data.readInt() == 0) status = null;
            else status = (Status) creator.createFromParcel(data);
            Parcelable.Creator creator2 = zzc.CREATOR;
            if (data.readInt() == 0) idParcel = null;
            else idParcel = (zzc) creator2.createFromParcel(data);
            if (idParcel != null) appSetIdInfo = new AppSetIdInfo(idParcel.zzb(), idParcel.zza());

            boolean success = status.isSuccess();
            TaskCompletionSource taskCompletionSource = this.taskSource;
            // On success with no ID parcel, the task completes with a null result.
            if (success) taskCompletionSource.setResult(appSetIdInfo);
            else if (status.hasResolution()) {
                taskCompletionSource.setException(new ResolvableApiException(status));
            } else {
                taskCompletionSource.setException(new ApiException(status));
            }

            return true;
        } else {
            return false;
        }
    }
}
