/*
 * Handles uncaught exceptions for a thread. It logs whether the crash is Tapsell-related and
 * reports such crashes as an error-level Sentry event through WebServices. It then decides whether
 * to pass the crash on to the previously installed default handler. The report goes to the
 * configured Sentry URL when ClassUtils supplies one and TapsellConfigListener builds an auth
 * header from it; otherwise a fixed endpoint and header are used. Tapsell-related crashes off the
 * main looper's thread stop here; all other crashes reach defaultHandler when it is not null.
 */
package app.crashreport;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import app.events.SentryEventFactory;

import util.ClassUtils;

import app.sentry.SentryEvent;

import logging.TapsellPlusLog;

import app.ui.WebServices;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
  /**
   * Supplies eventFactory, which is cast to SentryEventFactory to build the reported event.
   */
  public final TapsellConfigListener reporter;
  /**
   * Handler in place before this one; it receives every crash this class does not stop, and when
   * null those crashes go no further.
   */
  public final Thread.UncaughtExceptionHandler defaultHandler;
  public final Context context;

  public CrashHandler(TapsellConfigListener reporter, Context context, Thread.UncaughtExceptionHandler defaultHandler) {
    this.reporter = reporter;
    this.context = context;
    this.defaultHandler = defaultHandler;
  }

  @Override
  public final void uncaughtException(Thread thread, Throwable throwable) {
    TapsellConfigListener obj = this.reporter;
    boolean isTapsellException = TapsellConfigListener.isTapsellRelated(throwable);
    String message = "Uncaught exception on thread " + thread.getName() + " - Caused by Tapsell? " + "" + (isTapsellException ? "Yes" : "No");
    TapsellPlusLog.log(Log.INFO, TapsellPlusLog.tag("SentryManager"), message, null);
    if (TapsellConfigListener.isTapsellRelated(throwable)) {
      // Any Throwable from building or sending the report is caught and logged below, so a
      // reporting failure does not stop the handling that follows.
      try {
        String urlString = null;
        // If getConfiguration returns null, urlString stays null and the fallback branch below is
        // taken.
        if (ClassUtils.getConfiguration() != null) {
          urlString = ClassUtils.getConfiguration().getSentryURL();
        }
        String sentryAuthHeader = TapsellConfigListener.buildAuthHeader(urlString);
        SentryEvent event;
        // Both values are needed; for example, a configured URL with a null header still falls
        // back to the fixed endpoint and header.
        if (urlString != null && sentryAuthHeader != null) {
          // Sentry URL and auth header are available
          event = ((SentryEventFactory) obj.eventFactory).createEvent(context, throwable, SentryLevel.ERROR);
          WebServices.sendSentryEvent(event, urlString, sentryAuthHeader);
        } else {
          // otherwise use the default endpoint
          event = ((SentryEventFactory) obj.eventFactory).createEvent(context, throwable, SentryLevel.ERROR);
          urlString = "https://YOUR_SENTRY_KEY@sentry.example/api/64/store/";
          sentryAuthHeader = "Sentry sentry_version=7,sentry_client=sentry-java/1.7.14-548f5,sentry_key=YOUR_SENTRY_KEY";
          WebServices.sendSentryEvent(event, urlString, sentryAuthHeader);
        }
      } catch (Throwable t) {
        TapsellPlusLog.log(Log.ERROR, TapsellPlusLog.tag(""), t.getMessage(), t);
      }
    }

    // Returning here skips defaultHandler, so a Tapsell-related crash on a worker thread is not
    // passed on; a main-thread crash, or one not Tapsell-related, falls through.
    if (isTapsellException && !thread.equals(Looper.getMainLooper().getThread())) {
      TapsellPlusLog.log(Log.INFO, TapsellPlusLog.tag("SentryManager"), "Tapsell related crash on background thread. Application will continue", null);
      return;
    }

    if (defaultHandler != null) {
      // Reinstalls the saved handler as the process-wide default before delegating, so later
      // uncaught exceptions go straight to it instead of through this class.
      Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
      defaultHandler.uncaughtException(thread, throwable);
    }
  }
}
