package com2;

import java.security.PrivilegedAction;
import java.security.ProtectionDomain;

/**
 * Fetches the protection domain that {@link BundledClassLoader} gives the classes it defines: its own.
 */
class ProtectionDomainAction implements PrivilegedAction<ProtectionDomain> {

	@Override
	public ProtectionDomain run() {
		return BundledClassLoader.class.getProtectionDomain();
	}
}
