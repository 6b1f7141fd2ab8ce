package com.pelvera.scoreinpocket.utils

import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object DeepCopy {

    @Throws(IOException::class, ClassNotFoundException::class)
    fun copy(orig: Any): Any {
        var input: ObjectInputStream? = null
        val bos = FastByteArrayOutputStream()
        try {
            val out = ObjectOutputStream(bos)
            out.writeObject(orig)
            out.flush()
            out.close()

            // Make an input stream from the byte array and read
            // a copy of the object back in.
            input = ObjectInputStream(bos.inputStream)
            return input.readObject()
        } finally {
            input?.close()
            bos.close()
        }
    }
}
