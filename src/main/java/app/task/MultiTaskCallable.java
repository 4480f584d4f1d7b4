/*
 * Runs one of several unrelated jobs chosen by the integer kind, each reading its input from the
 * single payload object cast to the type that job expects. Kind 0 polls until a value appears and
 * then runs a task. Kind 1 scans wlan and eth interfaces for an IPv4 address and MAC, then builds
 * a Route carrying an inet endpoint URI. Kind 4 probes in-app billing API levels, records the
 * results on the billing client and, unless cancelled, delivers a setup result. The other kinds
 * wrap or look up a payload-derived object, refresh a connection holder, or run state checks and
 * throw.
 */
package app.task;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.amazon.whisperlink.service.Route;
import com.google.android.gms.internal.measurement.j2_2;
import com.google.android.gms.internal.play_billing.d_2;
import com.google.android.gms.internal.play_billing.h0_2;
import com.google.android.gms.internal.play_billing.m0_2;
import com.google.android.gms.internal.play_billing.y0_2;
import com.google.android.gms.measurement.internal.b_2;
import com.google.android.gms.measurement.internal.zzbf;

import network.NetworkScanner;

import webview.ReplyProxyHolder;

import connection.AppUtils;

import billing.BillingClientImpl;
import billing.BillingConstants;
import billing.BillingMessage;
import billing.BillingResponses;
import billing.BillingTask;

import text.StringFormatter;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import channel.ConnectionHolder;

import client.ClientCore;
import client.SessionHolder;
import client.ClientRequest;

import ui.ViewFinder;

import work.RunnableTask;

/**
 * Raw Callable whose result type depends on kind: null, a Route, a ReplyProxyHolder, a
 * SharedPreferences, or the object built in case 6.
 */
public final class MultiTaskCallable implements Callable {
   /**
    * Selects the case in call. Values 0 to 6 have their own case, and every other value, including
    * the 7 set by the three-argument constructor, falls to the default branch.
    */
   public final int kind;
   /**
    * Input for the selected case, cast in call to a kind-specific type. The int-only constructor
    * leaves it null, so it must be assigned before call for every kind that reads it; otherwise
    * the cast-and-use throws a NullPointerException.
    */
   public Object payload;

   public MultiTaskCallable(int i) {
      this.kind = i;
   }

   /**
    * Cases 0 and 5 break instead of returning, so they end with the null at the bottom. Only the
    * sleep in case 0 throws a checked exception here, and InterruptedException propagates to the
    * caller.
    */
   @Override
   public final Object call() throws IOException, InterruptedException {
      switch (this.kind) {
         case 0:
            // Wait until a value is available before running the task
            while (AppUtils.isEmpty(ViewFinder.currentValue())) {
               // Polls once a second with no upper bound, so the calling thread stays blocked
               // until ViewFinder.currentValue becomes non-empty. An interrupt ends the wait with
               // InterruptedException, and the task is then not run.
               Thread.sleep(1000L);
            }

            ((RunnableTask)this.payload).run();
            break;
         case 1:
            NetworkScanner scanner = (NetworkScanner)this.payload;

            try {
               // Any exception during the scan is caught below, logged, and turns into the null
               // result. This includes the case where no interface list is returned.
               Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

               while (interfaces.hasMoreElements()) {
                  NetworkInterface networkInterface = interfaces.nextElement();
                  String interfaceName = networkInterface.getName();
                  // Only interfaces whose names start with wlan or eth, in any letter case, are
                  // considered. Interfaces without a hardware address are skipped because the
                  // route needs a MAC.
                  if (!AppUtils.isEmpty(interfaceName) && interfaceName.matches("(?i)(wlan|eth).*")) {
                     byte[] hardwareAddress = networkInterface.getHardwareAddress();
                     if (hardwareAddress == null) {
                        continue;
                     }

                     Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();

                     // Only an IPv4 address is accepted; running out of addresses yields null
                     String hostAddress;
                     while (true) {
                        if (!addresses.hasMoreElements()) {
                           hostAddress = null;
                           break;
                        }

                        InetAddress address = addresses.nextElement();
                        if (!address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
                           hostAddress = address.getHostAddress();
                           // Strip the interface scope suffix
                           int scopeIndex = hostAddress.lastIndexOf(networkInterface.getName());
                           if (scopeIndex != -1) {
                              hostAddress = hostAddress.substring(0, scopeIndex);
                           }

                           // A non-IPv4 address still overwrites hostAddress but does not stop the
                           // loop. If the last usable address of an interface is IPv6, the loop
                           // ends with hostAddress null and the next interface is tried.
                           if (address instanceof Inet4Address) {
                              break;
                           }
                        }
                     }

                     // The first interface that yields an IPv4 address ends the whole scan by
                     // returning its Route. Later interfaces are never examined.
                     if (!AppUtils.isEmpty(hostAddress)) {
                        StringBuilder macBuilder = new StringBuilder();
                        int length = hardwareAddress.length;

                        for (int index = 0; index < length; index++) {
                           byte value = hardwareAddress[index];
                           if (macBuilder.length() > 0) {
                              macBuilder.append(':');
                           }

                           // Each byte becomes two lowercase hex digits, joined by colons. For
                           // example, bytes 0x00, 0x1a and -1 give "00:1a:ff", because a negative
                           // byte is formatted as its unsigned value.
                           macBuilder.append(String.format("%02x", value));
                        }

                        String macAddress = macBuilder.toString();
                        Route route = new Route();
                        route.b = macAddress;
                        route.c = hostAddress;
                        route.d = null;
                        // Route.e is called while holding scanner.lock, so it does not overlap any
                        // other block synchronized on that same lock.
                        synchronized (scanner.lock) {
                           route.e(scanner.routeData);
                        }

                        Context context = scanner.context;
                        String ssid = null;
                        // The SSID stays null when there is no connection info, and a null SSID
                        // later yields no URI.
                        WifiInfo connectionInfo = ((WifiManager)context.getSystemService("wifi")).getConnectionInfo();
                        if (connectionInfo != null) {
                           ssid = connectionInfo.getSSID();
                        }

                        String uri;
                        // A URI is produced only when route.c is set and at least one
                        // flag-and-value pair passes, meaning the flag is set and the value is
                        // non-negative. Otherwise route.f stays null, but the route is still
                        // returned.
                        if (route.c != null) {
                           boolean[] isSet = route.i;
                           if (isSet[0] && route.g >= 0 || isSet[1] && route.h >= 0) {
                              // Escape backslashes and colons for the URI
                              String escapedSsid;
                              if (ssid == null) {
                                 escapedSsid = null;
                              } else {
                                 // Backslashes are doubled first, then colons are prefixed with a
                                 // backslash. Doing it in this order keeps the added escapes from
                                 // being doubled again. For example, a:b\c becomes a\:b\\c.
                                 escapedSsid = ssid.replaceAll("\\\\", "\\\\\\\\").replaceAll(":", "\\\\:");
                              }

                              if (!AppUtils.isEmpty(escapedSsid)) {
                                 // Builds
                                 // uri:urn:inet-endpoint:ssid:<ssid>:mac:<mac>:ipv4:<address>:unsec:<g>:sec:<h>.
                                 // Colons inside the SSID and MAC are escaped so they cannot be
                                 // mistaken for separators. For example, MAC 00:1a:ff appears as
                                 // 00\:1a\:ff.
                                 StringBuilder uriBuilder = new StringBuilder("uri:urn:inet-endpoint:ssid:");
                                 uriBuilder.append(escapedSsid);
                                 uriBuilder.append(":mac:");
                                 String routeMac = route.b;
                                 String escapedMac;
                                 if (routeMac == null) {
                                    escapedMac = null;
                                 } else {
                                    escapedMac = routeMac.replaceAll("\\\\", "\\\\\\\\").replaceAll(":", "\\\\:");
                                 }

                                 uriBuilder.append(escapedMac);
                                 uriBuilder.append(":ipv4:");
                                 uriBuilder.append(route.c);
                                 uriBuilder.append(":unsec:");
                                 uriBuilder.append(route.g);
                                 uriBuilder.append(":sec:");
                                 uriBuilder.append(route.h);
                                 AppUtils.logDebug("RouteUtil", "Created uri for local inet route", null);
                                 uri = uriBuilder.toString();
                              } else {
                                 AppUtils.logInfo("RouteUtil", "Invalid local SSID", null);
                                 uri = null;
                              }
                           } else {
                              AppUtils.logInfo("RouteUtil", "Incomplete or null inet route", null);
                              uri = null;
                           }
                        } else {
                           AppUtils.logInfo("RouteUtil", "Incomplete or null inet route", null);
                           uri = null;
                        }

                        // This may be null when any of the checks above failed; the route is
                        // returned either way.
                        route.f = uri;
                        StringBuilder ssidMessage = new StringBuilder();
                        ssidMessage.append("Current SSID=");
                        // The connection info is read a second time only for this debug line and
                        // does not affect the returned route.
                        WifiInfo currentInfo = ((WifiManager)context.getSystemService("wifi")).getConnectionInfo();
                        String currentSsid;
                        if (currentInfo != null) {
                           currentSsid = currentInfo.getSSID();
                        } else {
                           currentSsid = null;
                        }

                        ssidMessage.append(currentSsid);
                        AppUtils.logDebug("TExternalSocketFactory", ssidMessage.toString(), null);
                        AppUtils.logInfo("TExternalSocketFactory", "Valid inet route retrived on interface " + networkInterface.getName(), null);
                        return route;
                     }
                  }
               }
            } catch (Exception e) {
               Log.wtf("TExternalSocketFactory", "Can't find local address", e);
            }

            // Reached both when no interface qualifies and after a caught exception.
            AppUtils.logWarning("TExternalSocketFactory", "No valid inet route available", null);
            return null;
         case 2:
            ReplyProxyHolder holder = new ReplyProxyHolder();
            // A new holder is created on every call around the given reply proxy.
            holder.replyProxy = (JsReplyProxyBoundaryInterface)this.payload;
            return holder;
         case 3:
            // Mode 0 is Context.MODE_PRIVATE. The same named preferences file is returned on each
            // call.
            return ((Context)this.payload).getSharedPreferences("google_sdk_flags", 0);
         case 4:
            BillingTask billingTask = (BillingTask)this.payload;
            // Checked under the task's lock, so a cancellation made under that lock earlier stops
            // setup before any service call. A cancelled task returns null without delivering any
            // result.
            synchronized (billingTask.lock) {
               if (billingTask.cancelled) {
                  return null;
               }
            }

            String errorMessage = null;
            Bundle accountBundle;
            if (!TextUtils.isEmpty(null)) {
               accountBundle = new Bundle();
               accountBundle.putString("accountName", null);
            } else {
               accountBundle = null;
            }
            // Starts at 3, so if an exception hits before any probe answers, the result below
            // counts as a failure.
            int response = 3;
            int errorCode;

            checkSupport: {
               Exception failure;
               try {
                  String packageName = billingTask.billingClient.context.getPackageName();

                  // Probe the highest supported API level for subscriptions
                  int level;
                  // Tries levels 22 down to 3 and stops at the first one that answers 0. If none
                  // does, the loop leaves level at 2, which the level >= 3 test detects. For
                  // example, a service answering 0 from 17 downward costs six calls (22 to 17) and
                  // leaves level at 17.
                  for (level = 22; level >= 3; --level) {
                     if (accountBundle == null) {
                        Parcel data = ((y0_2)billingTask.billingClient.service).n1();
                        data.writeInt(level);
                        data.writeString(packageName);
                        data.writeString("subs");
                        Parcel reply = ((y0_2)billingTask.billingClient.service).x1(data, 1);
                        response = reply.readInt();
                        reply.recycle();
                     } else {
                        response = ((y0_2)billingTask.billingClient.service).x(level, packageName, "subs", accountBundle);
                     }

                     if (response == 0) {
                        d_2.e("BillingClient", "highestLevelSupportedForSubs: " + level);
                        break;
                     }
                  }

                  billingTask.billingClient.subscriptionsSupported = level >= 3;
                  if (level < 3) {
                     d_2.e("BillingClient", "In-app billing API does not support subscription on this device.");
                     // 9 records that no subscription level answered and 1 that one did. The
                     // in-app check below can still replace this value.
                     errorCode = 9;
                  } else {
                     errorCode = 1;
                  }

                  // Probe the highest supported API level for in-app purchases
                  for (level = 22; level >= 3; --level) {
                     if (accountBundle == null) {
                        Parcel data = ((y0_2)billingTask.billingClient.service).n1();
                        data.writeInt(level);
                        data.writeString(packageName);
                        data.writeString("inapp");
                        Parcel reply = ((y0_2)billingTask.billingClient.service).x1(data, 1);
                        response = reply.readInt();
                        reply.recycle();
                     } else {
                        response = ((y0_2)billingTask.billingClient.service).x(level, packageName, "inapp", accountBundle);
                     }

                     if (response == 0) {
                        billingTask.billingClient.inAppApiLevel = level;
                        d_2.e("BillingClient", "mHighestLevelSupportedForInApp: " + level);
                        break;
                     }
                  }

                  BillingClientImpl billingClient = billingTask.billingClient;
                  // Each supportsLevelN flag is true when apiLevel is at least N. For example,
                  // apiLevel 17 sets the 17, 16, 15, 14, 9 and 6 flags and clears 19, 20 and 21.
                  int apiLevel = billingClient.inAppApiLevel;
                  boolean supported = false;
                  if (apiLevel >= 21) {
                     supported = true;
                  }

                  billingClient.supportsLevel21 = supported;
                  supported = false;
                  if (apiLevel >= 20) {
                     supported = true;
                  }

                  billingClient.supportsLevel20 = supported;
                  supported = false;
                  if (apiLevel >= 19) {
                     supported = true;
                  }

                  billingClient.supportsLevel19 = supported;
                  supported = false;
                  if (apiLevel >= 17) {
                     supported = true;
                  }

                  billingClient.supportsLevel17 = supported;
                  supported = false;
                  if (apiLevel >= 16) {
                     supported = true;
                  }

                  billingClient.supportsLevel16 = supported;
                  supported = false;
                  if (apiLevel >= 15) {
                     supported = true;
                  }

                  billingClient.supportsLevel15 = supported;
                  supported = false;
                  if (apiLevel >= 14) {
                     supported = true;
                  }

                  billingClient.supportsLevel14 = supported;
                  supported = false;
                  if (apiLevel >= 9) {
                     supported = true;
                  }

                  billingClient.supportsLevel9 = supported;
                  supported = false;
                  if (apiLevel >= 6) {
                     supported = true;
                  }

                  billingClient.supportsLevel6 = supported;
                  // Replaces the subscription code with 36 only when apiLevel is below 3. apiLevel
                  // may still be the value from an earlier setup.
                  if (apiLevel < 3) {
                     d_2.f("BillingClient", "In-app billing API version 3 is not supported on this device.");
                     errorCode = 36;
                  }

                  // Success marks the client with state 2 and notifies any listener, passing the
                  // level-21 flag. Failure resets the state to 0 and drops the service.
                  if (response == 0) {
                     billingTask.billingClient.connectionState = 2;
                     if (billingTask.billingClient.listener != null) {
                        billingTask.billingClient.listener.onReady(billingTask.billingClient.supportsLevel21);
                     }
                  } else {
                     billingTask.billingClient.connectionState = 0;
                     billingTask.billingClient.service = null;
                  }
                  break checkSupport;
               } catch (Exception e) {
                  failure = e;
               }

               d_2.g("BillingClient", "Exception while checking if billing is supported; try to reconnect", failure);
               // DeadObjectException is a subclass of RemoteException, so it must be tested first
               // to get its own code, 101.
               if (failure instanceof DeadObjectException) {
                  errorCode = 101;
               } else if (failure instanceof RemoteException) {
                  errorCode = 100;
               } else if (failure instanceof SecurityException) {
                  errorCode = 102;
               } else {
                  errorCode = 42;
               }

               // Only the generic code 42 carries text, in the form "SimpleName: message", cut to
               // its first 70 characters. A null message becomes empty, giving for example
               // "IOException: ".
               if (errorCode == 42) {
                  String simpleName = failure.getClass().getSimpleName();
                  String message = failure.getMessage();
                  if (message == null) {
                     message = "";
                  }

                  String description = StringFormatter.concat(simpleName, ": ", message);
                  errorMessage = description;
                  if (description.length() > 70) {
                     errorMessage = description.substring(0, 70);
                  }
               }

               // Same reset as an unsuccessful probe, so the client is left disconnected after any
               // exception.
               billingTask.billingClient.connectionState = 0;
               billingTask.billingClient.service = null;
            }

            // Both outcomes are logged with event type 6.
            if (response == 0) {
               billingTask.billingClient.logSuccess(BillingResponses.buildSuccessLog(6));
               billingTask.deliverResult(BillingConstants.SETUP_OK);
            } else {
               BillingClientImpl billingClient = billingTask.billingClient;
               BillingMessage failedResult = BillingConstants.SETUP_FAILED;
               int eventType = 6;
               h0_2 failureLog;
               // If building the log payload throws, logFailure receives null and SETUP_FAILED is
               // still delivered.
               try {
                  com.google.android.gms.internal.play_billing.p_2 messageBuilder = m0_2.p();
                  int responseCode = failedResult.responseCode;
                  messageBuilder.c();
                  m0_2.l((m0_2)messageBuilder.c, responseCode);
                  String debugMessage = failedResult.debugMessage;
                  messageBuilder.c();
                  m0_2.m((m0_2)messageBuilder.c, debugMessage);
                  messageBuilder.c();
                  m0_2.o((m0_2)messageBuilder.c, errorCode);
                  // Set only for code 42, the only path that assigns errorMessage.
                  if (errorMessage != null) {
                     messageBuilder.c();
                     m0_2.n((m0_2)messageBuilder.c, errorMessage);
                  }

                  com.google.android.gms.internal.play_billing.p_2 logBuilder = h0_2.o();
                  logBuilder.c();
                  h0_2.m((h0_2)logBuilder.c, (m0_2)messageBuilder.a());
                  logBuilder.c();
                  h0_2.n((h0_2)logBuilder.c, eventType);
                  failureLog = (h0_2)logBuilder.a();
               } catch (Exception e) {
                  d_2.g("BillingLogger", "Unable to create logging payload", e);
                  failureLog = null;
               }

               billingClient.logFailure(failureLog);
               billingTask.deliverResult(BillingConstants.SETUP_FAILED);
            }

            return null;
         case 5:
            // Update, expiry check and reset all run under the holder's own monitor. Code
            // synchronized on the same holder therefore never sees them half done. Nothing happens
            // while handle is null.
            synchronized (this.payload) {
               ConnectionHolder connectionHolder = (ConnectionHolder)this.payload;
               if (connectionHolder.handle != null) {
                  connectionHolder.update();
                  if (((ConnectionHolder)this.payload).isExpired()) {
                     ((ConnectionHolder)this.payload).reset();
                     ((ConnectionHolder)this.payload).counter = 0;
                  }
               }
            }
            break;
         case 6:
            // Builds a new object from the holder's session on every call.
            return new j2_2(((SessionHolder)this.payload).session);
         default:
            // Every kind without its own case, including 7, runs these checks and then always
            // throws IllegalStateException, so call never returns normally here.
            ClientRequest request = (ClientRequest)this.payload;
            request.service.verifyState();
            ClientCore core = request.service.core;
            b_2.v(core);
            core.checkReady();
            throw new IllegalStateException("Unexpected call on client side");
      }

      return null;
   }

   /**
    * Sets both the kind and its input in one step, for kinds 0 to 6.
    */
   public MultiTaskCallable(Object payload, int i) {
      this.kind = i;
      this.payload = payload;
   }

   /**
    * Sets kind 7, which reaches the default branch of call, with the request as payload.
    */
   public MultiTaskCallable(ClientRequest request, zzbf event, String name) {
      this.kind = 7;
      this.payload = request;
   }
}
