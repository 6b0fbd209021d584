/*
 * Runs one of many small actions chosen by an integer opcode, with the stored target and argument
 * cast to the types that opcode expects. The actions include uploading queued transport events,
 * updating player media items, surfaces and batched position state, and passing pairs on to helper
 * methods. Others complete task sources and futures, register media controller callbacks, set up a
 * session's player, and send custom command results or handle media button intents. The
 * constructor fixes all three values, and run only reads them. A target or argument of the wrong
 * type for the opcode fails at the first cast with ClassCastException.
 */
package app.dispatch

import analytics.AnalyticsEventRunnable
import analytics.AnalyticsEventTime
import analytics.AnalyticsHub
import androidx.recyclerview.widget.s_2
import backnav.BackDispatcher
import backnav.BackDispatcherOwner
import billing.BillingCallback
import cache.CacheCleaner
import cache.CacheOwner
import callbacks.ResultCallback
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.adview.a_2
import com.applovin.impl.h2_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.nativeAd.b_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.ads.dE
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.j_2
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.common.Dispatcher
import com.revenuecat.purchases.google.BillingWrapper
import compat.CallbackStub
import compat.CompatSessionBackend
import compat.MediaControllerCompatImplBase
import compat.MediaSessionCompatResult
import compat.MediaSessionCompatToken
import engine.LegacyController
import engine.PlayerEngine
import engine.PlayerEventListener
import engine.PlayerPositionInfo
import engine.PlayerSession
import engine.PlayerTimelineImpl
import engine.PlaylistItem
import functions.OneArgFunction
import futures.CancellationMarker
import futures.FutureWrapper
import futures.ResultFuture
import mediasession.CommandResult
import mediasession.MediaCallbackWrapper
import mediasession.MediaControllerCompatImpl
import mediasession.MediaItemHolder
import mediasession.SessionCore
import mediasession.SessionFuture
import mediasession.SessionFutureListener
import mediasession.SessionInfo
import model.PlayerMediaItem
import model.PlayerTimeline
import model.PlayerWindow
import playback.SessionController
import source.TimePointId
import surface.SurfaceHolderState
import transport.TaskRequest
import transport.TaskScheduler
import util.Logger2
import util.MediaSessionCallback
import util.Platform
import android.app.job.JobParameters
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.os.ResultReceiver
import android.util.Log
import android.util.LongSparseArray
import android.view.MotionEvent
import android.view.Surface
import android.webkit.WebView
import android.widget.ImageView
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import scheduling.Priority

/**
 * Both payload fields are typed Any? and only take a meaning inside run, so a caller must pair
 * each opcode with objects of exactly the types its branch casts to. Any opcode other than 0 to 28
 * falls through to the media button branch.
 */
class DispatchRunnable(
    val target: Any?, val argument: Any?, val opcode: Int
) : Runnable {

    // Runs the given task on behalf of the session; the controller info is not kept.
    constructor(session: SessionCore, controllerInfo: SessionInfo, task: Runnable) : this(session, task, 27)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch opens with bare `x as Type` statements. They throw if the type is wrong and
        // otherwise smart-cast the fields for the code that follows, which is why the fields are
        // read without further casts.
        when (opcode) {
            // The upload is tried at the highest priority, and any exception from it is swallowed.
            // The latch is counted down after the try block, so a thread waiting on it is released
            // whether or not the upload succeeded.
            0 -> {
                this.target as EventSender
                this.argument as CountDownLatch
                try {
                    val transport = target.transport
                    val priority = Priority.HIGHEST
                    val request = (transport.context as TaskRequest).withPriority(priority)
                    TaskScheduler.getInstance().uploader.upload(request, 1)
                } catch (ignored: Exception) {
                }
                argument.countDown()
            }

            // Stores the item on the session's player and then sends listener event 25 with it.
            // Because of this order, listeners see the new item already set.
            1 -> {
                this.target as SessionController
                this.argument as PlayerMediaItem
                val session: PlayerSession = target.session
                val sdkInt = Platform.sdkInt
                val player: PlayerEngine = session.player
                player.mediaItem = argument
                player.eventListeners.sendEvent(25, PlayerEventListener(argument))
            }

            // Looks up the analytics event time for the period currently at the head of the period
            // queue. It then dispatches event 1020 with that time and the argument.
            2 -> {
                this.target as SessionController
                this.argument as dE
                synchronized(argument) {}
                val session: PlayerSession = target.session
                val sdkInt = Platform.sdkInt
                val collector: AnalyticsHub = session.player.analytics
                val eventTime: AnalyticsEventTime =
                    collector.eventTimeFor(collector.periodQueue.currentId as TimePointId)
                collector.dispatch(
                    eventTime, 1020, AnalyticsEventRunnable(eventTime, argument)
                )
            }

            // Replaces the target's texture and surface with a new Surface built on the given
            // texture. Every session's player is moved onto it before the previous pair is
            // released.
            3 -> {
                this.target as SurfaceHolderState
                this.argument as SurfaceTexture
                val oldTexture: SurfaceTexture? = target.surfaceTexture
                val oldSurface: Surface? = target.surface
                val surface = Surface(argument)
                target.surfaceTexture = argument
                target.surface = surface

                // Iterating a CopyOnWriteArrayList walks a snapshot, so sessions added or removed
                // during the loop cause no ConcurrentModificationException.
                for (session in target.sessions as CopyOnWriteArrayList<PlayerSession>) {
                    session.player.setSurface(surface)
                }

                // Release happens only after the new surface is stored and handed to all players,
                // so no player is switched away while still drawing to a released surface. Either
                // old value may be null on first use, and then it is skipped.
                oldTexture?.release()
                oldSurface?.release()
            }

            4 -> {
                this.target as JobInfoSchedulerService
                this.argument as JobParameters
                val initA = JobInfoSchedulerService.a
                // Passing false as the reschedule flag tells the platform job scheduler that this
                // job needs no retry.
                target.jobFinished(argument, false)
            }

            // Opcodes 5 through 12 hand the pair straight to a static helper of the target's
            // class, or of ImageViewUtils for opcode 11. All of their behaviour lives in those
            // helpers.
            5 -> {
                this.target as AppLovinFullscreenActivity
                this.argument as Long
                AppLovinFullscreenActivity.c(target, argument)
            }

            6 -> {
                this.target as AppLovinFullscreenActivity
                this.argument as h2_2
                AppLovinFullscreenActivity.a(target, argument)
            }

            7 -> {
                this.target as a_2
                this.argument as MotionEvent
                a_2.a(target, argument)
            }

            8 -> {
                this.target as a_2
                this.argument as WebView
                a_2.t(target, argument)
            }

            9 -> {
                this.target as a_2
                this.argument as AppLovinAd
                a_2.p(target, argument)
            }

            10 -> {
                this.target as b_2
                this.argument as AppLovinNativeAdImpl
                b_2.e(target, argument)
            }

            11 -> {
                this.target as ImageView
                this.argument as Bitmap
                ImageViewUtils.b(target, argument)
            }

            12 -> {
                this.target as AppLovinAdapterAdViewListener
                this.argument as AppLovinAd
                AppLovinAdapterAdViewListener.a(target, argument)
            }

            // The task source ends with target.a()'s result, or with the exception it throws.
            // Opcode 14 does the same for its own target type, so a failure reaches the task's
            // listeners instead of escaping run.
            13 -> {
                this.target as FirebaseMessaging
                this.argument as TaskCompletionSource<Any?>
                val logger = FirebaseMessaging.k
                try {
                    argument.setResult(target.a())
                } catch (e: Exception) {
                    argument.setException(e)
                }
            }

            14 -> {
                this.target as j_2
                this.argument as TaskCompletionSource<Any?>
                try {
                    argument.setResult(target.a())
                } catch (e: Exception) {
                    argument.setException(e)
                }
            }

            // Opcodes 15 through 19 likewise forward to static helpers. Note that here the target
            // holds the callback or function and the argument holds the dispatcher, wrapper or
            // map, in the order the helpers take them.
            15 -> {
                this.target as Runnable
                this.argument as Dispatcher
                Dispatcher.b(target, argument)
            }

            16 -> {
                this.target as BillingCallback
                this.argument as BillingWrapper
                BillingWrapper.c(target, argument)
            }

            17 -> {
                this.target as OneArgFunction
                this.argument as PurchasesError
                BillingWrapper.f(target, argument)
            }

            18 -> {
                this.target as BackDispatcherOwner
                this.argument as BackDispatcher
                BackDispatcherOwner.`_access$addObserverForBackInvoker`(target, argument)
            }

            19 -> {
                this.target as CacheOwner
                this.argument as LongSparseArray<*>
                CacheCleaner.cleanUp(target, argument)
            }

            // Computes the value on the target and passes it to the callback on whatever thread
            // executes this runnable.
            20 -> {
                this.target as MediaSessionCallback
                this.argument as ResultCallback
                argument.onResult(target.compute())
            }

            // Passes a cancelled wrapper on to the result future. Any other value in the wrapper
            // leaves the future untouched.
            21 -> {
                this.target as FutureWrapper
                this.argument as ResultFuture
                if (target.value is CancellationMarker) {
                    argument.cancel(false)
                }
            }

            // Folds one batched update into the player. argument.c is subtracted from the pending
            // count, and the update's info is applied only when the count lands exactly on zero.
            // For example, with 3 pending, an update with c=2 leaves 1 and applies nothing, and a
            // later update with c=1 reaches 0 and applies its own info.
            22 -> {
                this.target as PlayerEngine
                this.argument as s_2
                target.pendingUpdates -= argument.c
                // Checked against zero exactly: a count driven below zero is not treated as
                // complete.
                val noPending = target.pendingUpdates == 0
                // The reason and flag live on the player between calls. A reason from an earlier
                // batch with d set survives until the batch that reaches zero, unless a later
                // update with d replaces it.
                if (argument.d) {
                    target.pendingReason = argument.e
                    target.hasPendingChange = true
                }
                if (noPending) {
                    val info = argument.f as PlayerPositionInfo
                    val timeline = info.timeline
                    // When the timeline goes from non-empty to empty, the masked index and
                    // position are reset to -1 and 0.
                    if (!target.positionInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        target.maskedIndex = -1
                        target.maskedPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val list: List<PlayerTimeline?> =
                            Arrays.asList(*(timeline as PlayerTimelineImpl).timelines)
                        // checkState requires exactly one child timeline per playlist item. Item i
                        // then receives child timeline i.
                        Logger2.checkState(list.size == target.playlistItems.size)
                        for (i in list.indices) {
                            (target.playlistItems.get(i) as PlaylistItem).timeline = list[i]
                        }
                    }
                    var position: Long =
                        -9223372036854775807L // unset position
                    val pendingChange: Boolean = target.hasPendingChange
                    var positionChanged = true
                    // With a pending change, the position counts as changed unless both the period
                    // id and the start position match the current info. A changed non-ad position
                    // on a non-empty timeline adds the window offset, so a start of 5000 with
                    // offset 2000 gives 7000. An ad or an empty timeline keeps the raw start
                    // position.
                    if (pendingChange) {
                        if (info.periodId.equals(target.positionInfo.periodId) &&
                            info.startPosition == target.positionInfo.position
                        ) {
                            positionChanged = false
                        }
                        if (positionChanged) {
                            position = if (!timeline.isEmpty() && !info.periodId.isAd()) {
                                val playerId: TimePointId = info.periodId
                                val startPosition = info.startPosition
                                val uid = playerId.uid
                                val window: PlayerWindow = target.window
                                timeline.fillWindow(uid, window)
                                startPosition + window.positionOffset
                            } else {
                                info.startPosition
                            }
                        }
                    } else {
                        // With no pending change, the position stays at the unset marker and is
                        // reported as unchanged.
                        position = -9223372036854775807L
                        positionChanged = false
                    }

                    // Only the flag is cleared before applying; pendingReason keeps its value for
                    // the next batch.
                    target.hasPendingChange = false
                    target.applyPositionInfo(info, 1, positionChanged, target.pendingReason, position, -1, false)
                }
            }

            // Builds a legacy controller from the token and stores it on the target before the
            // callback is checked. A null callback therefore throws only after the controller has
            // already been replaced.
            23 -> {
                this.target as MediaControllerCompatImpl
                this.argument as MediaSessionCompatToken

                val controller = LegacyController(target.context, argument)
                target.controller = controller
                val callback = target.callback
                var handler = target.host.handler
                if (callback == null) {
                    throw IllegalArgumentException("callback must not be null")
                }
                // Set.add returns false for a callback that is already present. In that case only
                // a warning is logged and nothing is registered a second time.
                if (!(controller.callbacks as MutableSet<Any?>).add(callback)) {
                    Log.w("MediaControllerCompat", "the callback has already been registered")
                } else {
                    // The no-argument Handler binds to the calling thread's Looper, so this
                    // fallback needs a thread that has one.
                    if (handler == null) {
                        handler = Handler()
                    }
                    callback.setHandler(handler)
                    val bridge = controller.backend as MediaControllerCompatImplBase
                    val mediaController = bridge.frameworkController
                    val frameworkCallback = callback.frameworkCallback
                    mediaController.registerCallback(frameworkCallback, handler)
                    // Runs under the bridge lock. If the token already has a binder, a stub is
                    // created, mapped to the callback and registered right away, and message 13 is
                    // posted. A RemoteException is only logged, and the map entry and stub stay in
                    // place.
                    synchronized(bridge.lock) {
                        val stub = bridge.token.binder()
                        if (stub != null) {
                            val binderCallback = CallbackStub(callback)
                            bridge.callbackMap.put(callback, binderCallback)
                            callback.stub = binderCallback

                            try {
                                stub.registerCallbackStub(binderCallback)
                                callback.postMessage(13, null, null)
                            } catch (e: RemoteException) {
                                Log.e(
                                    "MediaControllerCompat",
                                    "Dead object in registerCallback.",
                                    e
                                )
                            }
                        } else {
                            // Without a binder yet, the callback is queued with a null stub, so it
                            // can be attached once a binder is available.
                            callback.stub = null
                            bridge.pendingCallbacks.add(callback)
                        }
                    }
                }
            }

            24 -> {
                target as MediaItemHolder
                argument as MediaCallbackWrapper
                // A released holder drops the dispatch silently and raises no error.
                if (!target.released) {
                    argument.dispatch(target)
                }
            }

            25 -> {
                this.target as SessionCore
                this.argument as FutureWrapper
                // Completes the wrapper with the target's freshly built state, so waiters on the
                // wrapper receive it.
                argument.set(target.buildState())
            }

            // Installs the future as the session's player and attaches a listener, which is also
            // kept in playerListener. It then notifies the legacy stub and activates the framework
            // session. Last, it copies the player's current info and available commands into the
            // session.
            26 -> {
                this.target as SessionCore
                this.argument as SessionFuture

                val mediaSession = target.legacySession
                val sessionFuture = argument
                target.player = sessionFuture

                val futureListener = SessionFutureListener(target, sessionFuture)
                sessionFuture.addListener(futureListener)
                target.playerListener = futureListener

                // A RemoteException here is logged and does not stop the later steps, so the
                // session is still activated.
                try {
                    mediaSession.legacyStub.notifyPlayer(0, argument)
                } catch (e: RemoteException) {
                    Logger2.logError("MediaSessionImpl", "Exception in using media1 API", e)
                }

                val compatImpl = mediaSession.compatSession
                val bridge = compatImpl.impl as CompatSessionBackend
                bridge.frameworkSession.setActive(true)
                // Any registered entry here is of an unexpected type.
                val iterator = (compatImpl.activeListeners as ArrayList<*>).iterator()
                if (iterator.hasNext()) {
                    iterator.next()
                    throw ClassCastException()
                }

                // State and commands are read only after the listener is attached and the session
                // is active.
                target.playerState = argument.currentInfo()
                target.updateCommands(argument.getAvailableCommands())
            }

            // This is the branch built by the secondary constructor. The target is cast to check
            // its type but otherwise not used, and the task runs on the current thread.
            27 -> {
                this.target as SessionCore
                this.argument as Runnable
                argument.run()
            }

            28 -> {
                this.target as ResultFuture
                this.argument as ResultReceiver

                // get() blocks until the command's future completes, so this branch must run on a
                // thread that may wait. A null result fails checkNotNull.
                val result = try {
                    (target.get() as CommandResult).also { Logger2.checkNotNull(it, "SessionResult must not be null") }
                } catch (e: CancellationException) {
                    // Cancellation is reported with result code 1, while execution failure or
                    // interruption is reported with -1. Either way the receiver still gets exactly
                    // one send.
                    Logger2.logWarning("MediaSessionLegacyStub", "Custom command cancelled", e)
                    CommandResult(1)
                } catch (e: ExecutionException) {
                    Logger2.logWarning("MediaSessionLegacyStub", "Custom command failed", e)
                    CommandResult(-1)
                } catch (e: InterruptedException) {
                    Logger2.logWarning("MediaSessionLegacyStub", "Custom command failed", e)
                    CommandResult(-1)
                }
                argument.send(result.resultCode, result.extras)
            }

            else -> {
                // Covers every opcode outside 0 to 28, including negative ones, and treats the
                // argument as a media button intent.
                target as SessionCore
                argument as Intent

                var sessionInfo = target.currentController()
                if (sessionInfo == null) {
                    val serviceComponentName = argument.component
                    sessionInfo = SessionInfo(
                        MediaSessionCompatResult(
                            if (serviceComponentName != null) serviceComponentName.packageName
                            else "androidx.media3.session.MediaSessionService",
                            -1, -1
                        ),
                        1005001300,
                        7,
                        false,
                        null,
                        Bundle.EMPTY
                    )
                }

                val handled = target.handleMediaButton(sessionInfo, argument)

                // An intent the session does not handle is only logged, and nothing is thrown.
                if (!handled) {
                    Logger2.logInfo("MSessionService", "Ignored unrecognized media button intent.")
                }
            }
        }
    }
}
