/*
 * Turns a model string into a parsed object, with the target picked by the kind given at
 * construction: kind 0 gives a Gson JsonObject, and any other kind gives a DiagnosticsModel from
 * ModelJsonParser. Both paths catch JsonParseException and IllegalStateException and log them at
 * ERROR to the maintainer and telemetry targets, with the model string wrapped in an ExecutorTask.
 */
package app.files

import app.diagnostics.DiagnosticsModel
import app.executor.ExecutorTask
import app.logging2.InternalLogger
import app.logging2.LogLevel
import app.logging2.LogTarget
import app.network.ModelJsonParser
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser

/**
 * Parses a model string: kind 0 into a [JsonObject], any other kind into a [DiagnosticsModel].
 * Parse failures are logged and give null.
 */
internal class JsonModelParser(
    val internalLogger: InternalLogger,
    val kind: Int
) : ServiceLocator {
    override fun lookup(model: String): Any? {
        return when (kind) {
            0 -> {
                var jsonObject: JsonObject? = null
                try {
                    // Gson's asJsonObject throws IllegalStateException when the text parses but is
                    // not an object, for example "[1]", so the second catch covers that case.
                    jsonObject = JsonParser.parseString(model).asJsonObject
                } catch (e: JsonParseException) {
                    internalLogger.print(LogLevel.ERROR, listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY), ExecutorTask(model, 14), e)
                } catch (e: IllegalStateException) {
                    internalLogger.print(LogLevel.ERROR, listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY), ExecutorTask(model, 15), e)
                }
                jsonObject
            }
            else -> {
                var diagnosticsModel: DiagnosticsModel? = null
                try {
                    diagnosticsModel = ModelJsonParser.fromJson(model)
                } catch (e: JsonParseException) {
                    internalLogger.print(LogLevel.ERROR, listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY), ExecutorTask(model, 22), e)
                } catch (e: IllegalStateException) {
                    internalLogger.print(LogLevel.ERROR, listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY), ExecutorTask(model, 23), e)
                }
                diagnosticsModel
            }
        }
    }
}
