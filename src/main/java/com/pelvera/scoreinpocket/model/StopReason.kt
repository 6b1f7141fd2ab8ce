/*
 * Lists why a match stopped and converts each reason to and from a JSON object whose description
 * field carries a hyphenated key. TypeAdapter serves both directions when registered with Gson,
 * and deserialization fails on any key it does not know.
 */
package com.pelvera.scoreinpocket.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

enum class StopReason(private val description: String) {
    WEATHER_CONDITIONS("weather-conditions"),
    MEDICAL_TIME("medical-time"),
    DISQUALIFICATION("disqualification"),
    REFUSAL_PLAYER("refusal-player"),
    CANCELED("canceled");

    class TypeAdapter : JsonSerializer<StopReason>, JsonDeserializer<StopReason> {
        override fun serialize(src: StopReason, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            val jsonObject = JsonObject()
            // For example, WEATHER_CONDITIONS is written as {"description":"weather-conditions"}.
            jsonObject.addProperty(Column.DESCRIPTION, src.description)
            return jsonObject
        }

        /**
         * A JSON null yields a null reason rather than an error.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): StopReason? {
            if (json.isJsonNull) return null

            // Input that is not an object, or that lacks a description field, throws here.
            val alias = json.asJsonObject
                    .getAsJsonPrimitive(Column.DESCRIPTION)
                    .asString

            // Linear, case-sensitive comparison against every constant's description.
            for (stopReason in values()) {
                if (stopReason.description == alias) return stopReason
            }

            throw RuntimeException("Unknown stop reason DESCRIPTION")
        }
    }

    interface Column {
        companion object {
            const val DESCRIPTION = "description"
        }
    }
}
