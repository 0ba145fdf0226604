package com.welnevo.xmartplace.ui.screen.collaborator

import android.os.Bundle
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseActivity
import com.welnevo.xmartplace.R
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import app.ui.binding.ScannerBinding
import androidx.core.content.ContextCompat as ColorUtils
import scanner.CaptureManager

class CaptureActivity : BaseActivity<ViewBinding>() {

    var captureManager: CaptureManager? = null
    var barcodeView: DecoratedBarcodeView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScannerBinding.inflate(layoutInflater)
        // barcodeView is passed as it is at this point; it is only assigned in initViews from
        // R.id.barcode_scanner, so that must have run first or null is passed.
        captureManager = CaptureManager(this, barcodeView).apply {
            initFromIntent(intent, savedInstanceState)
        }
        // Each lifecycle override below uses captureManager!!, so it throws if onCreate has not
        // created the manager.
        captureManager!!.startDecoding()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Marks the manager destroyed, stops its timer and drops every pending handler callback
        // and message so nothing runs after the activity is gone.
        val manager = captureManager!!
        manager.destroyed = true
        manager.timer.cancel()
        manager.handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        captureManager!!.pause()
    }

    override fun onResume() {
        super.onResume()
        captureManager!!.resume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the orientation lock under "SAVED_ORIENTATION_LOCK" so the saved state passed to
        // initFromIntent after a recreate can carry it.
        outState.putInt("SAVED_ORIENTATION_LOCK", captureManager!!.orientationLock)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun createBinding(): ScannerBinding {
        return ScannerBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        window?.statusBarColor = ColorUtils.getColor(this, R.color.colorPrimaryDark)
        findViewById<TextView>(R.id.mensaje).text = getString(R.string.hint_barcode)
        barcodeView = findViewById(R.id.barcode_scanner)
        (binding as ScannerBinding).composeView.setContent {
            SpacerHorizontalMax()
        }
    }
}
