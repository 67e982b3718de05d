package com.ralvelor.s32ds.debug.ide.core;

/**
 * A secret typed by the user (a secure-debug key or a smart-card password) and whether the user
 * asked to store it, handed back to the caller that raised the status.
 */
public class S32DebuggerSecureData {
	private final String secret;
	private final boolean store;

	public S32DebuggerSecureData(String secret, boolean store) {
		this.secret = secret;
		this.store = store;
	}

	public String getSecret() {
		return secret;
	}

	public boolean isStore() {
		return store;
	}

	@Override
	public String toString() {
		return "secret=" + secret + ", store=" + store; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
