package com.pelvera.scoreinpocket.utils

import java.io.InputStream
import java.io.OutputStream
import kotlin.math.max

private const val SIZE = 5 * 1024

/**
 * FastByteArrayOutputStream is ByteArrayOutputStream implementation that doesn't synchronize methods and
 * doesn't copy the data when creating an input stream.
 *
 * Since the necessary .close() is a no-op, it is not implemented here.
 */
class FastByteArrayOutputStream(initSize: Int = SIZE) : OutputStream() {
    /**
     * The buffer may be longer than size; only its first size bytes hold written data.
     */
    var buffer: ByteArray
        private set
    var size: Int = 0
        private set

    init {
        buffer = ByteArray(initSize)
    }

    private fun verifyBufferSize(sz: Int) {
        if (sz > buffer.size) {
            val oldBuffer: ByteArray = buffer
            // The buffer grows to at least double, so 5120 bytes that must hold 5121 become 10240.
            buffer = ByteArray(max(sz, buffer.size * 2))
            System.arraycopy(oldBuffer, 0, buffer, 0, oldBuffer.size)
        }
    }

    override fun write(b: ByteArray) {
        verifyBufferSize(size + b.size)
        System.arraycopy(b, 0, buffer, size, b.size)
        size += b.size
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        verifyBufferSize(size + len)
        System.arraycopy(b, off, buffer, size, len)
        size += len
    }

    override fun write(b: Int) {
        verifyBufferSize(size + 1)
        buffer[size] = b.toByte()
        size += 1
    }

    /**
     * Keeps the allocated buffer, and later writes overwrite it from the start.
     */
    fun reset() {
        size = 0
    }

    /**
     * Reads the live buffer up to the current size without copying it, so a reset and later writes
     * change bytes not yet read.
     */
    val inputStream: InputStream
        get() = FastByteArrayInputStream(buffer, size)
}
