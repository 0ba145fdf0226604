package ui.draw

import storage.DataRequest
import storage.DataSource

/**
 * Produces a value by passing the request to [producer].
 */
class DataProducer : DataSource {
    lateinit var producer: (Any?) -> Any?

    constructor(produceNewData: (Any?) -> Any?) {
        producer = produceNewData
    }

    /**
     * With this constructor, producer must be assigned before produce is called, or access throws
     * UninitializedPropertyAccessException.
     */
    constructor()

    override fun produce(request: DataRequest): Any? {
        return producer(request)
    }
}
