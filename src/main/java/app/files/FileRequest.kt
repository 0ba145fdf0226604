package app.files

import java.io.File

/**
 * A pending batch file together with its optional metadata file.
 *
 * @property file The batch file.
 * @property metaFile The metadata file of the batch, if any. */
data class FileRequest(val file: File, val metaFile: File?) {

    /**
     * An absent metadata file prints as "metaFile=null".
     */
    override fun toString(): String {
        return "Batch(file=$file, metaFile=$metaFile)"
    }
}
