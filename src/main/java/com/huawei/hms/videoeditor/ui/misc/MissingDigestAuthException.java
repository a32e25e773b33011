/*
 * Signals that digest authentication parameters are absent, with a fixed message and serial ID.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class MissingDigestAuthException extends DigestAuthBaseException{
	private static final long serialVersionUID = 814586927989932284L;

	public MissingDigestAuthException() {
		super("Missing digest auth parameters");
	}
}
