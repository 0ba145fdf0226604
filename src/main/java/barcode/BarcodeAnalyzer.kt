package barcode

import android.os.Handler
import android.os.Looper
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import scanner.ScanCallback

/**
 * The charger QR reader's frame analyzer (in no file of the first commit; written from its caller,
 * FutureListener kind 9): each camera frame's luminance plane goes to ZXing's QR reader, and a
 * code read is handed to [callback] on the main thread. The frame is closed either way, so the
 * camera sends the next one.
 */
class BarcodeAnalyzer(private val callback: ScanCallback) : ImageAnalysis.Analyzer {
    override fun analyze(image: ImageProxy) {
        try {
            val plane = image.planes[0]
            val buffer = plane.buffer
            val data = ByteArray(buffer.remaining())
            buffer.get(data)
            val source = PlanarYUVLuminanceSource(data, plane.rowStride, image.height, 0, 0, image.width, image.height, false)
            val code = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
            Handler(Looper.getMainLooper()).post { callback(code) }
        } catch (e: ReaderException) {
            // no code in this frame, or a blurred one: the next frame is tried
        } finally {
            image.close()
        }
    }
}
