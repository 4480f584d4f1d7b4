/*
 * Client for the App Set ID API that returns the ID as a Task. A static API descriptor named
 * "AppSet.API" is built once and handed to the superclass by every instance. getAppSetIdInfo first
 * checks the availability helper. It then either submits a remote call wrapped around an
 * AppSetIdCall or returns an already-failed task.
 */
package appset;

import android.content.Context;

import apiclient.ClientBuilder;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.zze;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.api.g;
import com.google.android.gms.common.api.internal.l_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import remotecall.AppSetIdCall;

public final class AppSetIdClientImpl extends g implements AppSetIdClient {

    public static final com.google.android.gms.common.api.e_2 API;
    public final Context context;
    public final com.google.android.gms.common.d_2 availability;

    static {
        com.google.android.gms.common.api.d_2 clientKey =new com.google.android.gms.common.api.d_2();
        ClientBuilder clientBuilder=new ClientBuilder(2);
        com.google.android.gms.common.api.e_2 api=new com.google.android.gms.common.api.e_2("AppSet.API",clientBuilder,clientKey);
        API=api;
    }

    public AppSetIdClientImpl(Context context, com.google.android.gms.common.d_2 googleApiAvailabilityLight) {
        super(context, API, com.google.android.gms.common.api.b_2.a, f_2.b);
        this.context = context;
        this.availability = googleApiAvailabilityLight;
    }


    @Override
    public final Task getAppSetIdInfo() {
        Task task;
        // Only a result of 0 from this check leads to a remote call; any other value yields a task
        // failed with an ApiException carrying status 17, returned immediately.
        if (this.availability.c(this.context, 212800000) == 0) {

            l_2 builder = new l_2();
            builder.e = new AppSetIdCall(this);
            builder.c = false;
            builder.d = 27601;
            builder.b = new Feature[]{zze.zza};

            // The builder's fields are copied into a second l_2 through its constructor, and that
            // instance is what b receives.
            return b(0, new l_2(builder, (Feature[]) builder.b, builder.c, builder.d));

        } else {
            task = Tasks.forException(new ApiException(new Status(17)));
        }

        return task;
    }
}
