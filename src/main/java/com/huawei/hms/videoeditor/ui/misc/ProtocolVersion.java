/*
 * Immutable protocol name with non-negative major and minor numbers, printed as
 * "protocol/major.minor", e.g. HTTP/1.1. equals and hashCode use all three fields, while
 * compareVersion and isAtMost read the same three fields from an HttpVersion argument.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.Serializable;
import java.util.Objects;

public class ProtocolVersion implements Serializable {
    private static final long serialVersionUID = 8950662842175091068L;
    public final int major;
    public final int minor;
    public final String protocol;

    public ProtocolVersion(String protocol, int major, int minor) {
        this.protocol = protocol;
        // The protocol is stored before the checks, but a negative number still aborts
        // construction with IllegalArgumentException.
        if (major < 0) throw new IllegalArgumentException("Protocol major version may not be negative");
        this.major = major;
        if (minor < 0) throw new IllegalArgumentException("Protocol minor version may not be negative");
        this.minor = minor;
    }

    public final int compareVersion(HttpVersion httpVersion) {
        Objects.requireNonNull(httpVersion, "Protocol version");
        boolean equals = this.protocol.equals(httpVersion.protocol);
        Object[] args = {this, httpVersion};
        if (equals) {
            // Major decides first and minor only breaks a tie: 1.1 against 1.0 gives 0, then 1 - 0
            // = 1; 2.0 against 1.9 gives 1.
            int diff = this.major - httpVersion.major;
            return diff == 0 ? this.minor - httpVersion.minor : diff;
        }
        throw new IllegalArgumentException(String.format("Versions for different protocols cannot be compared: %s %s", args));
    }

    public final String toVersionString() {
        return this.protocol + "/" + this.major + "." + this.minor;
    }

    public final boolean isAtMost(HttpVersion httpVersion) {
        // Unlike compareVersion, a null argument or one with a different protocol yields false
        // instead of an exception.
        return (httpVersion != null && this.protocol.equals(httpVersion.protocol)) && compareVersion(httpVersion) <= 0;
    }

    public final boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtocolVersion)) {
            return false;
        }
        ProtocolVersion protocolVersion = (ProtocolVersion) obj;
        String otherProtocol = protocolVersion.protocol;
        if (!this.protocol.equals(otherProtocol) || this.major != protocolVersion.major || this.minor != protocolVersion.minor) {
            result = false;
        }
        return result;
    }

    public final int hashCode() {
        // Major is scaled before it is mixed with minor so that swapped numbers differ: 1.0 gives
        // 100000 and 0.1 gives 1 before the protocol hash is XORed in.
        return this.protocol.hashCode() ^ ((this.major * 100000) ^ this.minor);
    }

    public final String toString() {
        return toVersionString();
    }
}
