package com.pelvera.libs.omegalaunchers.tools

import android.os.Bundle

/**
 * Holds a write to a Bundle so it can be applied later to whichever Bundle is supplied.
 */
class BundlePair(private val block: (Bundle) -> Unit) {
    fun apply(bundle: Bundle) = block(bundle)
}
