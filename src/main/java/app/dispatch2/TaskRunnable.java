/*
 * Holds one deferred task and runs it later: the constructor captures a target and three
 * arguments, and the kind number picks the case in run() that casts them back and acts. Cases 1
 * through 11 only pass the values to static helpers. The other cases, written out here, do the
 * following: schedule an event on a backend looked up by name, connect media controllers, build a
 * media queue, refresh a notification, release an audio track, and write user metadata to session
 * files. The stored values must have the types the chosen case casts to, or run() fails with
 * ClassCastException.
 */
package app.dispatch2;

import A4.i_2;
import A4.j_2;

import B4.h_2;

import F2.L_2;

import G0.X_2;

import O5.a0_2;

import P8.m_2;

import Y5.J_2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import c6.D_2;
import c6.o_2;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.a1_2;
import com.applovin.impl.g0_2;
import com.applovin.impl.h2_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.sdk.k_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.y1;
import com.applovin.impl.z1;
import com.applovin.sdk.AppLovinAd;
import com.google.android.ump.FormError;

import g2.G_2;
import g2.T_2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import o3.H0_2;
import o3.I0;
import o3.N0_2;
import o3.b1_2;
import o3.d1;
import o3.f1_2;
import o3.f_2;
import o3.h0_2;
import o3.k1_2;
import o3.l;
import o3.l0_2;
import o3.m0_2;
import o3.o1_2;
import o3.p0_2;
import o3.r0_2;
import o3.r_2;
import o3.t0_2;
import o3.t1_2;
import o3.w_2;
import o3.x_2;
import o3.z0_2;

import org.json.JSONObject;

import p3.B_2;
import p3.H_2;
import p3.K_2;

import x4.g_2;

/**
 * Runnable that carries up to four captured values and runs the task selected by {@code kind}.
 */
public final class TaskRunnable implements Runnable {
   /**
    * Values 0 to 20 each have their own case; any other value falls to the default case, which
    * writes user metadata.
    */
   public final int kind;
   /**
    * run() casts target and the three arguments directly, so a caller must store each value in the
    * field its case reads. In cases 2 and 7 that order differs from the order of the helper's
    * parameters.
    */
   public final Object target;
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;


/**
 * Always sets kind 13, so run() queues the custom action and its extras for the given player on
 * the manager's executor.
 */
public TaskRunnable(m0_2 code, t0_2 line, String str, Bundle bundle,
                    w_2 timeBarSchedulerListener) {
   this.kind = 13;
   this.target = code;
   this.firstArg = str;
   this.secondArg = bundle;
   this.thirdArg = timeBarSchedulerListener;
}

/**
 * Stores the values in the order given, with kind last, for any case.
 */
public TaskRunnable(Object target, Object arg1, Object arg2, Object arg3, int kind) {
      this.kind = kind;
      this.target = target;
      this.firstArg = arg1;
      this.secondArg = arg2;
      this.thirdArg = arg3;
   }

   @Override
   public final void run() {
      // One try covers every case, so any Throwable, checked or not, leaves run() through rethrow$
      // unchanged.
      try {
         switch (this.kind) {
            // Looks up a backend by the name in request.a. The callback gets an
            // IllegalArgumentException if no backend is found, null once a task is submitted, or
            // any exception thrown during lookup or submission.
            case 0:
               c_2 scheduler = (c_2)this.target;
               j_2 request = (j_2)this.firstArg;
               String logger = request.a;
               g_2 callback = (g_2)this.secondArg;
               i_2 event = (i_2)this.thirdArg;
               // Dereferences the target, so a null scheduler fails here with NullPointerException
               // before any lookup.
               scheduler.getClass();

               try {
                  h_2 backend = scheduler.c.a(logger);
                  if (backend == null) {
                     Logger log = c_2.f;
                     StringBuilder messageBuilder = new StringBuilder();
                     messageBuilder.append("Transport backend '");
                     messageBuilder.append(logger);
                     messageBuilder.append("' is not registered");
                     // For example, a request naming "x" produces the message "Transport backend
                     // 'x' is not registered", which is both logged and passed to the callback.
                     String message = messageBuilder.toString();
                     log.warning(message);
                     callback.d(new IllegalArgumentException(message));
                  } else {
                     // The submitted task carries the scheduler, the request and the event after
                     // the backend has converted it.
                     b_2 task = new b_2(scheduler, request, ((y4.b_2)backend).a(event), 0);
                     ((H4.i_2)scheduler.e).m(task);
                     // Success is reported as soon as m returns, so it confirms submission rather
                     // than the task's result.
                     callback.d(null);
                  }
               } catch (Exception ex) {
                  Logger log = c_2.f;
                  StringBuilder messageBuilder = new StringBuilder();
                  messageBuilder.append("Error scheduling event ");
                  messageBuilder.append(ex.getMessage());
                  log.warning(messageBuilder.toString());
                  callback.d(ex);
               }

               return;
            case 1:
               // Cases 1 through 11 do no work of their own; each forwards the four stored values
               // to a static helper on another class.
               a1_2.b(
                  (a1_2)this.target, (com.applovin.impl.adview.a_2)this.firstArg, (Activity)this.secondArg, (String)this.thirdArg
               );
               return;
            case 2:
               h2_2.e(
                  (h2_2)this.target, (Activity)this.secondArg, (AppLovinFullscreenAdViewObserver)this.thirdArg, (ViewGroup)this.firstArg
               );
               return;
            case 3:
               com.applovin.impl.i_2.a(
                  (com.applovin.impl.i_2)this.target,
                  (com.applovin.impl.i_2.b_2)this.firstArg,
                  (String)this.secondArg,
                  (String)this.thirdArg
               );
               return;
            case 4:
               l2_2.r(
                  (AppLovinAdViewEventListener)this.target,
                  (AppLovinAd)this.firstArg,
                  (AppLovinAdView)this.secondArg,
                  (AppLovinAdViewDisplayErrorCode)this.thirdArg
               );
               return;
            case 5:
               MaxFullscreenAdImpl.g(
                  (MaxFullscreenAdImpl)this.target,
                  (Activity)this.firstArg,
                  (Context)this.secondArg,
                  (com.applovin.impl.h_2)this.thirdArg
               );
               return;
            case 6:
               MaxFullscreenAdImpl.d(
                  (MaxFullscreenAdImpl)this.target,
                  (String)this.firstArg,
                  (String)this.secondArg,
                  (Activity)this.thirdArg
               );
               return;
            case 7:
               com.applovin.impl.privacy.cmp.a_2 consentFlow = (com.applovin.impl.privacy.cmp.a_2)this.target;
               com.applovin.impl.privacy.cmp.a_2.g(
                  (g0_2)this.secondArg, (com.applovin.impl.privacy.cmp.a_2.a_3)this.thirdArg, consentFlow, (FormError)this.firstArg
               );
               return;
            case 8:
               EventServiceImpl.b(
                  (EventServiceImpl)this.target,
                  (String)this.firstArg,
                  (Map)this.secondArg,
                  (Map)this.thirdArg
               );
               return;
            case 9:
               com.applovin.impl.sdk.c_2.b(
                  (com.applovin.impl.sdk.c_2)this.target,
                  (File)this.firstArg,
                  (com.applovin.impl.sdk.c_2.c_3)this.secondArg,
                  (com.applovin.impl.sdk.c_2.a_2)this.thirdArg
               );
               return;
            case 10:
               ImageViewUtils.e(
                  (String)this.target, (k_2)this.firstArg, (ImageView)this.secondArg, (Uri)this.thirdArg
               );
               return;
            case 11:
               z1.a((z1)this.target, (String)this.firstArg, (y1)this.secondArg, (JSONObject)this.thirdArg);
               return;
            case 12:
               Y3.h_2 owner = (Y3.h_2)this.target;
               AtomicBoolean cancelled = (AtomicBoolean)this.firstArg;
               f_2 pending = (f_2)this.secondArg;
               AtomicBoolean skipped = (AtomicBoolean)this.thirdArg;
               // The cancelled check, and then running or skipping, both happen under the owner's
               // lock b, so code that also synchronizes on owner.b sees one outcome or the other,
               // never a partial one. When cancelled is already true, pending is not run and
               // skipped is set to true.
               synchronized (owner.b) {
                  if (!cancelled.get()) {
                     owner.n(pending);
                  } else {
                     skipped.set(true);
                  }
               }
               return;
            case 13:
               m0_2 manager = (m0_2)this.target;
               String action = (String)this.firstArg;
               Bundle extras = (Bundle)this.secondArg;
               w_2 player = (w_2)this.thirdArg;
               // Fails fast with NullPointerException if manager.b is null, before anything is
               // queued.
               manager.b.getClass();
               // Nothing runs inline: an m_2 built from the manager, player, action and extras
               // goes to the manager's executor e.
               manager.e.execute(new m_2(manager, player, action, extras));
               return;
            case 14:
               m0_2 notificationManager = (m0_2)this.target;
               o_2 controllerFuture = (x_2)this.firstArg;
               l0_2 listener = (l0_2)this.secondArg;
               t0_2 mediaSession = (t0_2)this.thirdArg;
               notificationManager.getClass();

               try {
                  // With a zero timeout the controller future must already be complete. If it is
                  // not done, has failed or was cancelled, the catch removes the session instead
                  // of adding the listener.
                  w_2 controller = (w_2)controllerFuture.get(0L, TimeUnit.MILLISECONDS);
                  w_2 sessionPlayer = notificationManager.a(mediaSession);
                  boolean shouldUpdate;
                  // The notification is refreshed at once only when the session has a player, p()
                  // on its timeline returns false, and the playback state is not 1. Otherwise only
                  // the listener is added.
                  if (sessionPlayer != null && !sessionPlayer.getCurrentTimeline().p() && sessionPlayer.getPlaybackState() != 1) {
                     shouldUpdate = true;
                  } else {
                     shouldUpdate = false;
                  }

                  if (shouldUpdate) {
                     listener.a.onUpdateNotificationInternal(listener.b, false);
                  }

                  // The listener is added after any immediate refresh, so later player changes
                  // reach it too.
                  controller.addListener(listener);
               } catch (CancellationException | ExecutionException | InterruptedException | TimeoutException ex) {
                  notificationManager.a.removeSession(mediaSession);
               }
               return;
            case 15:
               a0_2 queueOwner = (a0_2)this.target;
               AtomicInteger completed = (AtomicInteger)this.firstArg;
               ArrayList items = (ArrayList)this.secondArg;
               ArrayList bitmapFutures = (ArrayList)this.thirdArg;
               // Only the call that brings the counter up to the item count builds the queue. For
               // example, with three items the first two calls return here and the third builds
               // all three entries.
               if (completed.incrementAndGet() == items.size()) {
                  ArrayList queue = new ArrayList();

                  for (int index = 0; index < bitmapFutures.size(); index++) {
                     c6.x_2 bitmapFuture = (c6.x_2)bitmapFutures.get(index);
                     Bitmap bitmap = null;
                     // A null future, or one that failed or was cancelled, leaves bitmap null, so
                     // every item still gets an entry without artwork.
                     if (bitmapFuture != null) {
                        try {
                           bitmap = (Bitmap)h6.b_2.s(bitmapFuture);
                        } catch (CancellationException | ExecutionException ex) {
                           j2.b_2.n("MediaSessionLegacyStub", "Failed to get bitmap", ex);
                        }
                     }

                     B_2 description = r_2.g((G_2)items.get(index), bitmap);
                     // The queue id is the item's position; for example, the third item gets id 2.
                     long queueId = index == -1 ? -1L : index;
                     queue.add(new K_2(null, description, queueId));
                  }

                  // Passes the finished list, in item order, to H0_2.E together with the k field
                  // of the queue owner's e.
                  H0_2.E(((H0_2)queueOwner.e).k, queue);
               }
               return;
            case 16:
               N0_2 stub = (N0_2)this.target;
               AtomicReference result = (AtomicReference)this.firstArg;
               r0_2 controllerInfo = (r0_2)this.secondArg;
               L_2 condition = (L_2)this.thirdArg;
               // The result is set before condition.e() is called, so the value is already in
               // place when that call is made.
               result.set(stub.k.k(controllerInfo));
               condition.e();
               return;
            case 17:
               f1_2 sessionStub = (f1_2)this.target;
               r0_2 controller = (r0_2)this.firstArg;
               z0_2 session = (z0_2)this.secondArg;
               l caller = (l)this.thirdArg;
               Y3.h_2 connectedControllers = sessionStub.c;
               // connected becomes true only after the connection state has been sent to the
               // caller. Otherwise the finally block calls caller.n().
               boolean connected = false;

               try {
                  // The controller is removed from sessionStub.d before any check, whatever the
                  // outcome.
                  sessionStub.d.remove(controller);
                  // If h() is true on the session, nothing else happens and the finally block
                  // still calls n().
                  if (!session.h()) {
                     b1_2 controllerCallback = (b1_2)controller.d;
                     j2.b_2.j(controllerCallback);
                     IBinder binder = controllerCallback.a.asBinder();
                     p0_2 connectionResult = session.k(controller);
                     // A repeated connection request is only logged; g still records the binder,
                     // the controller and both command sets from the result.
                     if (connectedControllers.w(controller)) {
                        j2.b_2.C(
                           "MediaSessionStub", "Controller " + controller + " has sent connection request multiple times"
                        );
                     }

                     connectedControllers.g(binder, controller, connectionResult.a, connectionResult.b);
                     X_2 sequence = connectedControllers.t(controller);
                     // A null sequence from t means the controller is not known, so the request is
                     // ignored with a warning instead of answered.
                     if (sequence != null) {
                        o1_2 playerWrapper = session.t;
                        k1_2 playerInfo = sessionStub.o1(playerWrapper.b());
                        MediaSession.Token token = (MediaSession.Token)((H_2)session.h.k.b).c.b;
                        PendingIntent sessionActivity = session.u;
                        J_2 resultLayout = connectionResult.c;
                        J_2 customLayout;
                        // The connection result's layout and media buttons take priority; the
                        // session's B and C are used only when the result leaves them null.
                        if (resultLayout == null) {
                           customLayout = session.B;
                        } else {
                           customLayout = resultLayout;
                        }

                        J_2 resultButtons = connectionResult.d;
                        J_2 mediaButtons;
                        if (resultButtons == null) {
                           mediaButtons = session.C;
                        } else {
                           mediaButtons = resultButtons;
                        }

                        J_2 commandButtons = session.r;
                        t1_2 sessionCommands = connectionResult.a;
                        T_2 playerCommands = connectionResult.b;
                        T_2 availableCommands = playerWrapper.getAvailableCommands();
                        Bundle bundle = session.j.a.getExtras();
                        Bundle tokenExtras = session.D;
                        o3.i_2 connectionState = new o3.i_2(
                           1005001300, 4, sessionStub, sessionActivity, customLayout, mediaButtons, commandButtons, sessionCommands,
                           playerCommands, availableCommands, bundle, tokenExtras, playerInfo, token
                        );
                        // h() is checked again just before sending. If it is true now, connected
                        // stays false and caller.n() runs.
                        if (!session.h()) {
                           try {
                              int sequenceNumber = sequence.E();
                              Bundle stateBundle;
                              // A caller of type h0_2 gets the state wrapped as a binder under key
                              // o3.i_2.B. Any other caller gets a bundle from b(controller.c).
                              if (caller instanceof h0_2) {
                                 stateBundle = new Bundle();
                                 stateBundle.putBinder(o3.i_2.B, new o3.h_2(connectionState));
                              } else {
                                 stateBundle = connectionState.b(controller.c);
                              }

                              // A RemoteException from j1 is swallowed and leaves connected false,
                              // so n() is attempted in the finally block.
                              caller.j1(sequenceNumber, stateBundle);
                              connected = true;
                           } catch (RemoteException ex) {
                           }
                        }

                        // onPostConnect runs only after a successful send. It is skipped when
                        // session.A is set and z0_2.i(controller) is true.
                        if (connected && (!session.A || !z0_2.i(controller))) {
                           session.e.onPostConnect(session.k, controller);
                        }
                     } else {
                        j2.b_2.C("MediaSessionStub", "Ignoring connection request from unknown controller info");
                     }
                  }
               } finally {
                  // The finally block runs on every path, including exceptions other than
                  // RemoteException, so any unsuccessful attempt ends with n(). A RemoteException
                  // from n() is ignored.
                  if (!connected) {
                     try {
                        caller.n();
                     } catch (RemoteException ex) {
                     }
                  }
               }

               return;
            case 18:
               z0_2 releasableSession = (z0_2)this.target;
               D_2 completion = (D_2)this.firstArg;
               j2.e_2 consumer = (j2.e_2)this.secondArg;
               c6.x_2 future = (c6.x_2)this.thirdArg;
               // If h() is true, completion gets null without the consumer running. Otherwise the
               // consumer receives the future, and completion gets null or whatever Throwable the
               // consumer threw.
               if (releasableSession.h()) {
                  completion.l(null);
               } else {
                  try {
                     consumer.accept(future);
                     completion.l(null);
                  } catch (Throwable ex) {
                     completion.m(ex);
                  }
               }
               return;
            case 19:
               z0_2 activeSession = (z0_2)this.target;
               d1 task = (d1)this.firstArg;
               r0_2 targetController = (r0_2)this.secondArg;
               List arguments = (List)this.thirdArg;
               // The task receives the session's t, the controller and the arguments only while
               // h() is false; otherwise it is dropped without notice.
               if (!activeSession.h()) {
                  task.a(activeSession.t, targetController, arguments);
               }
               return;
            case 20:
               AudioTrack audioTrack = (AudioTrack)this.target;
               X5.k_2 releaseListener = (X5.k_2)this.firstArg;
               Handler handler = (Handler)this.secondArg;
               F2.c_2 audioTrackConfig = (F2.c_2)this.thirdArg;
               // The track is flushed before it is released. The finally block makes the listener
               // post and the counter decrement happen even if either call throws.
               try {
                  audioTrack.flush();
                  audioTrack.release();
               } finally {
                  if (releaseListener != null) {
                     // The listener is notified through the handler, and only while the handler's
                     // looper thread is still alive; a null listener skips this step.
                     if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new I0(releaseListener, audioTrackConfig, 6));
                     }
                  }

                  Object releaseLock = p2.o_2.j0;
                  // All releases share the j0 lock around the counter l0. The release that brings
                  // it to zero shuts down the executor k0 and clears it. For example, with two
                  // tracks releasing, the first leaves 1 and the second shuts the executor down.
                  synchronized (releaseLock) {
                     --p2.o_2.l0;
                     if (p2.o_2.l0 == 0) {
                        p2.o_2.k0.shutdown();
                        p2.o_2.k0 = null;
                     }
                  }
               }

               return;
            default:
             A6.d_2 metadataTask = (A6.d_2)this.target;
             String sessionId = (String)this.firstArg;
             Map customKeys = (Map)this.secondArg;
             List rolloutsState = (List)this.thirdArg;
             w6.g_2 metadataStore = (w6.g_2)metadataTask.b;
             AtomicMarkableReference userIdReference = (AtomicMarkableReference)metadataTask.g;
             // The user id is written only when the markable reference holds a non-null value; the
             // mark is not read.
             if ((String)userIdReference.getReference() != null) {
                String userId = (String)userIdReference.getReference();
                // The target file comes from d with the session id and the name "user-data", so
                // each session gets its own user-data file.
                File userDataFile = metadataStore.a.d(sessionId, "user-data");
                FileOutputStream stream = null;
               BufferedWriter writer = null;

               try {
                  // The JSON is built and serialized before the stream is opened, so a failure
                  // here creates no file. The result has the form {"userId": ...}, written in the
                  // charset w6.g_2.b.
                  JSONObject userData = new w6.f_2();
                  userData.put("userId", userId);
                  String serialized = userData.toString();
                   stream = new FileOutputStream(userDataFile);
                  writer = new BufferedWriter(new OutputStreamWriter(stream, w6.g_2.b));
                  writer.write(serialized);
                  writer.flush();
               } catch (Exception ex) {
                   Log.w("FirebaseCrashlytics", "Error serializing user metadata.", ex);
               } finally {
                  // Runs on every path after the user-data attempt, including when writer is still
                  // null.
                  u6.f_2.b(writer, "Failed to close user metadata file.");
               }
            }

            // An empty map skips the custom-keys write; otherwise h receives the session id, the
            // keys and false.
            if (!customKeys.isEmpty()) {
               metadataStore.h(sessionId, customKeys, false);
            }

            // Rollouts are written only when the list is non-empty.
            if (!rolloutsState.isEmpty()) {
               metadataStore.i(sessionId, rolloutsState);
            }
         }
      } catch (Throwable thrown) {
         // rethrow$ never returns, so this throw only satisfies the compiler; the caller receives
         // the original Throwable.
         throw rethrow$(thrown);
      }
   }

 // Rethrows any throwable unchecked so that run() can propagate checked exceptions.
 private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // T is erased, so no cast happens at run time and the original object is thrown as it is, even
    // a checked exception.
    throw (T) thrown;
 }
}
