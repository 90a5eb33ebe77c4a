/*
 * Supplies alternative OkHttp host resolvers as shared companion instances. BACKUP maps the
 * configured API and static hosts to a fixed address when system lookup fails, FIRST_IPV4 puts
 * IPv4 addresses first, and RETRY repeats a failed system lookup once. BACKUP reads GlobalConfig
 * on each failed lookup, so global parameters must already be set.
 */
package com.welmenia.media.network.dns

import android.net.Uri
import com.welmenia.media.global.GlobalConfig
import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

interface DnsStrategy : Dns {
    companion object {

        private fun hostname(url: String): String? {
            // Gives null when the URL has no host, and such a branch then matches no hostname.
            return Uri.parse(url).host
        }

        /**
         * 系统DNS
         */
        val SYSTEM: Dns = Dns.SYSTEM

        /**
         * 备份DNS
         */
        val BACKUP: Dns = object : DnsStrategy {
            override fun lookup(hostname: String): List<InetAddress> {
                return try {
                    Dns.SYSTEM.lookup(hostname)
                } catch (e: UnknownHostException) {
                    when (hostname) {
                        // These branches are only evaluated after the system lookup has failed.
                        hostname(GlobalConfig.getInstance().getBaseUrl()) -> InetAddress.getAllByName("203.0.113.10").toList()
                        hostname(GlobalConfig.getInstance().getBaseStaticUrl()) -> InetAddress.getAllByName("203.0.113.10").toList()
                        else -> throw e
                    }
                }
            }
        }

        /**
         * IPV4
         */
        val FIRST_IPV4: Dns = object : DnsStrategy {
            override fun lookup(hostname: String): List<InetAddress> {
                try {
                    val list: MutableList<InetAddress> = ArrayList()
                    // Each IPv4 entry is inserted at index 0, so [v6a, v4a, v6b, v4b] becomes
                    // [v4b, v4a, v6a, v6b]: IPv4 order is reversed while IPv6 order is kept.
                    for (address in InetAddress.getAllByName(hostname)) {
                        if (address is Inet4Address) {
                            list.add(0, address)
                        } else {
                            list.add(address)
                        }
                    }
                    return list
                } catch (e: NullPointerException) {
                    // Rethrows a NullPointerException from the resolver as UnknownHostException,
                    // the type OkHttp's Dns expects, keeping it as the cause.
                    val unknownHostException = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
                    unknownHostException.initCause(e)
                    throw unknownHostException
                }
            }
        }

        /**
         * 重试
         */
        val RETRY: Dns = object : DnsStrategy {
            override fun lookup(hostname: String): List<InetAddress> {
                return try {
                    Dns.SYSTEM.lookup(hostname)
                } catch (e: UnknownHostException) {
                    // One retry only; a second failure propagates the second exception and the
                    // first is dropped.
                    try {
                        Dns.SYSTEM.lookup(hostname)
                    } catch (e1: UnknownHostException) {
                        throw e1
                    }
                }
            }
        }

    }
}
