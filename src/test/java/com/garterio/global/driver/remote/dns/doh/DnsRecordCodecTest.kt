package com.garterio.global.driver.remote.dns.doh

import java.net.InetAddress
import java.net.UnknownHostException
import okio.Buffer
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** DNS-over-HTTPS wire format: the query written and the answers read back. */
class DnsRecordCodecTest {

    private val codec = DnsRecordCodec()

    /** A response to [query] with the given flags and one A record per address. */
    private fun response(query: ByteString, flags: Int, vararg addresses: ByteArray): ByteString {
        val question = query.substring(12)
        return Buffer().apply {
            writeShort(0)
            writeShort(flags)
            writeShort(1)
            writeShort(addresses.size)
            writeShort(0)
            writeShort(0)
            write(question)
            for (address in addresses) {
                writeShort(0xC00C) // pointer to the question's name
                writeShort(1)
                writeShort(1)
                writeInt(-1) // TTL 0xFFFFFFFF
                writeShort(address.size)
                write(address)
            }
        }.readByteString()
    }

    @Test
    fun queryAndAnswersRoundTrip() {
        val query = codec.buildQuery("api.example.com.", 1)
        assertEquals(12 + 17 + 4, query.size) // header, 3api7example3com0, type and class

        val answers = codec.parseResponse("api.example.com", response(query, 0x8180, byteArrayOf(10, 0, 0, 7)))

        assertEquals(1, answers.size)
        assertEquals(4294967295L, answers[0].ttl)
        assertEquals(InetAddress.getByAddress(byteArrayOf(10, 0, 0, 7)), answers[0].address)
    }

    @Test
    fun errorsAreRefused() {
        val query = codec.buildQuery("api.example.com", 1)
        assertThrows(IllegalArgumentException::class.java) { codec.parseResponse("h", response(query, 0x0100)) }
        assertThrows(UnknownHostException::class.java) { codec.parseResponse("h", response(query, 0x8183)) }
        assertThrows(IllegalArgumentException::class.java) { codec.buildQuery("bücher.example", 1) }
    }
}
