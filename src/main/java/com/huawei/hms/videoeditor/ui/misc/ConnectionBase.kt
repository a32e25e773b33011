package com.huawei.hms.videoeditor.ui.misc

abstract class ConnectionBase : NodeBase(), ClosableHandle
