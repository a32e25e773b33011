/*
 * Forwards every Logger2 call to a target picked anew on each call by resolveDelegate. Once the
 * volatile delegate is set, it receives the calls. Before that, a silent proxy discards them
 * through SilentLogger.INSTANCE, and otherwise a RecordingLogger, created on first need and bound
 * to this proxy and the pending queue, takes them. Equality and hashing use only the name.
 * isLogMethodAvailable caches a reflective check for a public log(LogEvent) method on the
 * delegate.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.SSLException;

public final class LoggerProxy implements Logger2 {
   public final String name;
   /**
    * Received from the constructor and only handed on to the RecordingLogger; the proxy itself
    * never reads or drains it.
    */
   public final Queue<QueuedLogEvent> pendingLogs;
   public final boolean silent;
   /**
    * Volatile, so a delegate assigned from another thread is seen by the next resolveDelegate
    * call.
    */
   public volatile Logger2 delegate;
   public Method logMethod;
   public Boolean logMethodFound;
   /**
    * Created on the first call made without a delegate in non-silent mode, then reused, so one
    * recorder serves all early calls of this proxy.
    */
   public RecordingLogger handler;

   public LoggerProxy(String name, LinkedBlockingQueue<QueuedLogEvent> pendingLogs, boolean silent) {
      this.name = name;
      this.pendingLogs = pendingLogs;
      this.silent = silent;
   }

   @Override
   public boolean isDebugEnabled() {
      return this.resolveDelegate().isDebugEnabled();
   }

   @Override
   public boolean isInfoEnabled() {
      return this.resolveDelegate().isInfoEnabled();
   }

   @Override
   public void debug(String format, Object... arguments) {
      this.resolveDelegate().debug(format, arguments);
   }

   // Until a delegate is set, logs are dropped (silent) or recorded into the pending queue.
   public Logger2 resolveDelegate() {
      // A set delegate wins over both the silent and the recording modes.
      if (this.delegate != null) {
         return this.delegate;
      } else {
         if (this.silent) {
            return SilentLogger.INSTANCE;
         }

         if (this.handler == null) {
            this.handler = new RecordingLogger(this, this.pendingLogs);
         }

         return this.handler;
      }
   }

   @Override
   public boolean isErrorEnabled() {
      return this.resolveDelegate().isErrorEnabled();
   }

   /**
    * Only the name is compared, which matches hashCode; two proxies with the same name but
    * different queues or silent flags are equal.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         LoggerProxy that = (LoggerProxy)o;
         return this.name.equals(that.name);
      } else {
         return false;
      }
   }

   @Override
   public void logWith(String s, LogArgument args) {
      this.resolveDelegate().logWith(s, args);
   }

   @Override
   public void info(String format, Object... arguments) {
      this.resolveDelegate().info(format, arguments);
   }

   @Override
   public String getName() {
      return this.name;
   }

   /**
    * The first answer is stored in logMethodFound and returned from then on, even if delegate is
    * replaced later. The first call needs a non-null delegate, since getClass on null throws
    * NullPointerException.
    */
   public boolean isLogMethodAvailable() {
      if (this.logMethodFound != null) {
         return this.logMethodFound;
      } else {
         try {
            // getMethod finds only public methods, inherited ones included, whose single parameter
            // type is exactly LogEvent.
            this.logMethod = this.delegate.getClass().getMethod("log", LogEvent.class);
            this.logMethodFound = true;
         } catch (NoSuchMethodException e) {
            this.logMethodFound = false;
         }

         return this.logMethodFound;
      }
   }

   @Override
   public int hashCode() {
      return this.name.hashCode();
   }

   @Override
   public void trace(Object code, String message, Object retry) {
      this.resolveDelegate().trace(code, message, retry);
   }

   @Override
   public void log(String level, String caller, String format) {
      this.resolveDelegate().log(level, caller, format);
   }

   @Override
   public void logIoError(String s, IOException e) {
      this.resolveDelegate().logIoError(s, e);
   }

   @Override
   public boolean isWarnEnabled() {
      return this.resolveDelegate().isWarnEnabled();
   }

   @Override
   public void warn(String message) {
      this.resolveDelegate().warn(message);
   }

   @Override
   public void printAll(Object... values) {
      this.resolveDelegate().printAll(values);
   }

   @Override
   public void logSslError(String arg, SSLException error) {
      this.resolveDelegate().logSslError(arg, error);
   }

   @Override
   public void verbose(String message) {
      this.resolveDelegate().verbose(message);
   }

   @Override
   public void logObject(Object o, String tag) {
      this.resolveDelegate().logObject(o, tag);
   }

   @Override
   public void logException(String method, Exception exception) {
      this.resolveDelegate().logException(method, exception);
   }
}
