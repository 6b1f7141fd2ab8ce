package com.pelvera.scoreinpocket.utils

import java.io.InputStream

/**
 * FastByteArrayInputStream is much fast than ByteArrayInputStream because do not support synchronized operations.
 * This stream can be used in case of only one thread using this to guarantee consistent
 */
class FastByteArrayInputStream(
    private var buf: ByteArray,
    private var count: Int
) : InputStream() {

    /**
     * Only the first count bytes of buf are readable; later bytes are ignored.
     */
    private var pos: Int = 0

    override fun available(): Int {
        return count - pos
    }

    override fun read(): Int {
        // Masking to 0..255 keeps byte 0xFF from reading as -1, which means end of stream.
        return if (pos < count) buf[pos++].toInt() and 0xff else -1

    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (pos >= count)
            return -1
        var length = len
        // Clamps to the bytes left, so with pos 8, count 10 and len 5, two bytes are copied.
        if (pos + len > count)
            length = count - pos

        System.arraycopy(buf, pos, b, off, length)
        pos += length
        return length
    }

    override fun skip(n: Long): Long {
        var skipped = n
        if (pos + n > count)
            skipped = (count - pos).toLong()
        // A negative n skips nothing and returns 0.
        if (skipped < 0)
            return 0

        pos += skipped.toInt()
        return skipped
    }
}
