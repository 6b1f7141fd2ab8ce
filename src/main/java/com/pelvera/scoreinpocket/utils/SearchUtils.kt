/*
 * Splits a query on punctuation and whitespace and joins the tokens with %, so "foo, bar" becomes
 * "%foo%bar%". A query made only of delimiters gives "%".
 */
package com.pelvera.scoreinpocket.utils

import java.util.StringTokenizer

object SearchUtils {
    private val DELIMITERS = "\"(),+=-<>?!@#$%~^&*'./\\\n "
    fun prepareSearchQuery(query: String): String {
        val tokenizer = StringTokenizer(query, DELIMITERS)

        val builder = StringBuilder().append("%")
        while (tokenizer.hasMoreTokens()) {
            builder.append(tokenizer.nextToken()).append("%")
        }
        return builder.toString()
    }
}
