package com.huawei.hms.videoeditor.ui.misc

import java.net.InetAddress
import java.net.UnknownHostException

/**
 * DNS Resolver.
 */
interface DnsResolver {
	/**
	 * DEFAULT is a single shared instance, created once when the companion is first loaded and
	 * exposed to Java as a static field.
	 */
	companion object {
		/**
		 * Default implementation.
		 */
		@JvmField
		val DEFAULT: DnsResolver = object : DnsResolver {
			override fun lookup(host: String): List<InetAddress> = InetAddress.getAllByName(host).toList()
		}
	}
	
	/**
	 * Given a host name, return the IP addresses of the host.
	 *
	 *
	 * Implementations should not return `null`.
	 *
	 * @param host Host name of the host to be resolved.
	 * @return IP addresses of the host.
	 * @throws UnknownHostException if no IP addresses for the host could be found.
	 */
	@Throws(UnknownHostException::class)
	fun lookup(host: String): List<InetAddress>
}
