package com.huawei.hms.videoeditor.ui.misc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/**
 * 同时具备 [CoroutineScope] 与 [SendChannel] 能力的生产者作用域。
 *
 * @param E 产生类型
 */
public interface ProducerScope<in E> : CoroutineScope, SendChannel<E>
