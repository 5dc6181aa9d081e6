package net

import android.os.Handler
import android.os.Looper
import com.talrira.pdm.api.ServerSettings
import com.talrira.pdm.retrofit.apis.APIConfig2Kt
import com.talrira.pdm.retrofit.apis.APIConfigKt
import com.talrira.pdm.retrofit.apis.ApiConfig
import com.talrira.pdm.retrofit.apis.ApiConfig2
import com.talrira.pdm.retrofit.apis.APIInterface
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Starts stubs/server/server.py once per class loader on a free port, points the app at it through
 * pdm.server and rebuilds the Retrofit services in case another test built them first; waits that
 * keep the main looper running.
 */
object StandIn {
    val outbox: File = File.createTempFile("pdm-outbox", ".txt").apply { deleteOnExit() }
    val url: String by lazy { start() }

    private fun start(): String {
        val process = ProcessBuilder("python3", "stubs/server/server.py", "0", "--outbox", outbox.path)
            .redirectError(ProcessBuilder.Redirect.DISCARD)
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val first = process.inputStream.bufferedReader().readLine() ?: error("stand-in server did not start")
        val base = Regex("http://127\\.0\\.0\\.1:\\d+/").find(first)!!.value
        System.setProperty(ServerSettings.PROPERTY, base)
        APIConfigKt.setApiService(ApiConfig().apiServices)
        APIConfig2Kt.setApiService2(ApiConfig2().apiServicesAi)
        APIConfig2Kt.setApiServiceAi(ApiConfig2().apiServicesAi)
        return base
    }

    /** The code in the last SMS the stand-in wrote to this phone. */
    fun lastCode(phone: String): String {
        val line = outbox.readLines().last { it.split("\t").getOrNull(1) == phone }
        return Regex("code is (\\d{6})").find(line)!!.groupValues[1]
    }

    /** On a device Retrofit answers enqueued calls on the main thread; the JVM host needs telling. */
    fun callbacksOnMainThread() {
        val main = Handler(Looper.getMainLooper())
        APIConfigKt.setApiService(
            ApiConfig().retrofit.newBuilder().callbackExecutor { main.post(it) }.build().create(APIInterface::class.java)
        )
    }

    /** Back to the service the app builds. */
    fun plainCallbacks() = APIConfigKt.setApiService(ApiConfig().apiServices)

    /** Runs the main looper until [done] holds, letting network threads work in between. */
    fun await(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Runs an asynchronous (model, message) call and waits for its answer. */
    fun <T> resultOf(call: ((T?, String?) -> Unit) -> Unit): Pair<T?, String?> {
        val latch = CountDownLatch(1)
        var result: Pair<T?, String?> = null to null
        call { model, message -> result = model to message; latch.countDown() }
        check(latch.await(20, TimeUnit.SECONDS)) { "no answer from the stand-in" }
        return result
    }
}
