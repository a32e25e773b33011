/*
 * Drops the last count items of a stream: subscribing wraps the downstream observer in a bounded
 * queue that forwards an item only after count newer ones have arrived, and completion does not
 * flush it. With count 2 and items 1, 2, 3, 4, item 1 goes out when 3 arrives, 2 when 4 arrives,
 * and 3 and 4 are discarded.
 */
package com.huawei.hms.videoeditor.ui.p;

import java.util.ArrayDeque;

public final class oi0<T>
  extends y
{
    public final int count;
    
    public oi0(si0<T> source, int count)
    {
        super(source);
        this.count = count;
    }
    
    @Override
    public final void subscribeActual(ak0<? super T> observer)
    {
        ((si0) source).subscribe(new a<>(observer, count));
    }
    
    // Buffers the latest count items and passes on the oldest once the buffer is full.
    public static final class a<T>
      extends ArrayDeque<T>
      implements ak0<T>, uj
    {
        private static final long serialVersionUID = -3807491841935125653L;
        public final int count;
        public final ak0<? super T> downstream;
        public uj upstream;
        
        public a(ak0<? super T> downstream, int count)
        {
            super(count);
            this.downstream = downstream;
            this.count = count;
        }
        
        @Override
        public final void dispose()
        {
            upstream.dispose();
        }
        
        @Override
        public final boolean isDisposed()
        {
            return upstream.isDisposed();
        }
        
        @Override
        public final void onComplete()
        {
            downstream.onComplete();
        }
        
        @Override
        public final void onError(Throwable error)
        {
            downstream.onError(error);
        }
        
        @Override
        public final void onNext(T value)
        {
            // Polling before offering keeps the queue at most count long; errors also pass on
            // without the buffered items.
            if (count == size()) {
                downstream.onNext(poll());
            }
            offer(value);
        }
        
        @Override
        public final void onSubscribe(uj disposable)
        {
            if (xj.i(upstream, disposable))
            {
                upstream = disposable;
                downstream.onSubscribe(this);
            }
        }
    }
}
