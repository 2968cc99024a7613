/*
 * Builds a Handler whose messages skip synchronization barriers. On API 28 and later it calls
 * Handler.createAsync through reflection; below that it uses the three-argument constructor, or
 * falls back to a plain Handler if that constructor is absent. The init block builds one for the
 * main looper, wraps it as a coroutine dispatcher and discards the result.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import java.lang.reflect.Constructor

import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {
  @Volatile
  private var choreographer: Choreographer? = null

  @JvmStatic
  fun createHandler(looper: Looper): Handler {
    return if (Build.VERSION.SDK_INT >= 28) {
      Handler::class.java.getDeclaredMethod(
        "createAsync",
        Looper::class.java
      ).invoke(null, looper) as Handler
    } else {
      val constructor: Constructor<Handler>
      constructor = try {
        Handler::class.java.getDeclaredConstructor(
          Looper::class.java, Handler.Callback::class.java,
          Boolean::class.javaPrimitiveType
        )
      } catch (_: NoSuchMethodException) {
        // Hidden constructor absent. Fall back to non-async constructor.
        return Handler(looper)
      }
      // The null callback leaves dispatch to handleMessage, and the true flag marks every message
      // posted through this handler as asynchronous.
      constructor.newInstance(
        looper, null, true
      )
    }
  }

  init {
    // Any failure while building the main handler context is swallowed
    runCatching {
      createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()
  }
}
