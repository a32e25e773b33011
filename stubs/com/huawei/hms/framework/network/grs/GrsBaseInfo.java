// Plain stand-in of the HMS GRS (route service) settings; the project only passes it along.
package com.huawei.hms.framework.network.grs;

public class GrsBaseInfo {
}
