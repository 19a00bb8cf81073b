/*
 * Encodes DNS wire-format queries and decodes the binary responses into address answers.
 * buildQuery writes a fixed header, then the hostname as length-prefixed labels, then the record
 * type and class. parseResponse checks the header's response bit and response code, skips question
 * entries and record names through skipName, and keeps only A and AAAA answers with their TTLs.
 * The class holds no state between calls.
 */
package com.garterio.global.driver.remote.dns.doh

import app.driver.DnsAnswer
import java.net.InetAddress
import java.net.UnknownHostException
import okio.Buffer
import okio.ByteString
import okio.utf8Size

class DnsRecordCodec {
    fun buildQuery(hostname: String, type: Int): ByteString {
        return Buffer().apply {
            writeShort(0x0000) // ID, 总是 0
            writeShort(0x0100) // Query parameters. Recursive Query.
            writeShort(0x0001) // Questions.
            writeShort(0x0000) // Answer records.
            writeShort(0x0000) // Authority records.
            writeShort(0x0000) // Additional records.

            // Question
            val nameBuffer = Buffer()
            // Trailing empty labels are dropped, so "example.com." and "example.com" encode the
            // same; each label becomes one length byte followed by its bytes.
            hostname.split('.')
                .dropLastWhile { it.isEmpty() }
                .forEach {
                    val dnsLabelLength = it.utf8Size()
                    // utf8Size equals the char count only when every char is ASCII, so a label
                    // like "bücher" is rejected with IllegalArgumentException.
                    require(dnsLabelLength == it.length.toLong()) { "non-ascii hostname: $hostname" }

                    nameBuffer.writeByte(dnsLabelLength.toInt())
                    nameBuffer.writeUtf8(it)
                }
            nameBuffer.writeByte(0) // Mark the end of the name.

            nameBuffer.copyTo(this, 0, nameBuffer.size)

            // The type comes straight from the caller, e.g. 1 for A or 28 for AAAA, the two types
            // parseResponse turns into addresses.
            writeShort(type)
            writeShort(0x0001) // Type Class: Internet.
        }.readByteString()
    }

    /**
     * 解析响应内容。
     */
    fun parseResponse(hostname: String, response: ByteString): List<DnsAnswer> {
        val answers = mutableListOf<DnsAnswer>()
        // Reads consume the bytes in order, so every field must be read or skipped; a truncated
        // response makes a read throw.
        val buffer = Buffer().apply { write(response) }

        // Header.
        buffer.readShort() // Identification.

        // Masking turns the signed short into 0..65535 so the top bit shifts down cleanly; e.g.
        // 0x8180 gives 1, meaning a response.
        val flags = buffer.readShort().toInt() and 0xFFFF
        if ((flags shr 15) == 0) throw IllegalArgumentException("not a response")

        // The low four bits hold the code; values 0xB to 0xF have no entry, give null, and also
        // fail the NOERROR check.
        val responseCode = ResponseCode.values().firstOrNull { it.value == flags and 0xf }
        if (responseCode != ResponseCode.NOERROR) {
            throw UnknownHostException("$hostname: $responseCode")
        }

        val questionCount = buffer.readShort().toInt() and 0xFFFF
        val answerCount = buffer.readShort().toInt() and 0xFFFF
        buffer.readShort() // NameServers count
        buffer.readShort() // Additional records count

        repeat(questionCount) {
            skipName(buffer)
            buffer.readShort() // Query type
            buffer.readShort() // Query class
        }

        // Each answer is name, type, class, 32-bit TTL (masked to stay unsigned, up to
        // 4294967295), data length, then data.
        repeat(answerCount) {
            skipName(buffer)
            val type = buffer.readShort().toInt() and 0xFFFF
            buffer.readShort() // Class
            val ttlSeconds = buffer.readInt().toLong() and 0xffffffffL
            val dataLength = buffer.readShort().toInt() and 0xFFFF

            when (type) {
                QUERY_TYPE_A, QUERY_TYPE_AAAA -> {
                    // Exactly dataLength bytes are taken, 4 for A and 16 for AAAA; getByAddress
                    // throws for any other length.
                    val address = ByteArray(dataLength).apply { buffer.read(this) }
                    answers += DnsAnswer(
                        ttlSeconds,
                        InetAddress.getByAddress(address)
                    )
                }

                else -> buffer.skip(dataLength.toLong()) // Skip this answer.
            }
        }
        // Empty when the response holds no A or AAAA records, e.g. only CNAME answers.
        return answers
    }

    /**
     * Skips an encoded domain name, either a compression pointer or a sequence of labels.
     */
    private fun skipName(buffer: Buffer) {
        // A length byte with the high bit set reads as negative and marks a two-byte compression
        // pointer; otherwise labels are skipped until the zero terminator.
        var nameLength = buffer.readByte()
        if (nameLength < 0) {
            // 2 byte pointer.
            buffer.skip(1)
        } else {
            while (nameLength > 0) {
                buffer.skip(nameLength.toLong())
                nameLength = buffer.readByte()
            }
        }
    }

    /**
     * Try getting the response code from the flags
     */
    enum class ResponseCode(val value: Int) {
        /**
         * Each value is compared against the low four bits of the response flags.
         */
        NOERROR(0x0),
        FORMERR(0x1),
        SERVFAIL(0x2),
        NXDOMAIN(0x3),
        NOTIMP(0x4),
        REFUSED(0x5),
        YXDOMAIN(0x6),
        YXRRSET(0x7),
        NXRRSET(0x8),
        NOTAUTH(0x9),
        NOTZONE(0xA)
    }

    companion object {
        /**
         * A record type.
         */
        private const val QUERY_TYPE_A = 1

        //  IPv6 record type.
        private const val QUERY_TYPE_AAAA = 28
    }
}
