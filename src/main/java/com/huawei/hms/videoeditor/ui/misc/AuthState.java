/*
 * Holds the state of an authentication exchange: the current ChallengeState, the chosen scheme, a
 * queue of candidate schemes and the realm. A new instance starts UNCHALLENGED, and reset returns
 * every field to that starting state. toString prints the state in brackets, followed by the
 * scheme when one is set.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.Queue;

// 定义了一个AuthState类，用于表示认证状态
public final class AuthState {
    public Queue<AuthMethod> schemeQueue;
    public AuthState.ChallengeState state;
    public AuthMethod authScheme;
    public String realm;

    public AuthState() {
        this.state = AuthState.ChallengeState.UNCHALLENGED;
    }

    // 调用认证方案的isConnectionBased，但始终返回false
    public final boolean hasConnectionBasedScheme() {
        AuthMethod authScheme = this.authScheme;
        if (authScheme != null) {
            authScheme.isConnectionBased();
        }
        return false;
    }

    // 重置认证状态
    public final void reset() {
        this.state = AuthState.ChallengeState.UNCHALLENGED;
        this.schemeQueue = null;
        this.authScheme = null;
        this.realm = null;
    }

    // 获取认证状态对象的字符串表示
    @Override
    public final String toString() {
        // For example, the output is [UNCHALLENGED] with no scheme, or the state, a space and the
        // scheme's own toString when a scheme is set.
        StringBuilder buffer = new StringBuilder();
        buffer.append("[");
        buffer.append(this.state);
        if (this.authScheme != null) {
            buffer.append(" ");
            buffer.append(this.authScheme);
        }
        buffer.append("]");
        return buffer.toString();
    }

    public enum ChallengeState {
        UNCHALLENGED,
        CHALLENGED,
        HANDSHAKE,
        FAILURE,
        SUCCESS;
    }
}
