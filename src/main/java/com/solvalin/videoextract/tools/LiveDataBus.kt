/*
 * Hands out one StickyLiveData per string key, creating it on first request and reusing it after
 * that. StickyLiveData raises version on each setValue, and postValue reaches that override too,
 * because LiveData delivers posts through setValue on the main thread. Each observe is wrapped in
 * a StickyObserver that records version when it registers, so the value held at that moment is not
 * replayed.
 */
package com.solvalin.videoextract.tools

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap

object LiveDataBus {
    private val liveDataMap: MutableMap<String, StickyLiveData<*>> = ConcurrentHashMap()
    fun <T> getStickyLiveData(key: String): StickyLiveData<T> {
        // Only the key selects the instance; the type argument T is not checked against what was
        // stored.
        var liveData = liveDataMap[key] as StickyLiveData<T>?
        if (liveData == null) {
            liveData = StickyLiveData(key)
            (liveDataMap as MutableMap<String, StickyLiveData<T>>)[key] = liveData
        }
        return liveData
    }

    class StickyLiveData<T>(key: String) : LiveData<T>() {
        var stickyValue: T? = null
        var version = 0

        fun observeSticky(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, StickyObserver(this, observer))
        }

        public override fun setValue(value: T) {
            version++
            super.setValue(value)
        }

        public override fun postValue( value: T) {
            super.postValue(value)
        }

        fun postStickyValue(value: T) {
            stickyValue = value
            super.postValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            observeSticky(owner, observer)
        }
    }

    class StickyObserver<T>(//  包含的原始 LiveData 实例
        private val liveData: StickyLiveData<T>, //  包含的原始 Observer 实例
        val observer: Observer<in T>
    ) : Observer<T> {
        //  是否只发送当前粘性值
        private val stickyOnly = false

        //  当前 StickyObserver 实例记录的 LiveData 的版本号
        private val version = liveData.version
        /**
         * Example: if version is 3 when observing starts, LiveData's first delivery of the held
         * value finds 3 < 3 false and drops it; after the next setValue makes version 4, values
         * are forwarded.
         */
        override fun onChanged(t: T) {
            //  如果 LiveData 的版本号大于当前 StickyObserver 记录的版本号，
            //  则表示 LiveData 的数据已经发生了变化
            if (version < liveData.version) {
                observer.onChanged(t)
            } else {
                //  如果 stickyOnly 为 true，则只发送当前粘性值
                if (stickyOnly) {
                    val value = liveData.stickyValue
                    //  如果当前粘性值不为空，则发送
                    if (value != null) {
                        observer.onChanged(value)
                    }
                }
            }
        }
    }
}
