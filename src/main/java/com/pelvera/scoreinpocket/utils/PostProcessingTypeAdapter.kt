/*
 * Wraps the adapter Gson would otherwise use for PostDeserializationProcessable types, and writing
 * passes straight through to it.
 */
package com.pelvera.scoreinpocket.utils

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Lets a model fix its fields once Gson has filled them: postDeserialization runs after each read.
 */
class PostProcessingTypeAdapter : TypeAdapterFactory {

    interface PostDeserializationProcessable {
        fun postDeserialization()
    }

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null tells Gson this factory does not handle the type, so all other types keep
        // their usual adapter.
        if (!PostDeserializationProcessable::class.java.isAssignableFrom(type.rawType)) {
            return null
        }
        // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would pick
        // without it, and reading does not recurse back here.
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) {
                delegate.write(out, value)
            }

            override fun read(reader: JsonReader): T {
                // as? also gives null when the delegate reads a JSON null, so that value is
                // returned without calling the hook.
                val result = delegate.read(reader)
                (result as? PostDeserializationProcessable)?.postDeserialization()
                return result
            }
        }
    }
}
