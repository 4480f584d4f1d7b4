/*
 * Runs one of many unrelated jobs chosen by kind, taking its inputs from four untyped slots whose
 * meaning each kind defines. The jobs are a non-blocking socket connect, an mDNS resolve, delivery
 * of a device callback with connect retries, discovery searches, a byte-copying bridge between two
 * transports, a submenu action, a worker progress update, and several measurement service
 * requests. The callback kinds share a connection cache held in third. getClient and createClient
 * connect through it, kind 3 replaces its connection after failed invocations, and
 * notifyConnectFailed reports to the handler in second. Several measurement kinds only queue
 * another task; kind 8 chains into kind 12, which answers the receiver.
 */
package app.lifecycle;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkSpec;

import app.discovery.CallbackConnectionCache;
import app.discovery.ThreadPoolRouter;
import com.koushikdutta.async.util.StreamUtility;
import app.serial.SqlDatabase;
import app.shared.DispatchAdapter;
import mediadb.HistoryInsertAdapter;
import app.transport.ProcessorUtils;
import com.koushikdutta.async.callback.ConnectCallback;
import app.callback.Delays;
import app.media.MultiServiceAdapter;
import connection.AppUtils;
import connection.CallbackAction;
import connection.ServiceConnection;
import androidx.room.RoomDatabase;
import discovery.JmdnsManager;
import common.StateHolder;
import measurement.ClientStub;
import measurement.EventFactory;
import measurement.MeasurementService;
import measurement.ServiceHost;
import measurement.LocalStore;
import measuretasks.MeasurementTask;
import measurement.MeasurementUtils;
import menu.CascadingPopup;
import menu.MenuModel;
import menu.MenuEntry;
import menu.PopupInfo;
import registrar.RegistrarCbBase;
import androidx.work.impl.model.WorkProgressDao;
import app.collect2.DispatchHandler;
import search.SearchOptions;
import transport.Transport;
import androidx.work.Data;
import androidx.work.Logger;

import com.amazon.whisperlink.exception.WPTException;
import com.amazon.whisperlink.service.DeviceCallback;
import com.amazon.whisperlink.util.Log;
import org.apache.thrift.TException;
import com.google.android.gms.internal.measurement.T_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzo;

import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.AbstractSelector;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.thrift.transport.TTransportException;

public final class DispatchTask implements Runnable {
   // selects which task run() performs
   public final int kind;
   /**
    * Read per kind; for kind 5, first and second are the input and output transports, third the
    * bridge name, and owner the metric tag.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object owner;

   /**
    * Parameter order differs from field order: owner comes first and kind last.
    */
   public DispatchTask(Object owner, Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * WPTException and TTransportException are logged with their reason or type code and message
    * but no stack trace; any other exception is passed to the log.
    */
   public static void logConnectFailure(Exception e, DeviceCallback callback) {
      if (e instanceof WPTException) {
         AppUtils.logError("CallbackConnectionCache",
               "Exception (WPTException), when attempting to connect to callback:" + AppUtils.describeCallback(callback)
               + ", reason=" + ((WPTException)e).b + ", message=" + e.getMessage(), null);
      } else if (e instanceof TTransportException) {
         AppUtils.logError("CallbackConnectionCache",
               "Exception (TTransportException), when attempting to connect to callback:" + AppUtils.describeCallback(callback)
               + ", reason=" + ((TTransportException)e).getType() + ", message=" + e.getMessage(), null);
      } else {
         AppUtils.logError("CallbackConnectionCache", "Failed to connect to callback: " + AppUtils.describeCallback(callback), e);
      }

   }

   /**
    * Logs the same way as logConnectFailure; the retry paths use this one.
    */
   public static void reportConnectFailure(Exception e, DeviceCallback callback) {
      if (e instanceof WPTException) {
         AppUtils.logError("CallbackConnectionCache",
               "Exception (WPTException), when attempting to connect to callback:" + AppUtils.describeCallback(callback)
               + ", reason=" + ((WPTException)e).b + ", message=" + e.getMessage(), null);
      } else if (e instanceof TTransportException) {
         AppUtils.logError("CallbackConnectionCache",
               "Exception (TTransportException), when attempting to connect to callback:" + AppUtils.describeCallback(callback)
               + ", reason=" + ((TTransportException)e).getType() + ", message=" + e.getMessage(), null);
      } else {
         AppUtils.logError("CallbackConnectionCache", "Failed to connect to callback: " + AppUtils.describeCallback(callback), e);
      }

   }

   /**
    * Used by kind 3. It gets a client through getClient, invokes second on it while holding the
    * client's lock, and on an exception logs it, closes the cache's connection and puts a fresh
    * ServiceConnection for the same callback into the cache. It then asks for a client again. Each
    * getClient call may itself make up to three connect attempts. The loop stops after three
    * failed invocations or when getClient returns null.
    */
   private final void invokeCallbackWithRetry() {
      RegistrarCbBase client = this.getClient();
      if(client != null) {
         int attempts = 0;
         boolean invoked = false;
         Exception failure = null;

         while(attempts < 3 && client != null && !invoked) {
            try {
               synchronized(client) {
                  invoked = ((com.amazon.whisperlink.internal.a_2)this.second).b(client);
                  AppUtils.logInfo("CallbackConnectionCache", "Service discovery callback invokes successfully", null);
               }
            } catch (Exception e) {
               failure = e;
               reportConnectFailure(failure, (DeviceCallback)this.first);
               ++attempts;
               ((CallbackConnectionCache)this.third).callbackConnection.close();
               ((CallbackConnectionCache)this.third).callbackConnection = new ServiceConnection((DeviceCallback)this.first, new MultiServiceAdapter(11));
               client = this.getClient();
            }
         }

         // Reached after the third failure, or when a later getClient returns null; the last
         // exception decides what notifyConnectFailed reports.
         if(!invoked) {
            this.notifyConnectFailed(failure);
         }
      }
   }

   /**
    * Used by kind 11. Everything runs while holding the monitor of the reference in first, and the
    * finally notify wakes a thread waiting on it in every case: success, no service, or
    * RemoteException. Only success stores the URIs, so on failure the reference keeps its previous
    * value.
    */
   private final void fetchTriggerUris() {
      synchronized((AtomicReference)this.first) {
         try {
            LocalStore protocol = (LocalStore)this.owner;
            MeasurementService service = protocol.service;
            if(service != null) {
               zzo appInfo = (zzo)this.second;
               ((AtomicReference)this.first).set(service.getTriggerUris((Bundle)this.third, appInfo));
               ((LocalStore)this.owner).markServiceUsed();
               return;
            }

            protocol.zzj().errorLog.log("Failed to get trigger URIs; not connected to service");
         } catch (RemoteException e) {
            ((LocalStore)this.owner).zzj().errorLog.logWithArg(e, "Failed to get trigger URIs; remote exception");
            return;
         } finally {
            ((AtomicReference)this.first).notify();
         }
      }
   }

   /**
    * Makes up to three connectAt(2000) attempts while holding the lock of the connection passed
    * in. After each TException, that connection is closed and a new ServiceConnection for the same
    * callback is tried. It replaces only the local variable, not the cache's field. After three
    * failures it returns null, having already reported the last exception through
    * notifyConnectFailed.
    */
   public RegistrarCbBase createClient(ServiceConnection connection) {
      RegistrarCbBase client;
      synchronized(connection) {
         int retry = 0;
         ServiceConnection current = connection;
         client = null;
         TException failure = null;

         while(retry < 3 && client == null) {
            try {
               AppUtils.logInfo("CallbackConnectionCache", "Create client for service discovery callback: Retry= " + retry, null);
               client = (RegistrarCbBase)current.connectAt(2000);
            } catch (TException e) {
               failure = e;
               reportConnectFailure(failure, (DeviceCallback)this.first);
               ++retry;
               current.close();
               current = new ServiceConnection((DeviceCallback)this.first, new MultiServiceAdapter(11));
            }
         }

         if(client == null) {
            this.notifyConnectFailed(failure);
         }
      }

      return client;
   }

   /**
    * Holds the cache's lock for the open check and the whole connect, so two tasks sharing a cache
    * never connect at once. Returns null without trying when the cache is not open.
    */
   public RegistrarCbBase getClient() {
      RegistrarCbBase client;
      synchronized((CallbackConnectionCache)this.third) {
         CallbackConnectionCache cache = (CallbackConnectionCache)this.third;
         boolean open;
         synchronized(cache) {
            open = cache.open;
         }

         client = open ? this.createClient(((CallbackConnectionCache)this.third).callbackConnection) : null;
      }

      return client;
   }

   /**
    * Kind 2 reports to a CallbackAction; every other kind casts second to the handler type that
    * invokeCallbackWithRetry uses. A handler's TException is logged, not rethrown. Exceptions of
    * other classes, and null, produce no report at all.
    */
   public void notifyConnectFailed(Exception e) {
      switch(this.kind) {
      case 2: {
         // WPTException must be tested first: it is itself a TTransportException, so the other
         // order would send it down the transport branch. There it would be checked for type 1
         // instead of 1006.
         boolean isWptException = e instanceof WPTException;
         CallbackAction handler = (CallbackAction)this.second;
         DeviceCallback callback = (DeviceCallback)this.first;
         Delays manager = (Delays)this.owner;
         if(isWptException) {
            // Holding the WPTException as a TTransportException reads the inherited type.
            TTransportException wptException = (WPTException)e;
            // Type 1006 for WPTException, or type 1 for TTransportException, also removes the
            // callback from the Delays owner before the handler is told.
            if(wptException.getType() == 1006) {
               manager.removeCallback(callback);
            }

            try {
               handler.onConnectFailed(wptException.getType());
            } catch (TException handlerError) {
               AppUtils.logError("CallbackConnectionCache", "handler.connectFail() throw exception", handlerError);
            }
         } else if(e instanceof TTransportException) {
            TTransportException transportException = (TTransportException)e;
            if(transportException.getType() == 1) {
               manager.removeCallback(callback);
            }

            try {
               handler.onConnectFailed(transportException.getType());
            } catch (TException handlerError) {
               AppUtils.logError("CallbackConnectionCache", "handler.connectFail() throw exception", handlerError);
            }
         }

         return;
      }
      default: {
         boolean isWptException = e instanceof WPTException;
         com.amazon.whisperlink.internal.a_2 handler = (com.amazon.whisperlink.internal.a_2)this.second;
         DeviceCallback callback = (DeviceCallback)this.first;
         Delays manager = (Delays)this.owner;
         if(isWptException) {
            TTransportException wptException = (WPTException)e;
            if(wptException.getType() == 1006) {
               manager.removeCallback(callback);
            }

            try {
               handler.a(wptException.getType());
            } catch (TException handlerError) {
               AppUtils.logError("CallbackConnectionCache", "handler.connectFail() throw exception", handlerError);
            }
         } else if(e instanceof TTransportException) {
            TTransportException transportException = (TTransportException)e;
            if(transportException.getType() == 1) {
               manager.removeCallback(callback);
            }

            try {
               handler.a(transportException.getType());
            } catch (TException handlerError) {
               AppUtils.logError("CallbackConnectionCache", "handler.connectFail() throw exception", handlerError);
            }
         }

         return;
      }
      }
   }

   @Override
   public final void run() {
      switch(this.kind) {
      // Runs only if the task was not cancelled. The channel is stored on the task so cancelling
      // can close it. It is registered with interest 8, which is SelectionKey.OP_CONNECT, and the
      // task is attached to the key, so the thread selecting on that selector finishes the
      // connect.
      case 0: {
         SocketTask task = (SocketTask)this.first;
         if(!task.isCancelled()) {
            task.listener = (ConnectCallback)this.second;
            SelectionKey key = null;
            SocketChannel channel = null;

            try {
               channel = SocketChannel.open();
               task.channel = channel;
               channel.configureBlocking(false);
               key = channel.register((AbstractSelector)((com.koushikdutta.async.a_2)this.owner).a.d, 8);
               key.attach(task);
               // On a non-blocking channel this returns at once; completion arrives later through
               // the selector, so the method returns here.
               channel.connect((InetSocketAddress)this.third);
               return;
            } catch (Throwable e) {
               if(key != null) {
                  key.cancel();
               }

               StreamUtility.closeQuietly(channel);
               task.setComplete(new RuntimeException(e), null);
            }
         }

         return;
      }
      // Does nothing unless the owner's state is active. cleanCache drops expired records before
      // the type is registered. A resolver is then started for a ServiceInfoImpl built from type,
      // name and subtype, with zero port, weight and priority.
      case 1: {
         StateHolder state = (StateHolder)this.owner;
         if(state.active) {
            JmdnsManager manager = (JmdnsManager)state.value;
            String serviceType = (String)this.first;
            String serviceName = (String)this.second;
            String subtype = (String)this.third;
            AppUtils.logDebug("JmdnsManager",
                  "Requesting to resolve service Service Type: " + serviceType + " Service Name: " + serviceName
                  + " Subtype: " + subtype, null);
            javax.jmdns.impl.JmDNSImpl jmdns = manager.jmdns;
            jmdns.cleanCache();
            jmdns.registerServiceType(serviceType);
            jmdns.startServiceInfoResolver(new javax.jmdns.impl.ServiceInfoImpl(serviceType, serviceName, subtype, 0, 0, 0, false, (byte[])null));
         }

         return;
      }
      // Makes a single connect attempt through the cache's current connection. On TException it
      // logs, reports, and closes that connection without replacing it. The invocation runs
      // outside the cache lock but under the client's own lock, and any exception there is logged
      // and reported the same way. Nothing happens when the cache is closed.
      case 2: {
         Object client = null;
         synchronized((CallbackConnectionCache)this.third) {
            CallbackConnectionCache cache = (CallbackConnectionCache)this.third;
            boolean open;
            synchronized(cache) {
               open = cache.open;
            }

            if(open) {
               ServiceConnection connection = ((CallbackConnectionCache)this.third).callbackConnection;
               synchronized(connection) {
                  try {
                     client = connection.connectAt(2000);
                  } catch (TException e) {
                     logConnectFailure(e, (DeviceCallback)this.first);
                     this.notifyConnectFailed(e);
                     connection.close();
                  }
               }
            }
         }

         if(client != null) {
            try {
               synchronized(client) {
                  ((CallbackAction)this.second).invoke(client);
               }
            } catch (Exception e) {
               logConnectFailure(e, (DeviceCallback)this.first);
               this.notifyConnectFailed(e);
            }
         }

         return;
      }
      case 3:
         this.invokeCallbackWithRetry();
         return;
      // Timed searches are turned on only for a non-empty explorer list, with the options'
      // same-account flag. A and B run either way. A TException from any step skips the rest and
      // is logged.
      case 4: {
         ArrayList explorers = (ArrayList)this.first;

         try {
            boolean empty = explorers.isEmpty();
            SearchOptions options = (SearchOptions)this.second;
            Boolean sameAccount = options.sameAccount;
            com.amazon.whisperlink.internal.b_2 discoveryService = (com.amazon.whisperlink.internal.b_2)this.owner;
            if(!empty) {
               AppUtils.logInfo("EndpointDiscoveryService",
                     String.format("turn on timed active transport searches, same account: %b, explorers: %s",
                     sameAccount, explorers), null);
               discoveryService.c.b(null, explorers, sameAccount);
            }

            com.amazon.whisperlink.internal.b_2.A(discoveryService, options, (DeviceCallback)this.third, explorers);
            com.amazon.whisperlink.internal.b_2.B(discoveryService);
         } catch (org.apache.thrift.TException e) {
            AppUtils.logError("EndpointDiscoveryService", "Exception in making specific searches", e);
         }

         return;
      }
      // Copies in to out in 4096-byte chunks until read returns zero or less. Each chunk is
      // flushed, and the write is bracketed by start and stop timer metrics under owner's tag.
      // Example: reads of 4096, 4096 and 1808 bytes give three writes and flushes. No copy runs if
      // either transport is null.
      case 5: {
         Log.LogHandler.Metrics removeTimer = Log.LogHandler.Metrics.REMOVE_TIMER;
         String metricTag = (String)this.owner;
         String bridgeName = (String)this.third;
         Transport in = (Transport)this.first;
         String inText = String.valueOf(in);
         Transport out = (Transport)this.second;
         AppUtils.logInfo("TThreadPoolServiceRouter.TransportBridge",
               "Starting bridge " + bridgeName + ", in=" + inText + ", out_=" + out, null);
         if(in != null && out != null) {
            try {
               byte[] chunk = new byte[4096];

               while(true) {
                  int count = in.read(chunk, 0, 4096);
                  if(count <= 0) {
                     break;
                  }

                  AppUtils.logMetric(metricTag, Log.LogHandler.Metrics.START_TIMER, 0.0D);
                  out.write(chunk, 0, count);
                  out.flush();
                  AppUtils.logMetric(metricTag, Log.LogHandler.Metrics.STOP_TIMER, 0.0D);
               }
            } catch (TTransportException e) {
               AppUtils.logMetric(metricTag, removeTimer, 0.0D);
               int type = e.getType();
               if(type == 4) {
                  AppUtils.logInfo("TThreadPoolServiceRouter.TransportBridge",
                        bridgeName + " closed connection. EOF Reached. Message : " + e.getMessage(), null);
               } else if(type == 1) {
                  AppUtils.logInfo("TThreadPoolServiceRouter.TransportBridge",
                        bridgeName + " closed connection. Socket Not Open. Message : " + e.getMessage(), null);
               } else {
                  AppUtils.logError("TThreadPoolServiceRouter.TransportBridge", "Transport error on " + bridgeName, e);
               }
            } catch (Exception e) {
               AppUtils.logMetric(metricTag, removeTimer, 0.0D);
               AppUtils.logError("TThreadPoolServiceRouter.TransportBridge",
                     "Error occurred during processing of message in " + bridgeName + " message:" + e.getMessage(), e);
            } finally {
               out.close();
               in.close();
            }
         }

         return;
      }
      // The parent popup, if any, is closed while closingImmediately is set on the adapter's
      // CascadingPopup, and the flag is cleared afterwards. The item's action runs with flag 4
      // only for an enabled item that has a submenu.
      case 6: {
         PopupInfo entry = (PopupInfo)this.first;
         if(entry != null) {
            DispatchAdapter adapter = (DispatchAdapter)this.owner;
            ((CascadingPopup)adapter.target).closingImmediately = true;
            entry.menu.close(false);
            ((CascadingPopup)adapter.target).closingImmediately = false;
         }

         MenuEntry item = (MenuEntry)this.second;
         if(item.isEnabled() && item.hasSubMenu()) {
            ((MenuModel)this.third).performItemAction(item, null, 4);
         }

         return;
      }
      // All of this runs inside one transaction on the work database. A missing WorkSpec throws. A
      // RUNNING spec gets a progress row inserted, and any other state only logs a warning. Any
      // Throwable, including the missing-spec case, fails the future, and the transaction ends
      // without being marked successful.
      case 7: {
         androidx.work.impl.utils.futures.SettableFuture future = (androidx.work.impl.utils.futures.SettableFuture)this.third;
         UUID id = (UUID)this.first;
         String workSpecId = id.toString();
         Logger logger = Logger.get();
         String tag = SqlDatabase.TAG;
         String idText = String.valueOf(id);
         Data data = (Data)this.second;
         logger.debug(tag, "Updating progress for " + idText + " (" + data + ")");
         SqlDatabase updater = (SqlDatabase)this.owner;
         WorkDatabase workDatabase = updater.workDatabase;
         workDatabase.beginTransaction();

         try {
            WorkSpec spec = workDatabase.workSpecDao().getWorkSpec(workSpecId);
            if(spec == null) {
               throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
            }

            if(spec.state == WorkInfo.State.RUNNING) {
               WorkProgress progress = new WorkProgress(workSpecId, data);
               WorkProgressDao progressDao = workDatabase.workProgressDao();
               // This is the same WorkDatabase object, so the insert runs in a transaction nested
               // inside the outer one.
               RoomDatabase progressDatabase = workDatabase;
               progressDatabase.assertNotMainThread();
               progressDatabase.beginTransaction();

               try {
                  progressDao.insert(progress);
                  progressDatabase.setTransactionSuccessful();
               } finally {
                  progressDatabase.endTransaction();
               }
            } else {
               Logger.get().warning(tag,
                     "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.");
            }

            // The future completes before the outer transaction is marked successful and ended.
            future.set(null);
            workDatabase.setTransactionSuccessful();
         } catch (Throwable e) {
            Logger.get().error(SqlDatabase.TAG, "Error updating Worker progress", e);
            future.setException(e);
         } finally {
            workDatabase.endTransaction();
         }

         return;
      }
      // When availability is nonzero, the receiver is answered at once with an empty byte array.
      // Otherwise a kind 12 task is queued on the protocol, and that task answers the receiver
      // later.
      case 8: {
         LocalStore protocol = ProcessorUtils.prepareMeasurement(((AppMeasurementDynamiteService)this.owner).b);
         MeasurementUtils utils = protocol.getUtils();
         int availability = com.google.android.gms.common.d_2.b.c(((ClientStub)utils.data).context, 12451000);
         T_2 receiver = (T_2)this.first;
         if(availability != 0) {
            protocol.zzj().warnLog.log("Not bundling data. Service unavailable or out of date");
            protocol.getUtils().sendBytes(receiver, new byte[0]);
         } else {
            zzbf event = (zzbf)this.second;
            String eventArg = (String)this.third;
            protocol.enqueue(new DispatchTask(protocol, event, eventArg, receiver, 12));
         }

         return;
      }
      // Only builds app info and queues a MeasurementTask of kind 8 with the result reference and
      // both strings; the request itself runs on the protocol's queue.
      case 9: {
         LocalStore protocol = ProcessorUtils.prepareMeasurement((ClientStub)((ServiceHost)this.owner).stub);
         zzo appInfo = protocol.getAppInfo(false);
         AtomicReference result = (AtomicReference)this.first;
         String firstText = (String)this.second;
         String secondText = (String)this.third;
         protocol.enqueue(new MeasurementTask(protocol, result, firstText, secondText, appInfo, 8));
         return;
      }
      // Same as kind 9, but queues kind 9 of MeasurementTask with the receiver instead of a result
      // reference.
      case 10: {
         LocalStore protocol = ProcessorUtils.prepareMeasurement(((AppMeasurementDynamiteService)this.owner).b);
         zzo appInfo = protocol.getAppInfo(false);
         String secondText = (String)this.third;
         T_2 receiver = (T_2)this.first;
         String firstText = (String)this.second;
         protocol.enqueue(new MeasurementTask(protocol, firstText, secondText, appInfo, receiver, 9));
         return;
      }
      case 11:
         this.fetchTriggerUris();
         return;
      // The finally always sends bundle to the receiver, so it gets a reply even when no service
      // is bound or a RemoteException occurs. In those cases the reply is null.
      case 12: {
         T_2 receiver = (T_2)this.third;
         LocalStore protocol = (LocalStore)this.owner;
         byte[] bundle = null;

         try {
            MeasurementService service = protocol.service;
            if(service != null) {
               bundle = service.bundleEvent((zzbf)this.first, (String)this.second);
               protocol.markServiceUsed();
            } else {
               protocol.zzj().errorLog.log("Discarding data. Failed to send event to service to bundle");
            }
         } catch (RemoteException e) {
            protocol.zzj().errorLog.logWithArg(e, "Failed to send event to the service to bundle");
         } finally {
            protocol.getUtils().sendBytes(receiver, bundle);
         }

         return;
      }
      // Reached by kind 13 and above and by negative kinds. It builds an event from the name in
      // second and the bundle in third, with origin "auto" and the current wall-clock time, then
      // hands it with first to the payload's o.
      default: {
         DispatchHandler scheduler = (DispatchHandler)this.owner;
         EventFactory factory = ((com.google.android.gms.measurement.internal.b_2)scheduler.getPayload()).Y();
         com.google.android.gms.measurement.internal.b_2 target = (com.google.android.gms.measurement.internal.b_2)scheduler.getPayload();
         long currentTimeMillis = System.currentTimeMillis();
         zzbf event = factory.createEvent((String)this.second, (Bundle)this.third, "auto", currentTimeMillis, false);
         com.google.android.gms.common.internal.u_2.i(event);
         target.o(event, (String)this.first);
         return;
      }
      }

   }

   /**
    * Builds a kind 5 bridge. owner becomes the tag made from the input transport and the prefix,
    * which the copy loop uses for its timer metrics.
    */
   public DispatchTask(Transport in, Transport out, String bridgeName) {
      this.kind = 5;
      this.first = in;
      this.second = out;
      this.third = bridgeName;
      this.owner = ThreadPoolRouter.buildTag(in, "SERVER_METHOD_CALL_PROCESSING_TIME_");
   }
}
