package com.huawei.hms.videoeditor.ui.p;

/**
 * A {@link b8} that keeps the most recent value; an error clears it and releases the latch.
 *
 * @param <T> The data type.
 */
public final class f8<T> extends b8<T> {
  /**
   * Each value overwrites the last one without releasing the latch.
   */
  @Override public final void onNext(T next) {
    a = next;
  }

  @Override public final void onError(Throwable error) {
    // Drop any kept value so only the error remains, then release waiters.
    this.a = null;
    this.b = error;
    countDown();
  }
}
