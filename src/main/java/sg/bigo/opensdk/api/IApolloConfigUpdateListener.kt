/*
 * Single-method callback, usable as a Kotlin lambda, receiving a map from Short keys to nullable
 * strings.
 */
package sg.bigo.opensdk.api

import java.util.HashMap

fun interface IApolloConfigUpdateListener {
    fun onConfigUpdate(config: HashMap<Short, String?>)
}
