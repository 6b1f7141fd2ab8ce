package com.pelvera.scoreinpocket.backend.converters

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The envelope of every response body: the payload sits under the key data.
 */
class WrappedResponse<T>(
    @Expose
    @SerializedName("data")
    val data: T? = null
)
