package com.welnevo.xmartplace.ui.screen.collaborator

import android.os.Bundle
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseActivity
import com.welnevo.xmartplace.R
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import app.ui.binding.ScannerBinding
import androidx.core.content.ContextCompat
import com.journeyapps.barcodescanner.CaptureManager

class CaptureActivity : BaseActivity<ViewBinding>() {

    var captureManager: CaptureManager? = null
    var barcodeView: DecoratedBarcodeView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScannerBinding.inflate(layoutInflater)
        // barcodeView is passed as it is at this point; it is only assigned in initViews from
        // R.id.barcode_scanner, so that must have run first or null is passed.
        captureManager = CaptureManager(this, barcodeView).apply {
            initializeFromIntent(intent, savedInstanceState)
        }
        // Each lifecycle override below uses captureManager!!, so it throws if onCreate has not
        // created the manager.
        captureManager!!.decode()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The manager marks itself destroyed, stops its timer and drops every pending handler
        // callback and message so nothing runs after the activity is gone.
        captureManager!!.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        captureManager!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        captureManager!!.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The manager stores its orientation lock under "SAVED_ORIENTATION_LOCK" so the saved state
        // passed to initializeFromIntent after a recreate can carry it.
        captureManager!!.onSaveInstanceState(outState)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun createBinding(): ScannerBinding {
        return ScannerBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        window?.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        findViewById<TextView>(R.id.mensaje)!!.text = getString(R.string.hint_barcode)
        barcodeView = (binding as ScannerBinding).scannerView
        (binding as ScannerBinding).composeView.setContent {
            SpacerHorizontalMax()
        }
    }
}
